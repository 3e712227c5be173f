/*
 * Asks a question from the personal centre, checking each missing-field toast in order, then
 * writes an answer into the stored record and reads it back through the question list and the
 * detail screen. before holds the student's question count ahead of asking, so the new question is
 * expected at index before in both the store and the list. The last wait checks that showing the
 * answer sets the record's seen flag.
 */
package com.elnenix.ok99.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.My_CoreActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionAddActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionInfoActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionMineActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class QuestionTest extends Students {

    @Test
    public void askQuestionThenReadItsAnswer() {
        login("student2");
        My_CoreActivity_ centre = open(My_CoreActivity_.class, new Intent(RuntimeEnvironment.getApplication(), My_CoreActivity_.class));
        centre.findViewById(R.id.text_question_want).performClick();
        QuestionAddActivity_ ask = follow(centre, QuestionAddActivity_.class);
        // Counted before submitting so the new record's index is known: with 2 earlier questions
        // it lands at index 2.
        int before = store().count("questions", "StudentId", 5);
        String[] hints = {"请选择提问对象", "请选择问题类型", "请输入问题标题", "请输入问题描述"};
        // Each pass fills one more field than the pass before and submits, so each hint must be
        // the toast for the first field still empty; step 0 fills nothing.
        for (int step = 0; step < hints.length; step++) {
            if (step == 1) {
                ask.findViewById(R.id.add_question_user).performClick();
                // The first wheel position picks who the question is for.
                pick(1);
            } else if (step == 2) {
                ask.findViewById(R.id.question_type).performClick();
                // The type at wheel position 2 is the one the detail screen must show later.
                pick(2);
            } else if (step == 3) {
                type(ask, R.id.question_title_et, "补考怎么报名？");
            }
            ask.findViewById(R.id.btn_submit).performClick();
            waitToast(hints[step]);
        }
        // With the description typed, all four checks pass and the screen finishes.
        type(ask, R.id.question_des_et, "第一次考试没通过。");
        ask.findViewById(R.id.btn_submit).performClick();
        waitFor(ask::isFinishing);
        List<?> mine = store().where("questions", "StudentId", 5);
        assertEquals(before + 1, mine.size());
        final Object asked = mine.get(before);
        assertEquals("补考怎么报名？", field(asked, "title"));
        assertEquals("1", field(asked, "TrainId"));
        set(asked, "answer", "在我的班级里申请补考。");
        set(asked, "isanswer", "1");

        // The answer and isanswer flag written into the record just above are what the detail
        // screen must now show.
        centre.findViewById(R.id.text_question_mine).performClick();
        QuestionMineActivity_ list = follow(centre, QuestionMineActivity_.class);
        RecyclerView rows = list(list);
        waitRows(rows, before + 1);
        // childId 0 taps the whole row, not one of its child views.
        tap(rows, before, 0);
        QuestionInfoActivity_ info = follow(list, QuestionInfoActivity_.class);
        assertEquals("补考怎么报名？", text(info, R.id.question_title_et));
        assertEquals("学习考试问题", text(info, R.id.question_type));
        waitText(info, R.id.answer_content_tv, "在我的班级里申请补考。");
        // seen is polled because the detail screen writes it only after loading the answer.
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return field(asked, "seen").equals("true");
            }
        });
    }
}
