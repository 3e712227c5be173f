/*
 * Sets up the student main screen on top of MainStudentActivity, using the view-binding pattern of
 * AndroidAnnotations. onCreate installs this instance's notifier and registers the activity as a
 * listener while the superclass initializes. It then inflates the layout, and each setContentView
 * override fires the notifier. That calls onViewChanged, which fills the inherited view fields,
 * attaches click handlers and finally runs the superclass's initDrawerView and initViewData. The
 * nested IntentBuilder_ builds intents that launch this class from a Context, a platform Fragment
 * or a support Fragment.
 */
package com.elnenix.ok99.ui.activity;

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

public final class MainStudentActivity_
  extends MainStudentActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Holds the listeners registered while onCreate runs; each setContentView overload fires it once
   * the content view is in place.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes this instance's notifier the current static one and returns the one it
    // replaced, so the registration in init_ goes to this activity's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    // The superclass's onCreate runs while this notifier is still current, so any listener it
    // registers through the static call also lands here.
    super.onCreate(savedInstanceState);
    // Restoring the previous notifier keeps registrations made after this point from going into
    // this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is inflated only after super.onCreate has finished, so view binding in
    // onViewChanged sees a fully initialized superclass.
    setContentView(R.layout.activity_main_menu);
  }

  private void init_(Bundle savedInstanceState) {
    // This must happen before any setContentView call; with no listener registered,
    // notifyViewChanged would reach nobody and onViewChanged would never run.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Fires after the layout is attached, so findViewById inside onViewChanged can find the
    // inflated views.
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
   * Static entry points; callers chain options on the returned builder and then call start or
   * startForResult.
   */
  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(android.app.Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each field receives the result of findViewById, which is null when the layout lacks that id;
    // the listener blocks below check for null before use.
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
    linear_my = ((LinearLayout) hasViews.findViewById(R.id.linear_my));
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
    // These views are needed only to attach click handlers, so they stay local instead of becoming
    // fields.
    View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
    View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
    View view_layout_main_locate = hasViews.findViewById(R.id.layout_main_locate);
    // The null check means a layout without this id simply gets no handler instead of throwing.
    if (view_layout_drawer_logout!= null) {
      // All five drawer entries go to the same onDrawerMenuClick, which receives the clicked view
      // and can tell the entries apart by its id.
      view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainStudentActivity_ .this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_layout_drawer_help!= null) {
      view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainStudentActivity_ .this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_layout_drawer_about!= null) {
      view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainStudentActivity_ .this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_layout_drawer_setting!= null) {
      view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainStudentActivity_ .this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_layout_drawer_home!= null) {
      view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainStudentActivity_ .this.onDrawerMenuClick(view);
        }

      }
      );
    }
    // The remaining blocks route clicks to separate superclass handlers, one per view, with the
    // same null guard.
    if (tv_follow!= null) {
      tv_follow.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainStudentActivity_ .this.Follw_Click(view);
        }

      }
      );
    }
    if (tsv!= null) {
      tsv.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainStudentActivity_ .this.Tsv_Click(view);
        }

      }
      );
    }
    if (view_layout_main_locate!= null) {
      view_layout_main_locate.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainStudentActivity_ .this.onLocateClick(view);
        }

      }
      );
    }
    if (linear_my!= null) {
      linear_my.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          MainStudentActivity_ .this.My_Core_Click(v);
        }

      }
      );
    }
    if (layout_chat_!= null) {
      layout_chat_.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainStudentActivity_ .this.onLayoutChatClick(view);
        }

      }
      );
    }
    if (text_more!= null) {
      text_more.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          MainStudentActivity_ .this.MoreClick(v);
        }

      }
      );
    }
    if (communication!= null) {
      communication.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          MainStudentActivity_ .this.CommuniCationChatClick(v);
        }

      }
      );
    }
    // Runs after every field is assigned and every handler attached, so both init methods see
    // bound fields, or null where a view was missing.
    initDrawerView();
    initViewData();
  }

  /**
   * Wraps the intent for this activity and remembers which fragment, if any, created it, so
   * startForResult can deliver the result back to that fragment.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, MainStudentActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      // The fragment's host activity serves as the context, so the fragment needs to be attached
      // when the builder is created.
      super(fragment.getActivity(), MainStudentActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), MainStudentActivity_.class);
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
          if ((context) instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Wraps the same context so the caller can chain follow-up steps after the launch.
      return new PostActivityStarter(context);
    }

  }

}
