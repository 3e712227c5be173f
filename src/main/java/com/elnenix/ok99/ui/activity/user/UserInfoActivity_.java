/*
 * Adds view binding and click wiring on top of UserInfoActivity, and supplies a builder for
 * starting it. onCreate registers this instance on its own OnViewChangedNotifier, then sets the
 * activity_user_info layout. Each setContentView override fires that notifier, which calls
 * onViewChanged. That method binds the drawer and title fields, sends drawer clicks to
 * onDrawerMenuClick and sends the six info entries to onViewClick, then calls initDrawerView and
 * initViewData.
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoActivity_
  extends UserInfoActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Notifier owned by this instance; all setContentView overrides fire it so the view wiring runs
   * whichever overload is used.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this notifier current while super.onCreate runs, and keeps the old one so it can be
    // restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Must run after the swap above so this activity registers on its own notifier.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Set after the previous notifier is restored; the override below turns this into the first
    // onViewChanged call.
    setContentView(R.layout.activity_user_info);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after super.setContentView ensures the inflated views exist before onViewChanged
    // looks them up.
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
   * Overloads pick the IntentBuilder_ constructor matching the caller type, and that choice later
   * governs startForResult.
   */
  public static UserInfoActivity_.IntentBuilder_ intent(Context context) {
    return new UserInfoActivity_.IntentBuilder_(context);
  }

  public static UserInfoActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new UserInfoActivity_.IntentBuilder_(fragment);
  }

  public static UserInfoActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new UserInfoActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById results are assigned directly, so a field becomes null if this layout lacks the
    // id.
    titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
    mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
    mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
    mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
    mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
    mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
    mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
    // Clickable views used only for listener setup are kept in locals rather than fields.
    View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_about = hasViews.findViewById(R.id.layout_drawer_about);
    View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_home = hasViews.findViewById(R.id.layout_drawer_home);
    // These six ids match the cases in UserInfoActivity.onViewClick; the view passed along lets
    // that switch tell the entries apart.
    View view_base = hasViews.findViewById(R.id.ob_info_base);
    View view_email = hasViews.findViewById(R.id.ob_info_email);
    View view_avatar = hasViews.findViewById(R.id.ob_info_avatar);
    View view_auth = hasViews.findViewById(R.id.ob_info_auth);
    View view_change_pwd = hasViews.findViewById(R.id.ob_info_change_pwd);
    View view_cer = hasViews.findViewById(R.id.ob_info_cer);
    // Each listener is attached only when its view exists; every drawer entry shares
    // onDrawerMenuClick.
    if (view_logout!= null) {
      view_logout.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_help!= null) {
      view_help.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_about!= null) {
      view_about.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_setting!= null) {
      view_setting.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_home!= null) {
      view_home.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onDrawerMenuClick(view);
        }

      }
      );
    }
    // All six info entries share one handler, onViewClick, which picks the destination screen by
    // view id.
    if (view_base!= null) {
      view_base.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onViewClick(view);
        }

      }
      );
    }
    if (view_email!= null) {
      view_email.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onViewClick(view);
        }

      }
      );
    }
    if (view_avatar!= null) {
      view_avatar.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onViewClick(view);
        }

      }
      );
    }
    if (view_auth!= null) {
      view_auth.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onViewClick(view);
        }

      }
      );
    }
    if (view_change_pwd!= null) {
      view_change_pwd.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onViewClick(view);
        }

      }
      );
    }
    if (view_cer!= null) {
      view_cer.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onViewClick(view);
        }

      }
      );
    }
    // Called only after all fields are bound and listeners attached, so the drawer setup and
    // initViewData can use the views.
    initDrawerView();
    initViewData();
  }

  /**
   * Builds an Intent for UserInfoActivity_ and records whether it came from a Context, a framework
   * Fragment or a support Fragment.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<UserInfoActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, UserInfoActivity_.class);
    }

    /**
     * Uses the fragment's host activity as the Context and keeps the fragment so a result can be
     * routed back to it.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), UserInfoActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), UserInfoActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Tries the support fragment, then the framework fragment, then an Activity context. Only as a
     * last resort does it fall back to startActivity, where requestCode has no effect. The
     * support-fragment path omits lastOptions.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(this.intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(this.intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // The returned PostActivityStarter wraps the builder's context regardless of which launch
      // path ran.
      return new PostActivityStarter(context);
    }

  }

}
