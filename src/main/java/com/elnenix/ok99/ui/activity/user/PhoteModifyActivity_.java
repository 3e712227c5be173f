/*
 * Subclass that callers start for the photo-change screen. It binds the layout's views to the
 * parent's fields, attaches click listeners that call the parent's handlers, and moves
 * dismissDialog to the main thread and startUploadPhoto to a background executor. onCreate
 * registers this activity with its own view-change notifier, and every setContentView overload
 * fires that notifier, which runs onViewChanged. The nested builder creates the Intent that starts
 * this class from a context, a framework fragment or a support fragment.
 */
package com.elnenix.ok99.ui.activity.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoteModifyActivity_ extends PhoteModifyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; it fires after each content view is set, so view lookups
     * run against the new layout.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one so the registration in init_ attaches to it, then
        // restores the previous notifier after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers onViewChanged, so the view fields and
        // initViewData are ready only from this point on.
        setContentView(R.layout.activity_phote_modify);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies the listener, so views are bound again whichever way the content
        // is set.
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
     * Entry points for building a start Intent. The fragment variants use the fragment's activity
     * as the context and keep the fragment so results can be delivered to it.
     */
    public static PhoteModifyActivity_.IntentBuilder_ intent(Context context) {
        return new PhoteModifyActivity_.IntentBuilder_(context);
    }

    public static PhoteModifyActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PhoteModifyActivity_.IntentBuilder_(fragment);
    }

    public static PhoteModifyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PhoteModifyActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the drawer views declared by the parent class, plus this screen's four label views
        // and its remark view; any id missing from the layout leaves its field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        tvPhotoAvatarName = ((TextView) hasViews.findViewById(R.id.tv_photo_avatar_name));
        tvPhotoSCName = ((TextView) hasViews.findViewById(R.id.tv_photo_sc_name));
        tvPhotoIdCardName = ((TextView) hasViews.findViewById(R.id.tv_photo_id_card_name));
        tvPhotoCerName = ((TextView) hasViews.findViewById(R.id.tv_photo_cer_name));
        tvPhotoRemark = ((TextView) hasViews.findViewById(R.id.cet_photo_remark));
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        View view_photo_avatar = hasViews.findViewById(R.id.layout_photo_avatar);
        View view_photo_sc = hasViews.findViewById(R.id.layout_photo_sc);
        View view_photo_id_card = hasViews.findViewById(R.id.layout_photo_id_card);
        View view_photo_cer = hasViews.findViewById(R.id.layout_photo_cer);
        View view_submit = hasViews.findViewById(R.id.btn_submit);
        // Listeners are attached only to views present in the layout. Drawer items call
        // onDrawerMenuClick, the four photo slots share onLayoutClick, and the submit button calls
        // onSubmitClick.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_photo_avatar!= null) {
            view_photo_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onLayoutClick(view);
                }
            });
        }
        if (view_photo_sc!= null) {
            view_photo_sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onLayoutClick(view);
                }
            });
        }
        if (view_photo_id_card!= null) {
            view_photo_id_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onLayoutClick(view);
                }
            });
        }
        if (view_photo_cer!= null) {
            view_photo_cer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onLayoutClick(view);
                }
            });
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoteModifyActivity_.this.onSubmitClick(view);
                }
            });
        }
        // Runs after all fields and listeners are set: the drawer is set up first, then
        // initViewData reads the account name.
        initDrawerView();
        initViewData();
    }

    @Override
    void dismissDialog() {
        // Posts the parent's dismiss to the main thread with no delay, so compression callbacks
        // can call it whatever thread they run on.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PhoteModifyActivity_.super.dismissDialog();
            }

        }
        , 0L);
    }

    @Override
    void startUploadPhoto() {
        // Runs the parent's upload step on the background executor with an empty id, no delay and
        // an empty serial key; any exception is passed to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    PhoteModifyActivity_.super.startUploadPhoto();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builder that starts this screen; extras and start options are collected by the base builder.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PhoteModifyActivity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, PhoteModifyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PhoteModifyActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), PhoteModifyActivity_.class);
            this.fragmentSupport = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Delivery prefers the support fragment, then the framework fragment, then an Activity
            // context. A context that is not an Activity cannot receive a result, so the screen is
            // started with startActivity and the request code is dropped.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
