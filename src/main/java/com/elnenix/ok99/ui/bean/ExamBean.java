package com.elnenix.ok99.ui.bean;

import java.util.List;

public class ExamBean extends BaseBean {

    public int Type; //题目类型(1=单项选题,2=多项选题,3=判断题)
    public String Name; //题目名称
    public int CourseId;//课程id
    public int ExId;   //题目id
    public List<OptionsBean> Options; //选项
    /**
     * -1 means no choice yet, since 0 is the first option's index.
     */
    public int singlePos = -1; //单选的位置
    public int trueOrFalsePos = -1;//判断的位置
}
