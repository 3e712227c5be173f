/*
 * A subclass of QaListDetailsActivity that binds its view fields and click handlers once the
 * layout is set, and offers an intent builder to start it. onCreate swaps in this instance's
 * OnViewChangedNotifier, registers itself as listener, runs the parent onCreate, restores the
 * previous notifier and then sets the layout. Every setContentView overload fires
 * notifyViewChanged, which calls onViewChanged. That method looks up the drawer and detail views,
 * attaches click listeners and finally runs initDrawerView and initViewData, so both see bound
 * fields. IntentBuilder_ starts the activity from a support fragment, platform fragment, activity
 * or plain context.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QaListDetailsActivity_
    extends QaListDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * A per-instance notifier: init_ registers onViewChanged on it, and the setContentView
     * overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registerOnViewChangedListener adds to whichever
        // notifier is current. The previous notifier is restored after super.onCreate, so later
        // registrations go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so view binding and initViewData both
        // happen inside onCreate, before onResume uses mAnswerContentEt.
        setContentView(R.layout.activity_qalist_details);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload re-runs the binding, so replacing the content view re-finds every field,
        // re-attaches the listeners and runs initViewData again.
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
     * Static entry points: pass a context, a platform fragment or a support fragment, add extras,
     * then start.
     */
    public static QaListDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new QaListDetailsActivity_.IntentBuilder_(context);
    }

    public static QaListDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new QaListDetailsActivity_.IntentBuilder_(fragment);
    }

    public static QaListDetailsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new QaListDetailsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The drawer fields from the base class are bound first; findViewById returns null for an
        // id missing from the layout, which leaves that field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mAnswerContentEt = ((EditText) hasViews.findViewById(R.id.answer_content_et));
        mAnswerContentTv = ((TextView) hasViews.findViewById(R.id.answer_content_tv));
        mAnswerTimeTv = ((TextView) hasViews.findViewById(R.id.answer_time_tv));
        mQuestionTitleEt = ((TextView) hasViews.findViewById(R.id.question_title_et));
        tv_answername = ((TextView) hasViews.findViewById(R.id.tv_answername));
        mQuestionTimeTv = ((TextView) hasViews.findViewById(R.id.question_time_tv));
        mQuestionDes = ((TextView) hasViews.findViewById(R.id.question_des));
        mSubmit = ((TextView) hasViews.findViewById(R.id.btn_submit));
        consultation_tv = ((TextView) hasViews.findViewById(R.id.consultation_tv));
        {
            // A listener is attached only when the view exists. Each of the five drawer entries
            // forwards to onDrawerMenuClick with the clicked view, so that handler receives which
            // entry was tapped.
            View view = hasViews.findViewById(R.id.layout_drawer_logout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        QaListDetailsActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_help);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        QaListDetailsActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_about);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        QaListDetailsActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_setting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        QaListDetailsActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_home);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        QaListDetailsActivity_.this.onDrawerMenuClick(view);
                    }

                }
                );
            }
        }
        {
            // The submit button is wired the same way and calls onSubmitClick, which posts the
            // reply.
            View view = hasViews.findViewById(R.id.btn_submit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        QaListDetailsActivity_.this.onSubmitClick();
                    }

                }
                );
            }
        }
        // Runs after every field and listener is set: drawer setup first, then the detail data.
        initDrawerView();
        initViewData();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<QaListDetailsActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on which fragment constructor was used;
         * startForResult checks them to route the result back to that fragment.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, QaListDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's hosting activity as the context for the Intent.
            super(fragment.getActivity(), QaListDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), QaListDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order is support fragment, then platform fragment, then an Activity context via
            // ActivityCompat. A context that is not an Activity falls back to startActivity, which
            // drops the request code, so no result is delivered.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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

    }

}
