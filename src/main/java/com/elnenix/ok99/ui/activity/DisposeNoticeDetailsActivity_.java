/*
 * AndroidAnnotations-generated subclass of DisposeNoticeDetailsActivity and the class to launch
 * for that screen. It inflates the layout, binds the view fields declared by the parent and by
 * BaseDrawerActivity, wires their clicks to the annotated methods, and then runs the parent's
 * setup. onCreate registers this instance on its own OnViewChangedNotifier, and each
 * setContentView override fires that notifier, which calls onViewChanged. onViewChanged must
 * finish assigning views before initDrawerView and initeViewData run, because both use them.
 * IntentBuilder_ builds the intent for this class and chooses how to launch it.
 */
package com.elnenix.ok99.ui.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DisposeNoticeDetailsActivity_
    extends DisposeNoticeDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * A notifier for this instance alone. setContentView fires it directly, so it reaches this
     * activity even after the static current notifier has been restored.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes init_ register the listener on it rather than
        // on whatever notifier was current. The previous notifier is restored after
        // super.onCreate, so the swap covers only this creation step.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires the notifier, which runs onViewChanged, and therefore
        // initeViewData, before onCreate returns.
        setContentView(R.layout.activity_dispose_notice_details);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies only after the content is set, so the lookups in
        // onViewChanged find the new views.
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
     * Entry points for building a launch intent from a context, a framework fragment or a support
     * fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields inherited from BaseDrawerActivity are assigned together with this screen's own
        // views. Any id missing from the layout leaves its field null.
        titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        mDrawerLayout = (DrawerLayout) hasViews.findViewById(R.id.layout_drawer);
        mRightDrawerLayout = (ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view);
        mDrawerUserImg = (ImageView) hasViews.findViewById(R.id.iv_drawer_user_img);
        mDrawerUserName = (TextView) hasViews.findViewById(R.id.tv_drawer_user_name);
        mDrawerUserMobile = (TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile);
        mDrawerUserClass = (TextView) hasViews.findViewById(R.id.tv_drawer_user_class);
        tv_updater_notice = (TextView) hasViews.findViewById(R.id.tv_updater_notice);
        et_title_detail = (EditText) hasViews.findViewById(R.id.et_title_detail);
        et_linkurl = (EditText) hasViews.findViewById(R.id.et_linkurl);
        ob_is_allow_reply = (OptionBar2) hasViews.findViewById(R.id.ob_is_allow_reply);
        ob_recive_type = (OptionBar2) hasViews.findViewById(R.id.ob_recive_type);
        rl_class = (RelativeLayout) hasViews.findViewById(R.id.rl_class);
        ob_is_hot = (OptionBar2) hasViews.findViewById(R.id.ob_is_hot);
        et_content_detail = (EditText) hasViews.findViewById(R.id.et_content_detail);
        rl_datetime = (RelativeLayout) hasViews.findViewById(R.id.rl_datetime);
        tv_datetime = (TextView) hasViews.findViewById(R.id.tv_datetime);
        rl_trainName = (RelativeLayout) hasViews.findViewById(R.id.rl_trainName);
        tv_trainName = (TextView) hasViews.findViewById(R.id.tv_trainName);
        ll_jp_success = (LinearLayout) hasViews.findViewById(R.id.ll_jp_success);
        tv_ckname = (TextView) hasViews.findViewById(R.id.tv_ckname);
        tv_ckresult = (TextView) hasViews.findViewById(R.id.tv_ckresult);
        tv_sendCount = (TextView) hasViews.findViewById(R.id.tv_sendCount);
        tv_readCount = (TextView) hasViews.findViewById(R.id.tv_readCount);
        tv_replyCount = (TextView) hasViews.findViewById(R.id.tv_replyCount);
        rl_replyCount = (RelativeLayout) hasViews.findViewById(R.id.rl_replyCount);
        // Views that are needed only to attach click handlers are kept as locals and not stored.
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_layout_readingdetails = hasViews.findViewById(R.id.tv_readingdetails);
        // Each listener is attached only when its view exists, so a layout without a given id
        // simply lacks that action. All five drawer entries share onDrawerMenuClick, which
        // receives the clicked view and can tell them apart.
        if (view_drawer_logout!= null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_help!= null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_about!= null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_setting!= null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_home!= null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_layout_readingdetails!= null) {
            view_layout_readingdetails.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickReadingdetails();
                }

            }
            );
        }
        // The three pickers and the update button are wired through the fields assigned above and
        // forward to the parent's click handlers.
        if (ob_is_allow_reply!= null) {
            ob_is_allow_reply.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnAllowClick(view);
                }

            }
            );
        }
        if (ob_recive_type!= null) {
            ob_recive_type.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnReciveTypeClick(view);
                }

            }
            );
        }
        if (ob_is_hot!= null) {
            ob_is_hot.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnIsHotClick(view);
                }

            }
            );
        }
        if (tv_updater_notice!= null) {
            tv_updater_notice.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickUpdaterNotice();
                }

            }
            );
        }
        // These calls run last, so both setup methods see every bound view and attached listener.
        initDrawerView();
        initeViewData();
    }

    /**
     * An intent builder that remembers which fragment, if any, asked for the launch, so the result
     * can be delivered back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DisposeNoticeDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment constructors take their context from fragment.getActivity(), so the
            // fragment must be attached when the builder is created.
            super(fragment.getActivity(), DisposeNoticeDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DisposeNoticeDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launches in this order of preference: support fragment, then framework fragment,
            // then an Activity context through ActivityCompat. A plain Context cannot receive
            // results, so in that case it falls back to startActivity and the request code is
            // dropped.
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
