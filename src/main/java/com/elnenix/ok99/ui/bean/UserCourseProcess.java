/*
 * Holds a student's progress through one course in a class: chapter counts, what the course may
 * show, the exam result and rate, and the last exam time. UserCourse copies its CourseId, CNo,
 * CourseName, SType, Cycles and IsRequired values from here. Fields are private and reached
 * through the getters and setters. No constructor is declared, so a new instance starts at zero,
 * false and null.
 */
package com.elnenix.ok99.ui.bean;

/**
 * 课程bean
 **/
public class UserCourseProcess extends BaseBean {
	private long TrainId;
	private long ClassId;
	private long CourseId;
	private String SType;
	private String CNo; // 	课程编号

	private String CourseName; // 	课程名称
	private String Cycles; // 课时
	/**
	 * Progress is kept as two counts, not a ratio; a caller showing 3 of 8 chapters divides
	 * CompleteChapters by TotalChapters and must guard against a TotalChapters of 0.
	 */
	private int TotalChapters; // 	总章节数
	private int CompleteChapters; // 	完成的章节数
	private boolean IsRequired; // 是否必修
	private boolean IsStudy; // 是否可以学习
	private boolean IsExercise; // 是否显示练习
	private boolean IsVodStudy; // 是否显示课件
	private boolean IsVodExercice; // 是否显示练习
	/**
	 * Kept as text, so any numeric use must parse it first.
	 */
	private String ExamRate;
	/**
	 * Defaults to false, so an instance that was never filled in reads as not passed.
	 */
	private boolean ExamOk; // 课程考试是否通过
	private String LastExamTime; //最后考试时间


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

	public String getSType() {
		return SType;
	}

	public void setSType(String SType) {
		this.SType = SType;
	}

	public String getCNo() {
		return CNo;
	}

	public void setCNo(String CNo) {
		this.CNo = CNo;
	}

	public String getCourseName() {
		return CourseName;
	}

	public void setCourseName(String courseName) {
		CourseName = courseName;
	}

	public String getCycles() {
		return Cycles;
	}

	public void setCycles(String cycles) {
		Cycles = cycles;
	}

	public int getTotalChapters() {
		return TotalChapters;
	}

	public void setTotalChapters(int totalChapters) {
		TotalChapters = totalChapters;
	}

	public int getCompleteChapters() {
		return CompleteChapters;
	}

	public void setCompleteChapters(int completeChapters) {
		CompleteChapters = completeChapters;
	}

	/**
	 * This is the getter that UserCourse's constructor reads into its IsRequire field.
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

	public String getExamRate() {
		return ExamRate;
	}

	public void setExamRate(String examRate) {
		ExamRate = examRate;
	}

	public boolean isExamOk() {
		return ExamOk;
	}

	public void setExamOk(boolean examOk) {
		ExamOk = examOk;
	}

	public String getLastExamTime() {
		return LastExamTime;
	}

	public void setLastExamTime(String lastExamTime) {
		LastExamTime = lastExamTime;
	}


}
