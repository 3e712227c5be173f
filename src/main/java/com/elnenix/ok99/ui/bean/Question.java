/*
 * Public fields hold one question; isanswer is an int and all times are unparsed Strings.
 */
package com.elnenix.ok99.ui.bean;

public class Question extends BaseBean {
    public int qaid;
    public String title;
    public String question;
    public String qatime;
    public String answer;
    public String typename;
    public int isanswer;
    public String answertime;

}
