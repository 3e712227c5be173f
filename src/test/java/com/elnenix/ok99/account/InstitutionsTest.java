/*
 * Logs in as a company and drives the institution screen. The region list falls back to a default
 * city, and tapping a row opens the company home and stores the chosen institution. Reopened
 * without extras, the screen lists the saved province and closes on a choice. A search by tag is
 * tried with empty input, an unknown tag and the seed tag.
 */
package com.elnenix.ok99.account;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choose an institution, by region (located or saved) or by its tag. */
public class InstitutionsTest extends AccountTest {

    @Test
    public void chooseByRegionThenBySavedRegion() {
        startApp();
        // The company's log-in intent carries the "class" extra (see LoginTest), so a tapped row
        // leads to the company home.
        SelectInstitutionsActivity_ select = open(SelectInstitutionsActivity_.class,
                nextStarted(logIn(1, "company1", "123456")));
        // No location here: the screen falls back to Guangzhou.
        assertEquals("广州市", text(select, R.id.city_tv));
        RecyclerView list = listed(select);
        tapRow(list, 0);
        assertOpens(MainCompanyActivity_.class, nextStarted(select));
        assertEquals("南方技能培训学院", CacheManager.getInstance().getUserTrain().getName());

        // Without the "class" extra the saved region is listed and a row is chosen and closed.
        select = open(SelectInstitutionsActivity_.class);
        assertEquals("广东省", text(select, R.id.province_tv));
        tapRow(listed(select), 0);
        assertTrue(select.isFinishing());
    }

    @Test
    public void searchByTag() {
        startApp();
        SelectInstitutionsActivity_ select = open(SelectInstitutionsActivity_.class);
        click(select, R.id.search_tv);
        // The empty-input toast is shown at once, with no wait. The unknown tag goes to the
        // server, so clickForToast waits for its answer.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        type(select, R.id.tag_et, "nowhere");
        assertEquals("未找到该培训机构", clickForToast(select, R.id.search_tv));

        findOk99(select);
    }

    private static String text(SelectInstitutionsActivity_ select, int id) {
        return ((TextView) select.findViewById(id)).getText().toString();
    }

    private static RecyclerView listed(SelectInstitutionsActivity_ select) {
        final RecyclerView list = (RecyclerView) select.findViewById(R.id.study_institutions_recycle_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both an adapter and at least one row, because the list is filled only
                // after the server answers.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        return list;
    }

    /** A tap on the row: a down and an up at its middle, as the list's touch listener sees them. */
    private static void tapRow(RecyclerView list, int position) {
        // Under Robolectric the list has no size until it is measured and laid out; without that,
        // findViewByPosition finds no row. An exact 480x800 size fixes where the rows land.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getLayoutManager().findViewByPosition(position);
        // The middle of the row: a row at left 0 and width 480 gives x = 240.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time; the up carries an event time 50 ms later, so the list
        // sees a single gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
