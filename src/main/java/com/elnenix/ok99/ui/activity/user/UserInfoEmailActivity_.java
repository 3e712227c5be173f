/*
 * Subclass of UserInfoEmailActivity that fills its @ViewById fields and wires its @Click methods
 * at runtime through the AndroidAnnotations notifier. During onCreate it makes its own notifier
 * current just long enough to register itself, then inflates the email layout. Each setContentView
 * override then notifies, and onViewChanged does the lookups. Once every field is set,
 * onViewChanged calls initDrawerView and then initViewData, where the parent reads AccountManager
 * and may finish. IntentBuilder_ starts this class from a Context, a platform Fragment or a
 * support Fragment, and for results it launches through whichever of these it was built from.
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
import com.elnenix.ok99.ui.view.widget.ValidationCode;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoEmailActivity_
  extends com.elnenix.ok99.ui.activity.user.UserInfoEmailActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Collects this activity as a listener during onCreate and later calls onViewChanged each time
   * content is set.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Keeps whatever notifier was current so it can be restored; without the swap, registration
    // would land in another notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Registers this activity as a listener while the notifier swap is in effect.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restores the notifier before inflating. Notification uses the instance field, so the restore
    // does not affect binding.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout id matches the parent's @EActivity value, and setting it here leads through the
    // override below into onViewChanged.
    setContentView(R.layout.activity_user_info_email);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Notifies only after super.setContentView returns, so every findViewById in onViewChanged
   * searches the newly installed content.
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
   * Callers use these to open the email screen; UserInfoContactMobileActivity_ uses its own
   * matching intent method in the same way.
   */
  public static UserInfoEmailActivity_ .IntentBuilder_ intent(Context context) {
    return new UserInfoEmailActivity_ .IntentBuilder_(context);
  }

  public static UserInfoEmailActivity_ .IntentBuilder_ intent(Fragment fragment) {
    return new UserInfoEmailActivity_ .IntentBuilder_(fragment);
  }

  public static UserInfoEmailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new UserInfoEmailActivity_ .IntentBuilder_(supportFragment);
  }

  /**
   * Binds all the parent's view fields, then its click methods, then runs setup. The order matters
   * because initViewData writes to these fields.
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
    // Here cet_user_mobile is the editable new-number field that both handlers read, not a display
    // of the stored number.
    tvUserMobile = ((TextView) hasViews.findViewById(R.id.cet_user_mobile));
    tvUserAuthCode = ((TextView) hasViews.findViewById(R.id.cet_user_auth_code));
    tvUserQQ = ((TextView) hasViews.findViewById(R.id.tv_user_qq));
    tvUserContactMobile = ((TextView) hasViews.findViewById(R.id.tv_user_contact_mobile));
    tvUserContactEmail = ((TextView) hasViews.findViewById(R.id.tv_user_contact_email));
    tvUserContactEmailStatus = ((TextView) hasViews.findViewById(R.id.tv_user_contact_email_auth_status));
    // Two separate inputs are bound: cet_local_auth_code for the drawn code and cet_user_auth_code
    // for the server code.
    tvUserContactEmailAuthCode = ((TextView) hasViews.findViewById(R.id.cet_local_auth_code));
    // Bound to the ValidationCode view whose isEqualsIgnoreCase check decides the local match on
    // submit.
    mUserAuthCodeVc = ((ValidationCode) hasViews.findViewById(R.id.cv_user_auth_code));
    // The send-code view is bound as a field for the countdown and also receives the send click
    // below.
    tvUserAuthGet = ((TextView) hasViews.findViewById(R.id.view_user_send_auth_code));
    {
      // Each drawer block finds its view and sets a listener only when the view exists; every
      // listener forwards the clicked view to onDrawerMenuClick.
      View view = hasViews.findViewById(R.id.layout_drawer_logout);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoEmailActivity_.this.onDrawerMenuClick(view);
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
            UserInfoEmailActivity_.this.onDrawerMenuClick(view);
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
            UserInfoEmailActivity_.this.onDrawerMenuClick(view);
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
            UserInfoEmailActivity_.this.onDrawerMenuClick(view);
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
            UserInfoEmailActivity_.this.onDrawerMenuClick(view);
          }

        });
      }
    }
    {
      // All three views are fetched first. Send-code is wired first, and change and submit follow,
      // each only if present.
      View view = hasViews.findViewById(R.id.view_change);
      View view1 = hasViews.findViewById(R.id.btn_submit);
      View view2 = hasViews.findViewById(R.id.view_user_send_auth_code);
      if (view2!= null) {
        view2.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoEmailActivity_.this.onSendAuthCodeClick();
          }

        });
      }
      // The change button opens the contact-mobile screen and finishes this one through the
      // parent's onChangeContactClick.
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoEmailActivity_.this.onChangeContactClick(view);
          }

        });
      }
      // Submit forwards the clicked view to onSubmitClick, which runs the four checks before any
      // request is sent.
      if (view1!= null) {
        view1.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            UserInfoEmailActivity_.this.onSubmitClick(view);
          }

        });
      }
    }
    // Drawer setup runs before initViewData, which may call finish() when AccountManager has no
    // user info.
    initDrawerView();
    initViewData();
  }

  /**
   * Same launch logic as the contact-mobile builder, but every intent targets
   * UserInfoEmailActivity_.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<UserInfoEmailActivity_.IntentBuilder_>
  {

    /**
     * Only the constructor that was used sets one of these; when both stay null, startForResult
     * falls back to the context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, UserInfoEmailActivity_.class);
    }

    /**
     * A platform fragment gets its host activity as the context and is kept so results return to
     * it.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), UserInfoEmailActivity_.class);
      fragment_ = fragment;
    }

    /**
     * A support fragment is stored separately, and startForResult checks it before the platform
     * fragment.
     */
    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), UserInfoEmailActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        // On this path lastOptions is not passed; only the intent and the request code are used.
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          // An Activity context receives the result through ActivityCompat, which also takes the
          // options bundle.
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // For any other context there is no receiver for a result, so a plain start is used.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Returns a PostActivityStarter over the builder's context for any follow-up calls.
      return new PostActivityStarter(context);
    }

  }

}
