/*
 * A subclass of ChatMsgGroupActivity3 that binds the group message screen's views and handlers and
 * offers a builder that launches it. onCreate makes this instance's OnViewChangedNotifier current
 * during the parent's onCreate so that init_ registers on it, restores the earlier notifier, and
 * then sets the chat message layout. Each setContentView overload forwards to the parent and then
 * fires the notifier. onViewChanged then assigns the title bar, drawer, message list, input bar
 * and media widgets by id. Most input controls route clicks to onViewClicked and the drawer rows
 * to onDrawerMenuClick; initDrawerView and initViewData run after every field is set.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.RecordVoiceButton;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatMsgGroupActivity3_ extends ChatMsgGroupActivity3 implements HasViews, OnViewChangedListener {

    /**
     * This activity owns this notifier. It is current only while the parent's onCreate runs, but
     * setContentView always fires it directly.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current before the swap so it can be restored once the
        // parent's onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier before setContentView does not stop onViewChanged,
        // because the overrides notify onViewChangedNotifier_ directly.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_chat_msg);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this activity on the notifier onCreate just made current, so its
        // notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent has set the content lets the lookups find the message
        // layout's views. A second setContentView call repeats every lookup and replaces the
        // listeners.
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
     * Static entry points that return a builder bound to the caller; callers add extras such as
     * GroupId and then call start.
     */
    public static ChatMsgGroupActivity3_.IntentBuilder_ intent(Context context) {
        return new ChatMsgGroupActivity3_.IntentBuilder_(context);
    }

    /**
     * A framework-fragment caller gets results in that fragment, provided it is attached when the
     * builder is made.
     */
    public static ChatMsgGroupActivity3_.IntentBuilder_ intent(Fragment fragment) {
        return new ChatMsgGroupActivity3_.IntentBuilder_(fragment);
    }

    public static ChatMsgGroupActivity3_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ChatMsgGroupActivity3_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null when the id is absent from the current layout. Each cast throws
        // ClassCastException if a view there has a different widget type.
        titleBar = (TitleBar) hasViews.findViewById(R.id.title_bar);
        mDrawerLayout = (DrawerLayout) hasViews.findViewById(R.id.layout_drawer);
        mRightDrawerLayout = (ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view);
        mDrawerUserImg = (ImageView) hasViews.findViewById(R.id.iv_drawer_user_img);
        mDrawerUserName = (TextView) hasViews.findViewById(R.id.tv_drawer_user_name);
        mDrawerUserMobile = (TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile);
        mDrawerUserClass = (TextView) hasViews.findViewById(R.id.tv_drawer_user_class);
        // Title bar parts: mTitleBarBack gets the onViewClicked listener below; the title text,
        // options image and container are only assigned here.
        mTitleBarBack = (ImageView) hasViews.findViewById(R.id.title_bar_back);
        mTitleBarTitle = (TextView) hasViews.findViewById(R.id.title_bar_title);
        mTitleOptionsImg = (ImageView) hasViews.findViewById(R.id.title_options_img);
        mTitle = (LinearLayout) hasViews.findViewById(R.id.title);
        // MessageList, ChatInputView and PullToRefreshLayout come from the imui library; the
        // message list is bound here, and the other fields hand it and its related views to the
        // parent.
        mMsgList = (MessageList) hasViews.findViewById(R.id.msg_list);
        mChatInput = (ChatInputView) hasViews.findViewById(R.id.chat_input);
        mChatView = (LinearLayout) hasViews.findViewById(R.id.chat_view);
        // Text input, send button, emoji and voice toggles, the multimedia panel and the
        // RecordVoiceButton make up the input bar.
        mChatEt = (EditText) hasViews.findViewById(R.id.chat_et);
        mChatSend = (Button) hasViews.findViewById(R.id.chat_send);
        mPicture = (LinearLayout) hasViews.findViewById(R.id.ll_picture);
        ib_emoji = (ImageButton) hasViews.findViewById(R.id.ib_emoji);
        ib_voice = (ImageButton) hasViews.findViewById(R.id.ib_voice);
        ll_multimedia = (LinearLayout) hasViews.findViewById(R.id.ll_multimedia);
        mChatVideo = (RecordVoiceButton) hasViews.findViewById(R.id.tv_chat_video);
        mPtrLayout = (PullToRefreshLayout) hasViews.findViewById(R.id.pull_to_refresh_layout);
        // Views needed only for their click listeners stay local: five drawer rows plus the
        // more-options, photograph and camera entries.
        View logoutView = hasViews.findViewById(R.id.layout_drawer_logout);
        View helpView = hasViews.findViewById(R.id.layout_drawer_help);
        View aboutView = hasViews.findViewById(R.id.layout_drawer_about);
        View settingView = hasViews.findViewById(R.id.layout_drawer_setting);
        View homeView = hasViews.findViewById(R.id.layout_drawer_home);
        View multView = hasViews.findViewById(R.id.ib_mult);
        View photographView = hasViews.findViewById(R.id.ll_photograph);
        View cameraView = hasViews.findViewById(R.id.ll_camera);
        // Null checks let a layout that lacks one of these ids skip that listener instead of
        // crashing. All five drawer rows share onDrawerMenuClick.
        if (logoutView != null) {
            logoutView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (helpView != null) {
            helpView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (aboutView != null) {
            aboutView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (settingView != null) {
            settingView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        if (homeView != null) {
            homeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDrawerMenuClick(view);
                }

            });
        }
        // The back arrow, send button, emoji toggle, ib_mult, picture, photograph, camera and
        // voice toggle all go to the single onViewClicked. It receives the clicked view so it can
        // distinguish them.
        if (mTitleBarBack != null) {
            mTitleBarBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }

            });
        }
        if (mChatSend != null) {
            mChatSend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }

            });
        }
        // ib_emoji and ib_voice are fields, so the parent can also reach them outside the click
        // path.
        if (ib_emoji != null) {
            ib_emoji.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }

            });
        }
        // ib_mult is looked up only here as multView and is not kept in a field.
        if (multView != null) {
            multView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }

            });
        }
        if (mPicture != null) {
            mPicture.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }

            });
        }
        if (photographView != null) {
            photographView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }

            });
        }
        if (cameraView != null) {
            cameraView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }

            });
        }
        if (ib_voice != null) {
            ib_voice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onViewClicked(view);
                }

            });
        }
        // Runs only after every lookup and listener above, so the parent's setup methods can rely
        // on the assigned fields.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the Intent for ChatMsgGroupActivity3_ and starts it from whichever caller created the
     * builder.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<ChatMsgGroupActivity3_.IntentBuilder_> {

        /**
         * Which fragment field is set depends on the constructor used; the Context constructor
         * sets neither, which leads startForResult to the context branch.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ChatMsgGroupActivity3_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The framework fragment's activity is the context for the Intent, so a detached
            // fragment would pass null here.
            super(fragment.getActivity(), ChatMsgGroupActivity3_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), ChatMsgGroupActivity3_.class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence, then a framework fragment, then an Activity
            // context. The support-fragment path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot get a result back, so the activity is
                        // simply started and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a PostActivityStarter wrapping the builder's context.
            return new PostActivityStarter(context);
        }
    }

}
