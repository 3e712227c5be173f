/*
 * Extends ChatMsgGroupActivity1 with AndroidAnnotations wiring: it inflates
 * R.layout.activity_chat_msg, binds the drawer, title bar, message list, chat input, send, emoji,
 * voice, picture and pull-to-refresh views to fields, and attaches click listeners. Drawer entries
 * go to onDrawerMenuClick. The title back button, send button, emoji, voice, ib_mult, picture,
 * photograph and camera views all go to onViewClicked. The listener is registered with this
 * activity's notifier before super.onCreate, and the notification from setContentView runs
 * onViewChanged, which ends with initDrawerView and initViewData. No Intent extras are read, and
 * IntentBuilder_ has no extra setters.
 */
package com.elnenix.ok99.ui.activity.student.chat;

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

public final class ChatMsgGroupActivity1_ extends ChatMsgGroupActivity1
    implements HasViews, OnViewChangedListener {

  /**
   * Listeners registered while this notifier is the current one are called each time a content
   * view is set.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this activity's notifier current so init_ registers onto it; the previous notifier is
    // restored as soon as super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating here triggers onViewChanged; the view fields stay unset until this line runs.
    setContentView(R.layout.activity_chat_msg);
  }

  /**
   * Only registers the listener; this activity copies nothing from its Intent.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Every overload notifies after inflating, so setting content again rebinds all fields and calls
   * initDrawerView and initViewData again.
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

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  /**
   * Fields are assigned straight from findViewById; an id absent from the layout yields null, and
   * later only non-null views get a listener.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    titleBar = ((com.elnenix.ok99.ui.view.widget.TitleBar) hasViews.findViewById(R.id.title_bar));
    mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
    mRightDrawerLayout = ((android.view.ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
    mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
    mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
    mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
    mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
    mTitleBarBack = ((ImageView) hasViews.findViewById(R.id.title_bar_back));
    mTitleBarTitle = ((TextView) hasViews.findViewById(R.id.title_bar_title));
    mTitleOptionsImg = ((ImageView) hasViews.findViewById(R.id.title_options_img));
    mTitle = ((LinearLayout) hasViews.findViewById(R.id.title));
    mMsgList = ((MessageList) hasViews.findViewById(R.id.msg_list));
    mChatInput = ((ChatInputView) hasViews.findViewById(R.id.chat_input));
    mChatView = ((LinearLayout) hasViews.findViewById(R.id.chat_view));
    mChatEt = ((EditText) hasViews.findViewById(R.id.chat_et));
    mChatSend = ((Button) hasViews.findViewById(R.id.chat_send));
    mPicture = ((LinearLayout) hasViews.findViewById(R.id.ll_picture));
    ib_emoji = ((ImageButton) hasViews.findViewById(R.id.ib_emoji));
    ib_voice = ((ImageButton) hasViews.findViewById(R.id.ib_voice));
    ll_multimedia = ((LinearLayout) hasViews.findViewById(R.id.ll_multimedia));
    mChatVideo = ((RecordVoiceButton) hasViews.findViewById(R.id.tv_chat_video));
    mPtrLayout = ((PullToRefreshLayout) hasViews.findViewById(R.id.pull_to_refresh_layout));
    // These eight views stay local because each is needed only to attach a click listener.
    View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_about = hasViews.findViewById(R.id.layout_drawer_about);
    View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_home = hasViews.findViewById(R.id.layout_drawer_home);
    View view_mult = hasViews.findViewById(R.id.ib_mult);
    View view_photograph = hasViews.findViewById(R.id.ll_photograph);
    View view_camera = hasViews.findViewById(R.id.ll_camera);
    // The five drawer entries share onDrawerMenuClick, which receives the clicked View.
    if (view_logout != null) {
      view_logout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_help != null) {
      view_help.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_about != null) {
      view_about.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_setting != null) {
      view_setting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_home != null) {
      view_home.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onDrawerMenuClick(view);
        }
      });
    }
    // From here on, chat controls route to onViewClicked instead of the drawer handler;
    // mTitleBarBack, mChatSend, ib_emoji, mPicture and ib_voice are kept as fields and also get a
    // listener here.
    if (mTitleBarBack != null) {
      mTitleBarBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onViewClicked(view);
        }
      });
    }
    if (mChatSend != null) {
      mChatSend.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onViewClicked(view);
        }
      });
    }
    if (ib_emoji != null) {
      ib_emoji.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onViewClicked(view);
        }
      });
    }
    // view_mult is a local, so this listener is all that is bound for it.
    if (view_mult != null) {
      view_mult.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onViewClicked(view);
        }
      });
    }
    if (mPicture != null) {
      mPicture.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onViewClicked(view);
        }
      });
    }
    if (view_photograph != null) {
      view_photograph.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onViewClicked(view);
        }
      });
    }
    if (view_camera != null) {
      view_camera.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onViewClicked(view);
        }
      });
    }
    if (ib_voice != null) {
      ib_voice.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChatMsgGroupActivity1_.this.onViewClicked(view);
        }
      });
    }
    // Runs after all fields and listeners are set up, so both methods see the bound views.
    initDrawerView();
    initViewData();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, ChatMsgGroupActivity1_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ChatMsgGroupActivity1_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), ChatMsgGroupActivity1_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Picks the starter in order: support fragment, platform fragment, Activity context, then any
     * other Context.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // This path passes only the Intent and requestCode; lastOptions is passed on the other three
      // paths.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // startActivityForResult is an Activity method, so from any other Context requestCode
            // is dropped and the activity is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
