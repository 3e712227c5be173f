/*
 * Subclass of UserInfoContactMobileActivity that binds layout views into the parent's fields and
 * connects its click handlers, using the AndroidAnnotations view-change notifier. onCreate makes
 * this instance's notifier current while the activity registers itself as a listener, then sets
 * the layout. Each of the three setContentView overrides fires notifyViewChanged, which calls
 * onViewChanged. That method looks up each view by id and attaches listeners to the views that
 * exist, and only then runs initDrawerView and initViewData. The static intent methods return an
 * IntentBuilder_ that starts this class from a Context, a platform Fragment or a support Fragment.
 */
package com.elnenix.ok99.ui.activity.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.View.OnClickListener;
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

public final class UserInfoContactMobileActivity_
  extends com.elnenix.ok99.ui.activity.user.UserInfoContactMobileActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Belongs to this instance. It holds the listeners registered while it is the current static
   * notifier, and it is told to notify them after each setContentView.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this instance's notifier as the current one and keeps the old one, so registrations
    // made in init_ and during super.onCreate go to this activity's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Must run while the swap is in place, because registerOnViewChangedListener adds to whichever
    // notifier is current at that moment.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts the previous notifier back so that later registrations elsewhere are not captured by
    // this activity.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating here reaches the override below, which notifies listeners and binds the fields, so
    // binding happens only after super.onCreate has returned.
    setContentView(R.layout.activity_user_info_change_contact_mobile);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Each overload lets Activity install the content first and notifies afterwards, so lookups find
   * real views; setting content again rebinds every field to the new views.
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

  /**
   * Each entry point wraps its caller in an IntentBuilder_ aimed at this subclass, so the version
   * with bound views runs rather than the bare parent.
   */
  public static UserInfoContactMobileActivity_ .IntentBuilder_ intent(Context context) {
    return new UserInfoContactMobileActivity_ .IntentBuilder_(context);
  }

  public static UserInfoContactMobileActivity_ .IntentBuilder_ intent(Fragment fragment) {
    return new UserInfoContactMobileActivity_ .IntentBuilder_(fragment);
  }

  public static UserInfoContactMobileActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new UserInfoContactMobileActivity_ .IntentBuilder_(supportFragment);
  }

  /**
   * Receives this activity as the HasViews source. Fields are assigned straight from findViewById,
   * so an id missing from the layout leaves that field null, while the listener blocks below skip
   * missing views.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
    mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
    mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
    mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
    mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
    mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
    mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
    tvUserContactMobile = ((TextView) hasViews.findViewById(R.id.tv_user_contact_mobile));
    tvUserAuthCode = ((TextView) hasViews.findViewById(R.id.cet_user_contact_auth_code));
    // The same view_user_send_auth_code view is kept in tvUserAuthGet and also gets the send-code
    // click handler below.
    tvUserAuthGet = ((TextView) hasViews.findViewById(R.id.view_user_send_auth_code));
    {
      // All five drawer entries pass the clicked view itself to onDrawerMenuClick; that view is
      // the only argument the method receives.
      View view = hasViews.findViewById(R.id.layout_drawer_logout);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoContactMobileActivity_.this.onDrawerMenuClick(view);
          }

        });
      }
    }
    {
      View view = hasViews.findViewById(R.id.layout_drawer_help);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoContactMobileActivity_.this.onDrawerMenuClick(view);
          }

        });
      }
    }
    {
      View view = hasViews.findViewById(R.id.layout_drawer_about);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoContactMobileActivity_.this.onDrawerMenuClick(view);
          }

        });
      }
    }
    {
      View view = hasViews.findViewById(R.id.layout_drawer_setting);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoContactMobileActivity_.this.onDrawerMenuClick(view);
          }

        });
      }
    }
    {
      View view = hasViews.findViewById(R.id.layout_drawer_home);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoContactMobileActivity_.this.onDrawerMenuClick(view);
          }

        });
      }
    }
    {
      // Both views are looked up before either listener is set; the send-code handler ignores the
      // clicked view, while submit passes it on.
      View view = hasViews.findViewById(R.id.btn_submit);
      View view1 = hasViews.findViewById(R.id.view_user_send_auth_code);
      if (view1!= null) {
        view1.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoContactMobileActivity_.this.onSendAuthCodeClick();
          }

        });
      }
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoContactMobileActivity_.this.onSubmitClick(view);
          }

        });
      }
    }
    // Runs after every field and listener is set, drawer first and then screen data, so both can
    // read bound views.
    initDrawerView();
    initViewData();
  }

  /**
   * Builds intents that target this class; the context, intent and lastOptions fields it uses come
   * from ActivityIntentBuilder.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<UserInfoContactMobileActivity_.IntentBuilder_>
  {

    /**
     * The matching constructor sets at most one of these, and startForResult checks them so that a
     * fragment caller launches, and gets the result, itself.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, UserInfoContactMobileActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // Uses the fragment's host activity as the context; getActivity() returns null for a
      // fragment that is not attached.
      super(fragment.getActivity(), UserInfoContactMobileActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), UserInfoContactMobileActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Picks the launcher in a fixed order: support fragment, then platform fragment, then an
     * Activity context, and otherwise a plain start.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        // The support-fragment call takes only the intent and request code; lastOptions is not
        // passed on this path.
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          // An Activity context can receive the result, so the request code is used through
          // ActivityCompat together with the options.
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // Any other context cannot take a result, so requestCode is not used and the activity
            // is simply started with the options.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Handed back to the caller, wrapping the same context that started the activity.
      return new PostActivityStarter(context);
    }

  }

}
