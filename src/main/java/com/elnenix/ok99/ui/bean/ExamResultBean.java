package com.elnenix.ok99.ui.bean;

/**
 * Field names are lower-case, unlike the other beans. isok is an int flag, not a boolean.
 */
public class ExamResultBean extends BaseBean {
    public int cc; // 学生考试次数
    public int eid;  //考试记录id
    public int isok;  //是否合格
    public int score; //成绩
}
