/*
 * GuideActivity is the guide screen: it holds a GuideBanner and a next ImageButton bound by id.
 * initViewData runs after both are bound.
 */
package com.elnenix.ok99.ui.activity;

import android.widget.ImageButton;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.ebanner.Banner.GuideBanner;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 描述：引导界面
 */

@EActivity(R.layout.activity_guid)
public class GuideActivity extends BaseSingleActivity {
    @ViewById(R.id.banner_guide)
    GuideBanner guideBanner;

    @ViewById(R.id.btn_guide_next)
    ImageButton imageButton;

    @AfterViews
    void initViewData() {
    }
}
