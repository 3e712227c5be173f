/*
 * Performs the annotation wiring for QuestionInfoActivity: it restores the Question extra, binds
 * the drawer and detail views, hooks the drawer rows to onDrawerMenuClick, and then runs
 * initDrawerView and initViewData. onCreate registers this object with its own notifier, injects
 * the extra, calls the base onCreate and sets the layout, which fires onViewChanged.
 * IntentBuilder_ writes the question under the key that injectExtras_ reads, so the two must stay
 * in step.
 */
package com.elnenix.ok99.ui.activity.question;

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
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.Question;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionInfoActivity_ extends QuestionInfoActivity implements HasViews, OnViewChangedListener {

    /**
     * The key equals the field name and is shared by the builder setter and injectExtras_.
     */
    public static final String M_QUESTION_EXTRA = "mQuestion";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens while this activity's notifier is the active one. The extra is read
        // before the layout exists, so mQuestion is already set when onViewChanged calls
        // initViewData.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding the layout fires onViewChanged through the override below.
        setContentView(R.layout.activity_question_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Every content change notifies, which rebinds the fields and reruns initViewData, including a
     * fresh server request.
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
     * Start points for a context, a framework fragment or a support fragment; chain mQuestion on
     * the returned builder.
     */
    public static QuestionInfoActivity_.IntentBuilder_ intent(Context context) {
        return new QuestionInfoActivity_.IntentBuilder_(context);
    }

    public static QuestionInfoActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new QuestionInfoActivity_.IntentBuilder_(fragment);
    }

    public static QuestionInfoActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new QuestionInfoActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The detail views are assigned before initViewData runs, because setInfoData writes to
        // them straight away. Only the drawer rows get click handlers on this screen.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mAnswerContentTv = ((TextView) hasViews.findViewById(R.id.answer_content_tv));
        mAnswerTimeTv = ((TextView) hasViews.findViewById(R.id.answer_time_tv));
        mQuestionTitleEt = ((TextView) hasViews.findViewById(R.id.question_title_et));
        mQuestionType = ((TextView) hasViews.findViewById(R.id.question_type));
        mQuestionTimeTv = ((TextView) hasViews.findViewById(R.id.question_time_tv));
        View view = hasViews.findViewById(R.id.layout_drawer_logout);
        View view2 = hasViews.findViewById(R.id.layout_drawer_help);
        View view3 = hasViews.findViewById(R.id.layout_drawer_about);
        View view4 = hasViews.findViewById(R.id.layout_drawer_setting);
        View view5 = hasViews.findViewById(R.id.layout_drawer_home);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view4 != null) {
            view4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view5 != null) {
            view5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionInfoActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // initViewData runs last, after drawer setup, and both draws the launch copy and starts
        // the network request.
        initDrawerView();
        initViewData();
    }

    /**
     * The question is read back with getSerializable and cast to Question. Without the bundle or
     * the key, the field stays null.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_QUESTION_EXTRA)) {
                this.mQuestion = ((Question) extras_.getSerializable(M_QUESTION_EXTRA));
            }
        }
    }

    /**
     * A replaced intent re-reads the extra, but the text views are only redrawn when initViewData
     * or setInfoData runs again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<QuestionInfoActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QuestionInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), QuestionInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), QuestionInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The start order is support fragment, then framework fragment, then activity, and finally
         * a plain startActivity that leaves the request code unused.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the Question under M_QUESTION_EXTRA and returns the builder for chaining.
         */
        public QuestionInfoActivity_.IntentBuilder_ mQuestion(Question mQuestion) {
            return super.extra(M_QUESTION_EXTRA, mQuestion);
        }

    }

}
