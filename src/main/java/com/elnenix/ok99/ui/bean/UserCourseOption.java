/*
 * Holds the study options for one course within a class and training: a name, an int SType, and
 * the IsRequired, IsStudy, IsExercise, IsVodStudy, IsVodExercice, IsFirstStudy, IsNeedCheck,
 * IsOnline and IsFaceAuth flags. It only carries data. The field names follow the sample record in
 * the comment block below, and each field has a getter and setter.
 */
package com.elnenix.ok99.ui.bean;

public class UserCourseOption extends BaseBean {
	/**
	 * Id is this option record's own id, separate from CourseId; in the sample they differ (159
	 * and 15).
	 */
	public long Id;
	public long TrainId; //培训id

	public long ClassId; //班级id
	public long CourseId; //课程id


	public String Name;
	public boolean IsRequired;
	public boolean IsStudy;
	public boolean IsExercise;
	public boolean IsVodStudy;
	public boolean IsVodExercice;
	public boolean IsFirstStudy;
	public boolean IsNeedCheck;
	public boolean IsOnline;
	public boolean IsFaceAuth; //是否进行人脸认证
	/**
	 * Kept as an int here, while UserCourseProcess and UserCourse hold SType as a String, so
	 * moving the value between them needs String.valueOf or parsing.
	 */
	public int SType; // 课程学习类型


	/**
	 * Id : 159
	 * TrainId : 49
	 * ClassId : 76
	 * CourseId : 15
	 * Name : 事故报告的分析与处理
	 * IsRequired : true
	 * IsStudy : true 是否可以学习
	 * IsExercise : true
	 * IsVodStudy : false
	 * IsVodExercice : false
	 * IsFirstStudy : true
	 * IsNeedCheck : false
	 * IsOnline : true
	 * IsFaceAuth : false
	 * SType : 1
	 */


	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public long getTrainId() {
		return TrainId;
	}

	public void setTrainId(long trainId) {
		TrainId = trainId;
	}

	public long getClassId() {
		return ClassId;
	}

	public void setClassId(long classId) {
		ClassId = classId;
	}

	public long getCourseId() {
		return CourseId;
	}

	public void setCourseId(long courseId) {
		CourseId = courseId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * Fields are public, so these accessors and direct field access read and write the same
	 * values; the booleans are false until set.
	 */
	public boolean isRequired() {
		return IsRequired;
	}

	public void setRequired(boolean required) {
		IsRequired = required;
	}

	public boolean isStudy() {
		return IsStudy;
	}

	public void setStudy(boolean study) {
		IsStudy = study;
	}

	public boolean isExercise() {
		return IsExercise;
	}

	public void setExercise(boolean exercise) {
		IsExercise = exercise;
	}

	public boolean isVodStudy() {
		return IsVodStudy;
	}

	public void setVodStudy(boolean vodStudy) {
		IsVodStudy = vodStudy;
	}

	public boolean isVodExercice() {
		return IsVodExercice;
	}

	public void setVodExercice(boolean vodExercice) {
		IsVodExercice = vodExercice;
	}

	public boolean isFirstStudy() {
		return IsFirstStudy;
	}

	public void setFirstStudy(boolean firstStudy) {
		IsFirstStudy = firstStudy;
	}

	public boolean isNeedCheck() {
		return IsNeedCheck;
	}

	public void setNeedCheck(boolean needCheck) {
		IsNeedCheck = needCheck;
	}

	public boolean isOnline() {
		return IsOnline;
	}

	public void setOnline(boolean online) {
		IsOnline = online;
	}

	public boolean isFaceAuth() {
		return IsFaceAuth;
	}

	public void setFaceAuth(boolean faceAuth) {
		IsFaceAuth = faceAuth;
	}

	public int getSType() {
		return SType;
	}

	public void setSType(int SType) {
		this.SType = SType;
	}
}
