/*
 * Reads a system bulletin and then an institution bulletin. For each kind the test opens the
 * notice list with isTrainNotice set and waits for as many rows as the store holds for that
 * TrainId. The first row must then open with the first stored notice's title and time.
 */
package com.elnenix.ok99.student;

import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.notice.NoticeActivity_;
import com.elnenix.ok99.ui.activity.notice.NoticeContentActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class NoticeTest extends Students {

    @Test
    public void readSystemAndInstitutionBulletins() {
        login("student1");
        // Each pair is the isTrainNotice flag and the TrainId used to filter the store: false with
        // 0, true with 1.
        String[][] kinds = {{"false", "0"}, {"true", "1"}};
        for (String[] kind : kinds) {
            NoticeActivity_ notices = open(NoticeActivity_.class, NoticeActivity_.intent(RuntimeEnvironment.getApplication())
                    .isTrainNotice(Boolean.parseBoolean(kind[0])).get());
            RecyclerView rows = list(notices);
            waitRows(rows, store().count("notices", "TrainId", kind[1]));
            // Matching row 0 to the first stored notice relies on the list keeping store order.
            Object first = store().where("notices", "TrainId", kind[1]).get(0);
            tap(rows, 0, 0);
            NoticeContentActivity_ content = follow(notices, NoticeContentActivity_.class);
            waitText(content, R.id.title_tv, field(first, "Title"));
            assertEquals(field(first, "DateTime"), text(content, R.id.time_tv));
        }
    }
}
