/*
 * Runs MainInstitutionActivity with its view binding and click wiring. During onCreate it routes
 * view-change events to its own notifier and then sets the layout. Every setContentView override
 * fires that notifier, so onViewChanged looks up each view by id, hooks clicks to the parent's
 * handlers, and finally calls initDrawerView and initViewData. The static intent methods and the
 * nested IntentBuilder_ start this class from a Context or from either kind of Fragment.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.TextSwitchView;
import com.elnenix.ok99.ui.view.banner.AutoRollLayout;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainInstitutionActivity_
    extends MainInstitutionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registration made in init_ and is fired after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_ so the registration inside it lands on this activity's
        // notifier; the earlier notifier is restored after super.onCreate so later registrations
        // go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so views and initViewData become ready at
        // this point, and onResume, which runs later, finds them bound.
        setContentView(R.layout.activity_main_institution);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notifier fires after the parent call so that findViewById in onViewChanged sees the
        // new layout; the two overloads below do the same.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * Despite the parameter name, this overload takes the framework Fragment.
     */
    public static IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("deprecation")
    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The drawer fields come from the base drawer activity and are bound here together with
        // this screen's own views.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mMainUserLocate = ((TextView) hasViews.findViewById(R.id.tv_main_locate));
        auto = ((AutoRollLayout) hasViews.findViewById(R.id.auto));
        linear_tsv = ((LinearLayout) hasViews.findViewById(R.id.linear_tsv));
        tsv = ((TextSwitchView) hasViews.findViewById(R.id.tsv));
        text_name = ((TextView) hasViews.findViewById(R.id.text_name));
        signcount = ((TextView) hasViews.findViewById(R.id.signcount));
        decimal_fee = ((TextView) hasViews.findViewById(R.id.decimal_fee));
        linear_newest = ((LinearLayout) hasViews.findViewById(R.id.linear_newest));
        main_image = ((ImageView) hasViews.findViewById(R.id.main_image));
        contact = ((TextView) hasViews.findViewById(R.id.contact));
        mechanism = ((TextView) hasViews.findViewById(R.id.mechanism));
        telephone = ((TextView) hasViews.findViewById(R.id.telephone));
        stuloginremark = ((TextView) hasViews.findViewById(R.id.stuloginremark));
        linear_my = ((LinearLayout) hasViews.findViewById(R.id.linear_my));
        layout_chat_ = ((LinearLayout) hasViews.findViewById(R.id.layout_chat_));
        communication = ((LinearLayout) hasViews.findViewById(R.id.communication));
        // The drawer menu views are kept only as locals because they are needed just to attach
        // listeners.
        View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);

        // Each listener is attached only if the layout has that id, so a missing item leaves its
        // handler unwired instead of throwing.
        if (view_layout_drawer_logout!= null) {
            view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainInstitutionActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_help!= null) {
            view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainInstitutionActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_about!= null) {
            view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainInstitutionActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_setting!= null) {
            view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainInstitutionActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        if (view_layout_drawer_home!= null) {
            view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainInstitutionActivity_.this.onDrawerMenuClick(view);
                }
            });
        }
        // These three forward to the parent's click methods, which are reached only through this
        // wiring.
        if (linear_my!= null) {
            linear_my.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainInstitutionActivity_.this.My_Core_Click(view);
                }
            });
        }
        if (layout_chat_ != null) {
            layout_chat_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainInstitutionActivity_.this.Chat_Click(view);
                }
            });
        }
        if (communication != null) {
            communication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainInstitutionActivity_.this.CommuniCationChatClick(view);
                }
            });
        }
        // Called last, after every field is set, so both init methods can use the bound views.
        initDrawerView();
        initViewData();
    }

    /**
     * Holds at most one fragment, set by the constructor used; startForResult checks it before
     * falling back to the context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MainInstitutionActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // fragment.getActivity() supplies the context, so the fragment must already be
            // attached when the builder is created.
            super(fragment.getActivity(), MainInstitutionActivity_.class);
            fragment_ = fragment;
        }


        @SuppressWarnings("deprecation")
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MainInstitutionActivity_.class);
            fragmentSupport_ = fragment;
        }


        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the framework fragment, then an Activity
            // context. A plain Context cannot receive a result, so that last case uses
            // startActivity and the requestCode is dropped.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
