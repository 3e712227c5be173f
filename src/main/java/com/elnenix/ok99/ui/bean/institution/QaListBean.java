/*
 * Getters expose both the inherited Question fields they read directly, such as qaid, title and
 * answer, and the four extra public fields, so Question must keep those fields visible to
 * subclasses.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.Question;

/**
 * A question in the institution's Q&A list (qa_list_get): Question's record and JSON keys plus
 * the list's extra keys.
 */
public class QaListBean extends Question {

    /**
     * Public, so code may read them directly or through the getters; ints the reply leaves out
     * read 0.
     */
    public int typeid;
    public int ispublish;
    public String author;
    public String answername;

    public int getQaid() {
        return qaid;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getQatime() {
        return qatime;
    }

    public String getAuthor() {
        return author;
    }

    public int getIsanswer() {
        return isanswer;
    }

    public int getIspublish() {
        return ispublish;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswertime() {
        return answertime;
    }

    public String getAnswername() {
        return answername;
    }
}
