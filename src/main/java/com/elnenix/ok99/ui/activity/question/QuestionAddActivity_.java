/*
 * Performs the wiring that QuestionAddActivity declares through annotations: it copies the three
 * id extras from the intent, finds the views, attaches click handlers, and then calls
 * initDrawerView and initViewData. Control runs from onCreate to init_, which registers this
 * object as listener and injects the extras, then to super.onCreate and setContentView, whose
 * override fires onViewChanged. The nested IntentBuilder_ is how callers start the screen. It
 * writes extras under the same keys injectExtras_ reads, so the two must stay in step.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar3;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionAddActivity_ extends QuestionAddActivity implements HasViews, OnViewChangedListener {

    /**
     * Each extra key equals its field name; the builder setters and injectExtras_ both use these
     * constants.
     */
    public static final String M_TRAIN_ID_EXTRA = "mTrainId";
    public static final String M_CLASS_ID_EXTRA = "mClassId";
    public static final String M_COURSE_ID_EXTRA = "mCourseId";
    /**
     * Notifier owned by this activity; the setContentView overrides call it to deliver
     * onViewChanged once the layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this activity's own one while init_ registers the
        // listener, then restored. That way the registration lands here and not in whatever
        // notifier was active before. Extras are injected before super.onCreate, so the ids are
        // already set when the layout is bound.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged through the override below, which is where
        // the view fields get their values.
        setContentView(R.layout.activity_question_add);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each setContentView variant notifies after the base call. Replacing the content therefore
     * rebinds the view fields and listeners and runs initViewData again.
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
     * Entry points for starting the screen from a context, a framework fragment or a support
     * fragment; chain the id setters on the returned builder.
     */
    public static QuestionAddActivity_.IntentBuilder_ intent(Context context) {
        return new QuestionAddActivity_.IntentBuilder_(context);
    }

    public static QuestionAddActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new QuestionAddActivity_.IntentBuilder_(fragment);
    }

    public static QuestionAddActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new QuestionAddActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are assigned before any listener is attached and before initDrawerView and
        // initViewData run, so those methods see bound views. A view missing from the layout
        // leaves its field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mAddQuestionUser = ((OptionBar3) hasViews.findViewById(R.id.add_question_user));
        mQuestionType = ((OptionBar3) hasViews.findViewById(R.id.question_type));
        mQuestionTitleEt = ((ClearEditText) hasViews.findViewById(R.id.question_title_et));
        mQuestionDesEt = ((EditText) hasViews.findViewById(R.id.question_des_et));
        mBtnSubmit = ((TextView) hasViews.findViewById(R.id.btn_submit));
        // The five drawer rows all route to onDrawerMenuClick, which receives the tapped view to
        // tell them apart. Rows absent from the layout get no listener.
        View view = hasViews.findViewById(R.id.layout_drawer_logout);
        View view2 = hasViews.findViewById(R.id.layout_drawer_help);
        View view3 = hasViews.findViewById(R.id.layout_drawer_about);
        View view4 = hasViews.findViewById(R.id.layout_drawer_setting);
        View view5 = hasViews.findViewById(R.id.layout_drawer_home);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionAddActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionAddActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionAddActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view4 != null) {
            view4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionAddActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view5 != null) {
            view5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionAddActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // These listeners are how the parent's @Click methods are reached, each receiving the
        // tapped view.
        if (mBtnSubmit != null) {
            mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionAddActivity_.this.onQuestioSubmitClick(view);
                }
            });
        }
        if (mAddQuestionUser != null) {
            mAddQuestionUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionAddActivity_.this.onQuestioObjectClick(view);
                }
            });
        }
        if (mQuestionType != null) {
            mQuestionType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionAddActivity_.this.onQuestioTypeClick(view);
                }
            });
        }
        // Drawer setup runs before initViewData, after every field has been bound.
        initDrawerView();
        initViewData();
    }

    /**
     * Only keys present in the bundle overwrite a field. A missing class or course id leaves the
     * field as it was (null on first creation), and the submit handler then turns it into "0". A
     * null bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(M_TRAIN_ID_EXTRA)) {
                this.mTrainId = extras_.getString(M_TRAIN_ID_EXTRA);
            }
            if (extras_.containsKey(M_CLASS_ID_EXTRA)) {
                this.mClassId = extras_.getString(M_CLASS_ID_EXTRA);
            }
            if (extras_.containsKey(M_COURSE_ID_EXTRA)) {
                this.mCourseId = extras_.getString(M_COURSE_ID_EXTRA);
            }
        }
    }

    /**
     * Re-reading extras whenever the intent is replaced keeps the id fields matched to the newest
     * intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builder on top of the library's ActivityIntentBuilder. At most one of the two fragment
     * fields is set, depending on the constructor used.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<QuestionAddActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QuestionAddActivity_.class);
        }

        /**
         * The intent is built against the fragment's activity, but the fragment is kept so a
         * result can be delivered to the fragment itself.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), QuestionAddActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), QuestionAddActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The starter is chosen in this order: support fragment, then framework fragment, then
         * activity. A plain Context cannot receive results, so that case falls back to
         * startActivity and the request code goes unused. The support fragment path passes no
         * options bundle.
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
         * Each setter stores one string under its key constant and returns the builder for
         * chaining.
         */
        public QuestionAddActivity_.IntentBuilder_ mTrainId(String mTrainId) {
            return super.extra(M_TRAIN_ID_EXTRA, mTrainId);
        }

        public QuestionAddActivity_.IntentBuilder_ mClassId(String mClassId) {
            return super.extra(M_CLASS_ID_EXTRA, mClassId);
        }

        public QuestionAddActivity_.IntentBuilder_ mCourseId(String mCourseId) {
            return super.extra(M_COURSE_ID_EXTRA, mCourseId);
        }

    }

}
