package com.elnenix.ok99.ui.bean;

/**
 * 考试说明等
 */
public class ExamOptionsBean extends BaseBean{
    /**
     * Ids are longs here. Unset numeric fields read as 0, so a Duration of 0 looks the same as a
     * missing value.
     */
    public long TrainId;       //培训班ID
    public long ClassId;       //开班时间Id
    public long CourseId;      //课程Id
    public int TotalScore;     //总分
    public int Qualified;      //合格分数
    public int Duration;       //考试时长/分钟
    public int RadioCount;     //单选题数量
    public int RadioScore;     //单选题分数
    public int CheckboxCount;  //多选题数量
    public int CheckboxScore;  //多选题分数
    public int JudgeCount;     //判断题数量
    public int JudgeScore;     //判断题分数
    public int Cameras;        //考试监控,人脸识别设置
    public int LimitTime;      //抓拍时间 /次/秒
    public int CamCount;       //抓拍次数 /次/课程
    public int CamMinute;      //抓拍时长 /次/课程
    public String Remark;      //考试说明


}
