/*
 * A subclass of PhoteModifyDesActivity that finds its views, wires their clicks and reads its
 * launch argument from the Intent. In onCreate it makes its own notifier the current one,
 * registers itself as a listener, copies mUserAvatar out of the extras and runs the parent's
 * onCreate, then restores the previous notifier and sets the layout. Each setContentView override
 * fires the notifier, which calls onViewChanged. That method binds the fields, attaches click
 * listeners, then calls initDrawerView and initViewData. IntentBuilder_ builds the launching
 * Intent with the avatar extra and picks the component that starts it.
 */
package com.elnenix.ok99.ui.activity.user;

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
import com.elnenix.ok99.ui.bean.UserAvatar;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 照片修改信息页面
 */
public final class PhoteModifyDesActivity_
        extends PhoteModifyDesActivity
        implements HasViews,
        OnViewChangedListener {
    /**
     * The extra key shared by the writer (IntentBuilder_.mUserAvatar) and the reader
     * (injectExtras_), so both sides always agree on the same string.
     */
    public static final String M_USER_AVATAR_EXTRA = "mUserAvatar";
    /**
     * Per-instance notifier; it only collects listeners registered while it is the current static
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the old one, so listener
        // registrations made in init_ and in the parent's onCreate land on this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Extras are injected before the parent's onCreate runs, so mUserAvatar is already set by
        // then.
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps registrations made by later code from reaching
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged, and through it initViewData, runs after
        // mUserAvatar has been injected.
        setContentView(R.layout.activity_phote_modify_des);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reading extras here, before super.onCreate, is what gives the parent an already filled
        // mUserAvatar.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged once the layout is in place; each further setContentView call
        // rebinds every field, re-attaches the listeners and reruns initDrawerView and
        // initViewData.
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
     * Entry point for launching this screen: chain mUserAvatar(...) and then start or
     * startForResult.
     */
    public static PhoteModifyDesActivity_.IntentBuilder_ intent(Context context) {
        return new PhoteModifyDesActivity_.IntentBuilder_(context);
    }

    public static PhoteModifyDesActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PhoteModifyDesActivity_.IntentBuilder_(fragment);
    }

    public static PhoteModifyDesActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PhoteModifyDesActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for any id the layout lacks; the fields are assigned without
        // checks, while the click targets below are null-checked.
        titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        mDrawerLayout = (DrawerLayout) hasViews.findViewById(R.id.layout_drawer);
        mRightDrawerLayout = (ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view);
        mDrawerUserImg = (ImageView) hasViews.findViewById(R.id.iv_drawer_user_img);
        mDrawerUserName = (TextView) hasViews.findViewById(R.id.tv_drawer_user_name);
        mDrawerUserMobile = (TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile);
        mDrawerUserClass = (TextView) hasViews.findViewById(R.id.tv_drawer_user_class);
        mViewModifyTime = (TextView) hasViews.findViewById(R.id.tv_photo_modify_time);
        mViewModifySC = (TextView) hasViews.findViewById(R.id.tv_photo_modify_sc);
        mViewModifyIdCard = (TextView) hasViews.findViewById(R.id.tv_photo_modify_id_card);
        mViewModifyCert = (TextView) hasViews.findViewById(R.id.tv_photo_modify_cert);
        mViewModifyResult = (TextView) hasViews.findViewById(R.id.tv_photo_modify_result);
        mViewModifyRemark = (TextView) hasViews.findViewById(R.id.tv_photo_modify_remark);
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View homeView = hasViews.findViewById(R.id.layout_drawer_home);
        View my_apply_tv = hasViews.findViewById(R.id.my_apply_tv);

        View layout_watch_sc = hasViews.findViewById(R.id.layout_watch_photo_sc);
        View layout_watch_id_code = hasViews.findViewById(R.id.layout_watch_photo_id_code);
        View layout_watch_photo_cert = hasViews.findViewById(R.id.layout_watch_photo_cert);

        // A listener is attached only when the view exists in the current layout.
        if (view_drawer_logout != null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The logout, help, about, setting and home entries all call
                    // onDrawerMenuClick, which gets the clicked view so it can tell them apart.
                    PhoteModifyDesActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_help != null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyDesActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_about != null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyDesActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_drawer_setting != null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyDesActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (homeView != null) {
            homeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyDesActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (my_apply_tv != null) {
            my_apply_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyDesActivity_.this.onMyApplyClick(view);
                }
            });
        }
        // The three watch layouts share onWatchClick, which receives the clicked view to know
        // which entry was chosen.
        if (layout_watch_sc != null) {
            layout_watch_sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyDesActivity_.this.onWatchClick(view);
                }
            });
        }
        if (layout_watch_id_code != null) {
            layout_watch_id_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyDesActivity_.this.onWatchClick(view);
                }
            });
        }
        if (layout_watch_photo_cert != null) {
            layout_watch_photo_cert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyDesActivity_.this.onWatchClick(view);
                }
            });
        }
        // Both init calls run only after every field and listener above is set, so they can use
        // the bound views.
        initDrawerView();
        initViewData();
    }

    private void injectExtras_() {
        // getExtras returns null when the Intent has no extras, which is why the null check
        // follows.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!=null) {
            // When the key is absent, mUserAvatar keeps whatever value it already had.
            if (extras_.containsKey(M_USER_AVATAR_EXTRA)) {
                this.mUserAvatar = ((UserAvatar) extras_.getSerializable(M_USER_AVATAR_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras here lets a new Intent replace mUserAvatar; the views are not
        // rebound, so the screen does not refresh by this call alone.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder holding the target class and the launch source; a Fragment constructor
     * records that fragment so results go back to it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<PhoteModifyDesActivity_.IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PhoteModifyDesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for building the Intent.
            super(fragment.getActivity(), PhoteModifyDesActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PhoteModifyDesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Source precedence: support fragment, then platform fragment, then an Activity
            // context, then any other context; the support fragment call does not pass
            // lastOptions.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the request code is
                        // dropped and a plain start is used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain further calls after the start.
            return new PostActivityStarter(context);
        }

        public PhoteModifyDesActivity_.IntentBuilder_ mUserAvatar(UserAvatar mUserAvatar) {
            // Stores the avatar under M_USER_AVATAR_EXTRA, and injectExtras_ reads it back with
            // getSerializable.
            return super.extra(M_USER_AVATAR_EXTRA, mUserAvatar);
        }
    }
}
