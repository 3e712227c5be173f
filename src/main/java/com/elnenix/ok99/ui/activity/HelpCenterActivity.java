package com.elnenix.ok99.ui.activity;

import com.elnenix.ok99.R;

import org.androidannotations.annotations.EActivity;

/**
 * 描述：帮助中心 界面
 */
@EActivity(R.layout.activity_help_center)
public class HelpCenterActivity extends BaseDrawerActivity {
}
