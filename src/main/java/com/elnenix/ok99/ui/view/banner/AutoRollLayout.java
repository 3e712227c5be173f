/*
 * Builds an image carousel from a ViewPager with a row of dot views layered over it in a
 * FrameLayout. setItems turns each item into a URL with urlOf, refreshes the adapter, rebuilds the
 * dots and restarts the timer. The adapter creates one ImageView per page and loads its URL with
 * Glide. Page changes, swiped or timed, recolour the dots through the page listener, and
 * scheduleRoll keeps at most one timed advance pending.
 */
package com.elnenix.ok99.ui.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: one page per item, with page dots at the bottom. Each item is an image URL
 * string or an object with a String field imgurl. While auto-roll is allowed it moves to the
 * next page (after the last, the first) every few seconds.
 */
public class AutoRollLayout extends FrameLayout {

    /**
     * Milliseconds between automatic page advances.
     */
    private static final long ROLL_INTERVAL = 3000;

    private final ViewPager mPager;
    private final LinearLayout mDots;
    /**
     * One entry per item, null when no URL was found; the adapter count and the number of dots
     * both follow its size.
     */
    private final List<String> mUrls = new ArrayList<>();
    /**
     * False by default, so nothing rolls until setAllowAutoRoll(true) is called.
     */
    private boolean mAllowAutoRoll;
    private final Runnable mRollTask = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                // Example: with four pages, page 3 wraps to page 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mUrls.size());
            }
            scheduleRoll();
        }
    };

    public AutoRollLayout(Context context) {
        this(context, null);
    }

    public AutoRollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        // The pager is added first, so the dots added after it are drawn on top.
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsLp.bottomMargin = dp2px(8);
        addView(mDots, dotsLp);
        mPager.setAdapter(new ImageAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot on the selected page for both swipes and timed
                // advances.
                updateDots();
            }
        });
    }

    /**
     * Replaces the pages and shows the first one.
     */
    public void setItems(List<?> items) {
        mUrls.clear();
        if (items != null) {
            for (Object item : items) {
                mUrls.add(urlOf(item));
            }
        }
        // Works with getItemPosition returning POSITION_NONE, so every existing page is rebuilt
        // with its new URL.
        mPager.getAdapter().notifyDataSetChanged();
        // Jumps without animation. If the pager was already on page 0 no selection event fires,
        // which is why updateDots is called explicitly below.
        mPager.setCurrentItem(0, false);
        mDots.removeAllViews();
        // A single page gets no dots.
        if (mUrls.size() > 1) {
            for (int i = 0; i < mUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp2px(6), dp2px(6));
                lp.leftMargin = dp2px(3);
                lp.rightMargin = dp2px(3);
                mDots.addView(dot, lp);
            }
        }
        updateDots();
        // Restarts the interval, so the first page of a new list gets the full interval.
        scheduleRoll();
    }

    public void setAllowAutoRoll(boolean allowAutoRoll) {
        mAllowAutoRoll = allowAutoRoll;
        scheduleRoll();
    }

    private static String urlOf(Object item) {
        // Strings and other character sequences are used directly as the URL.
        if (item == null || item instanceof CharSequence) {
            return item == null ? null : item.toString();
        }
        // Walks up the class chain so an imgurl declared in a superclass is found, and
        // setAccessible reaches private fields. Any field type is accepted and turned into text
        // with toString.
        for (Class<?> c = item.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("imgurl");
                field.setAccessible(true);
                Object value = field.get(item);
                return value == null ? null : value.toString();
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // Access was still refused, so the item gets no URL.
                return null;
            }
        }
        // No class in the chain declares imgurl, so the page stays blank.
        return null;
    }

    private void scheduleRoll() {
        removeCallbacks(mRollTask);
        if (mAllowAutoRoll && mUrls.size() > 1) {
            postDelayed(mRollTask, ROLL_INTERVAL);
        }
    }

    private void updateDots() {
        int current = mPager.getCurrentItem();
        for (int i = 0; i < mDots.getChildCount(); i++) {
            // A new oval is made for every dot on each update: the current page is opaque white
            // and the others are translucent white.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            mDots.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRollTask);
        super.onDetachedFromWindow();
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5 + 0.5 = 5 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as stale after notifyDataSetChanged, so setItems never leaves an
            // old image showing.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            String url = mUrls.get(position);
            // A null or empty URL leaves the ImageView blank.
            if (url != null && url.length() > 0) {
                Glide.with(container.getContext().getApplicationContext()).load(url).into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused: each removed view is dropped, and a new ImageView is made when
            // the page is needed again.
            container.removeView((View) object);
        }
    }
}
