/*
 * Drives the question-and-answer flow from end to end. A question row is seeded in the store,
 * opened from the hub's list, answered on the details screen, and reopened to check that the
 * stored answer matches the shown one.
 */
package com.elnenix.ok99.institution;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.QaListActivity_;
import com.elnenix.ok99.ui.activity.institution.QaListDetailsActivity_;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class QaAnswerTest extends InstitutionTest {

    /** A student's question is answered; the store keeps the answer and the list opens it answered. */
    @Test
    public void answerStudentQuestion() {
        // The nanoTime suffix makes the title unique, so openRow finds this run's question even
        // when rows from earlier runs remain in the store.
        String title = "考试时间问题" + System.nanoTime();
        long id = add("questions", "{\"StudentId\":5,\"author\":\"李四\",\"TrainId\":1,\"ClassId\":1,\"title\":\"" + title
                + "\",\"question\":\"考试几点开始？\",\"typeid\":3,\"qatime\":\""
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\",\"isanswer\":0,\"answer\":\"\",\"ispublish\":0}");
        QaListActivity_ list = click(MeHubTest.hub(), R.id.text_notice, QaListActivity_.class);
        QaListDetailsActivity_ details = openRow(list, title, QaListDetailsActivity_.class);
        assertEquals("考试几点开始？", shown(details, R.id.question_des));
        // An empty reply must be refused with a message, and the store must still hold isanswer 0
        // for the question.
        assertEquals("回复内容不能为空", clickForAnswer(details.findViewById(R.id.btn_submit)));
        assertEquals(0, row("questions", "Id", id).get("isanswer").getAsInt());

        text(details, R.id.answer_content_et, "上午九点开始。");
        assertEquals("回复成功", clickForAnswer(details.findViewById(R.id.btn_submit)));
        assertEquals("上午九点开始。", row("questions", "Id", id).get("answer").getAsString());
        assertEquals(1, row("questions", "Id", id).get("isanswer").getAsInt());

        // A new list is opened instead of reusing the first one, so the answered state and the
        // answerer name come from a reload.
        QaListActivity_ again = click(MeHubTest.hub(), R.id.text_notice, QaListActivity_.class);
        QaListDetailsActivity_ answered = openRow(again, title, QaListDetailsActivity_.class);
        assertEquals("上午九点开始。", shown(answered, R.id.answer_content_tv));
        assertEquals("train1", shown(answered, R.id.tv_answername));
    }
}
