/*
 * Binds MainCompanyActivity to the main_company layout and gives callers a builder for launching
 * it. onCreate makes this instance's OnViewChangedNotifier current and registers the activity with
 * it. It then runs the parent onCreate, puts the previous notifier back and sets the layout. Every
 * setContentView overload fires the notifier, which calls onViewChanged: that method assigns the
 * parent classes' view fields by id, attaches click handlers to whichever views exist, and only
 * then runs initDrawerView and initViewData. IntentBuilder_ chooses who starts the activity: a
 * support fragment, a platform fragment, an Activity or a plain Context.
 */
package com.elnenix.ok99.ui.activity.company;

import android.app.Activity;
import android.app.Fragment;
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

public final class MainCompanyActivity_
        extends MainCompanyActivity
        implements HasViews, OnViewChangedListener
{


    /**
     * Per-instance notifier: it collects listeners only while it is current during onCreate, and
     * the setContentView overrides fire it afterwards.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    @Override

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current before, so it can be restored
        // once this activity's setup is done; registrations made in between land on
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run while onViewChangedNotifier_ is current, otherwise the activity would
        // register with some other notifier and onViewChanged would never fire from this one.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring here keeps registrations made after onCreate from attaching to this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged and thus onViewChanged, so fields are
        // bound and initViewData has run by the time onCreate returns.
        setContentView(R.layout.main_company);
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this activity to whichever notifier onCreate made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the view tree is replaced, so fields are re-bound and listeners
     * re-attached against the new content every time setContentView is called.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Same rebinding rule as the layout-id overload, for callers that supply a view and its
     * params.
     */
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
     * Launch entry points: the Context form starts from that context, while the fragment forms let
     * a result come back to the fragment; call start() or startForResult(code) on the returned
     * builder.
     */
    public static MainCompanyActivity_.IntentBuilder_ intent(Context context) {
        return new MainCompanyActivity_.IntentBuilder_(context);
    }

    public static MainCompanyActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MainCompanyActivity_.IntentBuilder_(fragment);
    }

    public static MainCompanyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MainCompanyActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * findViewById yields null for an id missing from the current layout, and a cast of null
     * succeeds, so any field here may end up null; each handler below is attached only after a
     * null check, so a missing view simply gets no handler.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // These first seven ids are the same title bar and drawer views MatterTodo_Company_ binds;
        // the rest belong to this screen's own content.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        layout_chat_ = ((LinearLayout) hasViews.findViewById(R.id.layout_chat_));
        mMainUserLocate = ((TextView) hasViews.findViewById(R.id.tv_main_locate));
        auto = ((AutoRollLayout) hasViews.findViewById(R.id.auto));
        tsv = ((TextSwitchView) hasViews.findViewById(R.id.tsv));
        main_image = ((ImageView) hasViews.findViewById(R.id.main_image));
        text_name = ((TextView) hasViews.findViewById(R.id.text_name));
        decimal_fee = ((TextView) hasViews.findViewById(R.id.decimal_fee));
        signcount = ((TextView) hasViews.findViewById(R.id.signcount));
        mechanism = ((TextView) hasViews.findViewById(R.id.mechanism));
        contact = ((TextView) hasViews.findViewById(R.id.contact));
        telephone = ((TextView) hasViews.findViewById(R.id.telephone));
        linear_tsv = ((LinearLayout) hasViews.findViewById(R.id.linear_tsv));
        linear_newest = ((LinearLayout) hasViews.findViewById(R.id.linear_newest));
        communication = ((LinearLayout) hasViews.findViewById(R.id.communication));
        text_more = ((TextView) hasViews.findViewById(R.id.text_more));
        stuloginremark = ((TextView) hasViews.findViewById(R.id.stuloginremark));
        text_title = ((TextView) hasViews.findViewById(R.id.text_title));
        tv_follow = ((TextView) hasViews.findViewById(R.id.tv_follow));
        text_stuloginremark = ((TextView) hasViews.findViewById(R.id.text_stuloginremark));
        linear_stuloginremark = ((LinearLayout) hasViews.findViewById(R.id.linear_stuloginremark));
        linear_stuloginremark_bt = ((LinearLayout) hasViews.findViewById(R.id.linear_stuloginremark_bt));
        // These views need only click handlers, so they stay local instead of becoming fields.
        View view_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
        View linear_my = hasViews.findViewById(R.id.linear_my);
        View view = hasViews.findViewById(R.id.layout_main_locate);
        // All five drawer entries call onDrawerMenuClick, and the clicked view passed to it is
        // what tells them apart.
        if (view_drawer_logout!= null) {
            view_drawer_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainCompanyActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_help!= null) {
            view_drawer_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainCompanyActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_about!= null) {
            view_drawer_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainCompanyActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_setting!= null) {
            view_drawer_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainCompanyActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        if (view_drawer_home!= null) {
            view_drawer_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainCompanyActivity_.this.onDrawerMenuClick(view);
                }

            });
        }
        // layout_chat_ and communication are fields assigned above, while linear_my and the locate
        // view are locals; each of the four maps to its own handler.
        if (layout_chat_!= null) {
            layout_chat_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainCompanyActivity_.this.onLayoutChatClick(view);
                }

            });
        }
        if (communication!= null) {
            communication.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainCompanyActivity_.this.CommuniCationChatClick(view);
                }

            });
        }
        if (linear_my!= null) {
            linear_my.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainCompanyActivity_.this.My_Core_Click(view);
                }

            });
        }
        if (view!= null) {
            // The onClick parameter named view shadows the local of the same name; it is the
            // clicked view, which here is the layout_main_locate view itself.
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainCompanyActivity_.this.onLocateClick(view);
                }

            });
        }
        // Called last so both setup methods see every field bound and every handler attached;
        // initDrawerView runs before initViewData.
        initDrawerView();
        initViewData();
    }

    /**
     * Each constructor sets at most one of fragment_ and fragmentSupport_; the fragment forms use
     * the fragment's getActivity() as the builder's context.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<MainCompanyActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MainCompanyActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), MainCompanyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MainCompanyActivity_.class);
            fragmentSupport_ = fragment;
        }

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
            // Returned with the builder's context whichever branch started the activity.
            return new PostActivityStarter(context);
        }

    }

}
