/*
 * Extends SendNoticeActivity to bind its form and drawer views, route their clicks to the parent's
 * handlers and provide a builder for launching it. onCreate installs its own view-change notifier,
 * registers itself, runs the parent's onCreate, restores the previous notifier and then sets the
 * layout, which fires onViewChanged. onViewChanged assigns every view field, attaches listeners to
 * the views present and then calls initDrawerView and initViewData. IntentBuilder_ decides which
 * host starts the activity and so where its result is delivered.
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

@SuppressWarnings({ "unused", "ConstantConditions" })
public final class SendNoticeActivity_
    extends SendNoticeActivity
    implements HasViews, OnViewChangedListener
{

    // Collects the listener registered in init_; each setContentView variant asks it to call
    // onViewChanged.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ goes to whichever notifier is current, so this one is
        // swapped in first and the earlier one restored after super.onCreate, keeping other
        // objects' registrations out of it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Only after this call are the view fields bound and initViewData run, so the parent's
        // onCreate cannot rely on them.
        setContentView(R.layout.activity_send_notice);
    }

    // Registers this activity only; no extras are injected, so values such as UserTrainInfo are
    // read later from getIntent() by the parent.
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Calling any variant again rebinds all fields, attaches fresh listeners and reruns
    // initDrawerView and initViewData.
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

    // The overloads only choose the launching host; startForResult uses it to pick where the
    // result goes.
    public static SendNoticeActivity_ .IntentBuilder_ intent(Context context) {
        return new SendNoticeActivity_ .IntentBuilder_(context);
    }

    public static SendNoticeActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SendNoticeActivity_ .IntentBuilder_(fragment);
    }

    public static SendNoticeActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SendNoticeActivity_ .IntentBuilder_(supportFragment);
    }

    // Fields get whatever findViewById returns, null for ids absent from the layout; clickable
    // views are null-checked before a listener is attached.
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // Form fields read by OnClickSendNotice and the pickers; line3 and rl_class are the
        // divider and row that OnReciveTypeClick shows only for receive type 4.
        et_title = ((EditText) hasViews.findViewById(R.id.et_title_send_notice));
        et_linkurl = ((EditText) hasViews.findViewById(R.id.et_linkurl));
        ob_is_allow_reply = ((OptionBar2) hasViews.findViewById(R.id.ob_is_allow_reply));
        ob_recive_type = ((OptionBar2) hasViews.findViewById(R.id.ob_recive_type));
        ob_is_hot = ((OptionBar2) hasViews.findViewById(R.id.ob_is_hot));
        line3 = hasViews.findViewById(R.id.line3);
        tv_class = ((TextView) hasViews.findViewById(R.id.tv_class));
        rl_class = ((RelativeLayout) hasViews.findViewById(R.id.rl_class));
        et_content_send_notice = ((EditText) hasViews.findViewById(R.id.et_content_send_notice));
        tv_send_notice = ((TextView) hasViews.findViewById(R.id.tv_send_notice));
        // The drawer entries and btn_class are held only locally, since they need nothing beyond a
        // click listener.
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View btn_class = hasViews.findViewById(R.id.btn_class);
        // All five drawer entries share onDrawerMenuClick, which gets the clicked view to tell
        // them apart.
        if (view_drawer_logout!= null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_help!= null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_about!= null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_setting!= null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_drawer_home!= null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // btn_class opens the class picker; its handler takes no view argument.
        if (btn_class!= null) {
            btn_class.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.OnClickClass();
                }

            }
            );
        }
        // The option bars pass the clicked view on, though their handlers act on the bound fields
        // set above.
        if (ob_is_allow_reply!= null) {
            ob_is_allow_reply.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.OnAllowClick(view);
                }

            }
            );
        }
        if (ob_recive_type!= null) {
            ob_recive_type.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.OnReciveTypeClick(view);
                }

            }
            );
        }
        if (ob_is_hot!= null) {
            ob_is_hot.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.OnIsHotClick(view);
                }

            }
            );
        }
        // Sending is wired to tv_send_notice, a TextView, rather than a Button.
        if (tv_send_notice!= null) {
            tv_send_notice.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SendNoticeActivity_.this.OnClickSendNotice();
                }

            }
            );
        }
        // Runs after all bindings and listeners; initViewData loads the user name that the send
        // request uses.
        initDrawerView();
        initViewData();
    }

    // The fragment constructors take the fragment's activity as context and keep the fragment so
    // it receives the result; there are no typed extra setters, so extras go through the generic
    // extra method.
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SendNoticeActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SendNoticeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SendNoticeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SendNoticeActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment, then the platform fragment, then an Activity context; any
         * other Context cannot get a result, so it just starts the activity and the request code
         * is lost. lastOptions is not passed on the support fragment path.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
            // The returned starter wraps the same context used for launching.
            return new PostActivityStarter(context);
        }

    }

}
