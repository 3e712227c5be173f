/*
 * The AndroidAnnotations subclass of Evaluate_Detailed_Activity wires that activity at runtime.
 * onCreate makes its own OnViewChangedNotifier current, registers itself as listener and copies
 * the mCourseId extra. It then runs the parent onCreate and restores the old notifier before
 * inflating the layout. Each setContentView override fires onViewChanged, which binds the drawer
 * and radio-group fields, attaches click listeners and calls initDrawerView. The nested
 * IntentBuilder_ builds the launch Intent, optionally with mCourseId, and starts it from whichever
 * caller created it.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Evaluate_Detailed_Activity_ extends Evaluate_Detailed_Activity implements HasViews,
        OnViewChangedListener {
    /**
     * The same literal key is used by injectExtras_ and by the builder's mCourseId method, so all
     * three must stay in step.
     */
    public static final String M_COURSE_ID_EXTRA = "mCourseId";

    /**
     * The notifier belongs to this instance; it receives the registration from init_ only because
     * onCreate installs it as the current notifier first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be put back once
        // registration is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        // Extras are injected before the parent onCreate, so mCourseId is already set when that
        // code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Swapping back here means the registration made in init_ stays on onViewChangedNotifier_
        // and the earlier notifier is left as it was.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating goes through the override below, which fires onViewChanged and binds every
        // field.
        setContentView(R.layout.evaluate_detailed_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * All three overloads notify after the super call, so findViewById sees the new content;
     * calling setContentView again rebinds fields and reattaches listeners.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The factory methods create the builder; the fragment variants keep the fragment so
     * startForResult can launch from it.
     */
    public static Evaluate_Detailed_Activity_.IntentBuilder_ intent(Context context) {
        return new Evaluate_Detailed_Activity_.IntentBuilder_(context);
    }

    public static Evaluate_Detailed_Activity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new Evaluate_Detailed_Activity_.IntentBuilder_(supportFragment);
    }

    public static Evaluate_Detailed_Activity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new Evaluate_Detailed_Activity_.IntentBuilder_(fragment);
    }

    /**
     * hasViews is this activity. An id missing from the layout yields null: the field is left null
     * and the matching null check skips its listener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        mDrawerLayout = (DrawerLayout) hasViews.findViewById(R.id.layout_drawer);
        mRightDrawerLayout = (ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view);
        mDrawerUserImg = (ImageView) hasViews.findViewById(R.id.iv_drawer_user_img);
        mDrawerUserName = (TextView) hasViews.findViewById(R.id.tv_drawer_user_name);
        mDrawerUserMobile = (TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile);
        mDrawerUserClass = (TextView) hasViews.findViewById(R.id.tv_drawer_user_class);
        sexRadioGroup = (RadioGroup) hasViews.findViewById(R.id.RadioGroup1);
        sexRadioGroup2 = (RadioGroup) hasViews.findViewById(R.id.RadioGroup2);
        sexRadioGroup3 = (RadioGroup) hasViews.findViewById(R.id.RadioGroup3);
        sexRadioGroup4 = (RadioGroup) hasViews.findViewById(R.id.RadioGroup4);
        sexRadioGroup5 = (RadioGroup) hasViews.findViewById(R.id.RadioGroup5);
        sexRadioGroup6 = (RadioGroup) hasViews.findViewById(R.id.RadioGroup6);
        sexRadioGroup7 = (RadioGroup) hasViews.findViewById(R.id.RadioGroup7);

        // The five drawer entries all call onDrawerMenuClick and pass the clicked view as the only
        // way to tell them apart.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_submit = hasViews.findViewById(R.id.btn_submit);

        if (view_logout != null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Detailed_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }

        if (view_help != null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Detailed_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }

        if (view_about != null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Detailed_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }

        if (view_setting != null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Detailed_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }

        if (view_home != null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Detailed_Activity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // The submit button forwards the clicked view to the parent's Btn_Submit_Click.
        if (view_submit != null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Evaluate_Detailed_Activity_.this.Btn_Submit_Click(view);
                }
            });
        }

        // This runs last, so every drawer field above is already bound when initDrawerView runs.
        initDrawerView();
    }

    /**
     * The field is copied only when the key exists. Null extras or a missing key leave mCourseId
     * unchanged, which is null on first creation.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();

        if (extras_ != null) {
            if (extras_.containsKey("mCourseId")) {
                mCourseId = extras_.getString("mCourseId");
            }
        }
    }

    /**
     * This re-reads extras after super.setIntent so getIntent returns the new Intent; a new Intent
     * without the key keeps the previous course id.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<Evaluate_Detailed_Activity_.IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, Evaluate_Detailed_Activity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), Evaluate_Detailed_Activity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), Evaluate_Detailed_Activity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launch order is support fragment, then framework fragment, then Activity, then a plain
         * context. The support-fragment path passes no options bundle, and the plain-context path
         * calls startActivity, so requestCode is not used.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * This stores the value under the key that injectExtras_ reads back on the launched
         * activity.
         */
        public Evaluate_Detailed_Activity_.IntentBuilder_ mCourseId(String value) {
            return super.extra("mCourseId", value);
        }
    }
}
