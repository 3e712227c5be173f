/*
 * Binds the views of the my_core_activity layout to fields inherited from My_CoreActivity and
 * wires their clicks to its handler methods, with a nested builder for intents that open this
 * activity. onCreate swaps in this instance's notifier, registers the activity as a view-change
 * listener and runs the parent's onCreate before putting the previous notifier back. The
 * setContentView call that follows fires that notifier, which runs onViewChanged. onViewChanged
 * looks up each view, attaches its listener and then calls initDrawerView and initViewData, so
 * those two run only once every field is bound.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class My_CoreActivity_ extends My_CoreActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance and fired by all three setContentView overloads; onCreate makes it
     * the current notifier only for the span of init_ and super.onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle bundle)
    {
        // The returned notifier is kept so it can be restored on the next-but-one line, because
        // registration in init_ goes to whichever notifier is current.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        // Restored before setContentView, so later registrations elsewhere do not land on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Inflating the layout triggers notifyViewChanged, which is what populates the view
        // fields; before this line they are not bound by this class.
        setContentView(R.layout.my_core_activity);
    }

    private void init_(Bundle bundle)
    {
        // Called while onViewChangedNotifier_ is the current notifier, so this activity becomes a
        // listener of its own notifier and receives onViewChanged after each setContentView.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload lets the parent set the content first, then notifies listeners so the fields
     * are rebound against the new hierarchy.
     */
    public void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The three factories differ only in what starts the activity later: a plain context, a
     * platform fragment or a support fragment, as chosen in startForResult.
     */
    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new IntentBuilder_(fragment);
    }

    /**
     * Receives the activity itself as HasViews. Each lookup yields null when the current layout
     * lacks that id, and a null field simply gets no listener.
     */
    public void onViewChanged(HasViews hasviews)
    {
        titleBar = (TitleBar)hasviews.findViewById(R.id.title_bar);
        mDrawerLayout = (DrawerLayout)hasviews.findViewById(R.id.layout_drawer);
        mRightDrawerLayout = (ViewGroup)hasviews.findViewById(R.id.layout_drawer_navigation_right_view);
        mDrawerUserImg = (ImageView)hasviews.findViewById(R.id.iv_drawer_user_img);
        mDrawerUserName = (TextView)hasviews.findViewById(R.id.tv_drawer_user_name);
        mDrawerUserMobile = (TextView)hasviews.findViewById(R.id.tv_drawer_user_mobile);
        mDrawerUserClass = (TextView)hasviews.findViewById(R.id.tv_drawer_user_class);
        mMainUserImg = (ImageView)hasviews.findViewById(R.id.iv_main_user_img);
        my_name = (TextView)hasviews.findViewById(R.id.my_name);
        text_menu_todo = (TextView)hasviews.findViewById(R.id.text_menu_todo);
        text_menu_user = (TextView)hasviews.findViewById(R.id.text_menu_user);
        text_menu_modify_pwd = (TextView)hasviews.findViewById(R.id.text_menu_modify_pwd);
        text_phote_modify = (TextView)hasviews.findViewById(R.id.text_phote_modify);
        text_my_class = (TextView)hasviews.findViewById(R.id.text_my_class);
        text_my_select_class = (TextView)hasviews.findViewById(R.id.text_my_select_class);
        text_my_unit = (TextView)hasviews.findViewById(R.id.text_my_unit);
        text_all_bind_detail = (TextView)hasviews.findViewById(R.id.text_all_bind_detail);
        text_apply_bind = (TextView)hasviews.findViewById(R.id.text_apply_bind);
        text_notice = (TextView)hasviews.findViewById(R.id.text_notice);
        text_train_notice = (TextView)hasviews.findViewById(R.id.text_train_notice);
        text_notice_received = (TextView)hasviews.findViewById(R.id.text_notice_received);
        text_question_mine = (TextView)hasviews.findViewById(R.id.text_question_mine);
        text_question_want = (TextView)hasviews.findViewById(R.id.text_question_want);
        text_pay_invoice = (TextView)hasviews.findViewById(R.id.text_pay_invoice);
        text_invoice_template = (TextView)hasviews.findViewById(R.id.text_invoice_template);
        linear_main = (LinearLayout)hasviews.findViewById(R.id.linear_main);
        layout_chat_ = (LinearLayout)hasviews.findViewById(R.id.layout_chat_);
        communication = (LinearLayout)hasviews.findViewById(R.id.communication);
        image_my_set_up = (ImageView)hasviews.findViewById(R.id.image_my_set_up);
        train_follow_tv = (TextView)hasviews.findViewById(R.id.train_follow_tv);
        // These five drawer entries are kept as locals because only their clicks matter; all route
        // to onDrawerMenuClick, which is handed the clicked view.
        View view = hasviews.findViewById(R.id.layout_drawer_logout);
        View view1 = hasviews.findViewById(R.id.layout_drawer_help);
        View view2 = hasviews.findViewById(R.id.layout_drawer_about);
        View view3 = hasviews.findViewById(R.id.layout_drawer_setting);
        View homeView = hasviews.findViewById(R.id.layout_drawer_home);
        // Every listener below is guarded the same way, so a layout missing any of these ids binds
        // without throwing.
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onDrawerMenuClick(view4);
                }

            });
        if(view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onDrawerMenuClick(view4);
                }

            });
        if(view2 != null)
            view2.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onDrawerMenuClick(view4);
                }

            });
        if(view3 != null)
            view3.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onDrawerMenuClick(view4);
                }

            });
        if(homeView != null)
            homeView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onDrawerMenuClick(view4);
                }

            });
        // From here each view has its own dedicated handler, unlike the shared drawer handler
        // above.
        if(train_follow_tv != null)
            train_follow_tv.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    Train_FollowClick(view4);
                }

            });
        if(linear_main != null)
            linear_main.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    MainStudentClick(view4);
                }

            });
        if(image_my_set_up != null)
            image_my_set_up.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    My_Set_Up_Click(view4);
                }

            });
        if(mMainUserImg != null)
            mMainUserImg.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onUserAvatarClick(view4);
                }

            });
        if(text_menu_todo != null)
            text_menu_todo.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onMenuTodoClick(view4);
                }

            });
        if(text_menu_user != null)
            text_menu_user.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onMenuUserClick(view4);
                }

            });
        if(text_menu_modify_pwd != null)
            text_menu_modify_pwd.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onMenuModifyPwdClick(view4);
                }

            });
        if(text_phote_modify != null)
            text_phote_modify.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onPhotoModifyClick(view4);
                }

            });
        if(text_my_class != null)
            text_my_class.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onMyClassClick(view4);
                }

            });
        if(text_my_select_class != null)
            text_my_select_class.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onMySelectClassClick(view4);
                }

            });
        if(text_my_unit != null)
            text_my_unit.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onMyUnitClick(view4);
                }

            });
        if(text_all_bind_detail != null)
            text_all_bind_detail.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onAllBindDetailClick(view4);
                }

            });
        if(text_apply_bind != null)
            text_apply_bind.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onApplyBindClick(view4);
                }

            });
        if(text_notice != null)
            text_notice.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onNoticeClick(view4);
                }

            });
        if(text_train_notice != null)
            text_train_notice.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onTrainNoticeClick(view4);
                }

            });
        if(text_notice_received != null)
            text_notice_received.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onMenuReceiveMessageClick(view4);
                }

            });
        if(text_question_mine != null)
            text_question_mine.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onQuestionMineClick(view4);
                }

            });
        if(text_question_want != null)
            text_question_want.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onQuestionWantClick(view4);
                }

            });
        if(text_pay_invoice != null)
            text_pay_invoice.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onPayInvoiceClick(view4);
                }

            });
        if(text_invoice_template != null)
            text_invoice_template.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onInvoiceTemplateClick(view4);
                }

            });
        if(layout_chat_ != null)
            layout_chat_.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    onLayoutChatClick(view4);
                }

            });
        if(communication != null)
            communication.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view4)
                {
                    CommuniCationChatClick(view4);
                }

            });
        // Placed last so both initializers can rely on every field and click listener above
        // already being set.
        initDrawerView();
        initViewData();
    }


    /**
     * Builds the intent targeting My_CoreActivity_ and remembers which fragment, if any, should
     * launch it, so the result returns to that fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on the constructor used; with the
         * context constructor both stay null.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public PostActivityStarter startForResult(int i)
        {
            // Picks the launcher in this order: support fragment, platform fragment, an Activity
            // context, and otherwise a plain startActivity, which passes no request code, so the
            // code i is not used.
            if(fragmentSupport_ != null)
                fragmentSupport_.startActivityForResult(intent, i);
            else
            if(fragment_ != null)
                fragment_.startActivityForResult(intent, i, lastOptions);
            else
            if(context instanceof Activity)
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            else
                context.startActivity(intent, lastOptions);
            // Wraps the builder's context so transition animations can be chained after the start.
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(Context context)
        {
            super(context, My_CoreActivity_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            // The fragment must already be attached, because its activity becomes the builder's
            // context and is also used by the Activity fallback.
            super(fragment.getActivity(), My_CoreActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment)
        {
            super(fragment.getActivity(), My_CoreActivity_.class);
            // Only this reference is consulted by startForResult, which checks it before
            // fragment_.
            fragmentSupport_ = fragment;
        }
    }

}
