package com.elnenix.ok99.ui.activity.teacher_activity;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;

import org.androidannotations.annotations.EActivity;

/**
 * The teacher's live player page; nothing opens it.
 */
@EActivity(R.layout.activity_play)
public class LivePlayerActivity extends BaseDrawerActivity {
}
