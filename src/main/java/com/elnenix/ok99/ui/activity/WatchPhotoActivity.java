/*
 * Full-screen photo pager. initViewData runs once the views are bound and wraps the photo array,
 * or an empty one, in a pager adapter. The adapter creates one fitted ImageView per page and
 * removes it when the pager discards the page. An index label is kept in step with the selected
 * page.
 */
package com.elnenix.ok99.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows the pictures given as URLs (or file:// paths) in the "watch_photo" extra, one page each.
 */
@EActivity(R.layout.activity_watch_photo)
public class WatchPhotoActivity extends BaseDrawerActivity {

    @Extra("watch_photo")
    String[] mPhotos;

    @ViewById(R.id.vp_watch_photo)
    ViewPager mViewPager;
    @ViewById(R.id.tv_watch_photo_index)
    TextView mIndexTv;

    @AfterViews
    void initViewData() {
        titleBar.setTitle(R.string.watch_photo_title);
        // A missing extra becomes an empty array, so the adapter reports 0 pages and the label
        // stays blank instead of failing on null.
        final String[] photos = mPhotos == null ? new String[0] : mPhotos;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, so an identity check is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(WatchPhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoaderManager.getInstance().displayImage(WatchPhotoActivity.this, imageView, photos[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position, photos.length);
            }
        });
        // The page listener does not fire for the initial page, so the label is set by hand for
        // position 0.
        showIndex(0, photos.length);
    }

    private void showIndex(int position, int count) {
        // Positions are 0-based; e.g. position 2 of 5 shows "3/5".
        mIndexTv.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }
}
