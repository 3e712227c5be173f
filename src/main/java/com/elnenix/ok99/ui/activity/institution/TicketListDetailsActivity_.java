/*
 * Subclass of TicketListDetailsActivity that binds its views, wires the drawer menu and provides
 * builders for launching it. onCreate makes this instance's OnViewChangedNotifier current while it
 * registers itself and runs the parent's onCreate, then restores the previous notifier and sets
 * the details layout. Every setContentView override fires the notifier, which calls onViewChanged.
 * That method assigns each text view and drawer field, attaches drawer click listeners, then calls
 * initDrawerView and initViewData. Because initViewData reads the "TicketListBean" extra, the
 * intent that launches this activity needs to carry it.
 */
package com.elnenix.ok99.ui.activity.institution;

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

public final class TicketListDetailsActivity_
  extends TicketListDetailsActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Holds the listener registered in init_; the setContentView overrides fire it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap and restore bracket both init_ and super.onCreate, so the registration goes into
    // this instance's notifier rather than the one that was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the restore, so onViewChanged, and with it initViewData, runs only
    // after super.onCreate returns.
    setContentView(R.layout.activity_ticket_list_details);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    // All three overloads notify, so any later content change rebinds the fields and reruns
    // initViewData, which reads the extra again.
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
   * The factories differ only in which launcher the builder records; startForResult acts on that
   * choice.
   */
  public static TicketListDetailsActivity_.IntentBuilder_ intent(Context context) {
    return new TicketListDetailsActivity_.IntentBuilder_(context);
  }

  public static TicketListDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new TicketListDetailsActivity_.IntentBuilder_(fragment);
  }

  public static TicketListDetailsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new TicketListDetailsActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // All 24 ticket text fields and the drawer fields are assigned before the calls at the end.
    // Any id missing from the layout yields null, and initViewData does not check for it.
    titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
    mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
    mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
    mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
    mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
    mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
    mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
    tv_ticket_realname = ((TextView) hasViews.findViewById(R.id.tv_ticket_realname));
    tv_ticket_classname = ((TextView) hasViews.findViewById(R.id.tv_ticket_classname));
    tv_ticket_fee = ((TextView) hasViews.findViewById(R.id.tv_ticket_fee));
    tv_ticket_company = ((TextView) hasViews.findViewById(R.id.tv_ticket_company));
    tv_ticket_paycode = ((TextView) hasViews.findViewById(R.id.tv_ticket_paycode));
    tv_ticket_paytime = ((TextView) hasViews.findViewById(R.id.tv_ticket_paytime));
    tv_ticket_pay_identity = ((TextView) hasViews.findViewById(R.id.tv_ticket_pay_identity));
    tv_ticket_pay_type = ((TextView) hasViews.findViewById(R.id.tv_ticket_pay_type));
    tv_ticket_invtime = ((TextView) hasViews.findViewById(R.id.tv_ticket_invtime));
    tv_ticket_invtype = ((TextView) hasViews.findViewById(R.id.tv_ticket_invtype));
    tv_ticket_invtitle = ((TextView) hasViews.findViewById(R.id.tv_ticket_invtitle));
    tv_ticket_InvNSRSBH = ((TextView) hasViews.findViewById(R.id.tv_ticket_InvNSRSBH));
    tv_ticket_invaddtel = ((TextView) hasViews.findViewById(R.id.tv_ticket_invaddtel));
    tv_ticket_invbanknum = ((TextView) hasViews.findViewById(R.id.tv_ticket_invbanknum));
    tv_ticket_invrecive = ((TextView) hasViews.findViewById(R.id.tv_ticket_invrecive));
    tv_ticket_invmail = ((TextView) hasViews.findViewById(R.id.tv_ticket_invmail));
    tv_ticket_invaddress = ((TextView) hasViews.findViewById(R.id.tv_ticket_invaddress));
    tv_ticket_invpostcode = ((TextView) hasViews.findViewById(R.id.tv_ticket_invpostcode));
    tv_ticket_invmobile = ((TextView) hasViews.findViewById(R.id.tv_ticket_invmobile));
    tv_ticket_invmobile2 = ((TextView) hasViews.findViewById(R.id.tv_ticket_invmobile2));
    tv_ticket_invqq = ((TextView) hasViews.findViewById(R.id.tv_ticket_invqq));
    tv_ticket_open_time = ((TextView) hasViews.findViewById(R.id.tv_ticket_open_time));
    tv_ticket_open_type = ((TextView) hasViews.findViewById(R.id.tv_ticket_open_type));
    tv_ticket_open_status = ((TextView) hasViews.findViewById(R.id.tv_ticket_open_status));
    // Unlike the list screen, only drawer entries get listeners here; all five forward the tapped
    // view to onDrawerMenuClick.
    View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_about= hasViews.findViewById(R.id.layout_drawer_about);
    View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_home= hasViews.findViewById(R.id.layout_drawer_home);
    if (view_logout!= null) {
      view_logout.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListDetailsActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_help!= null) {
      view_help.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListDetailsActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_about!= null) {
      view_about.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListDetailsActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_setting!= null) {
      view_setting.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListDetailsActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_home!= null) {
      view_home.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListDetailsActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    // Called last, so initViewData sees every text view bound.
    initDrawerView();
    initViewData();
  }

  /**
   * Carries the target class and, optionally, the fragment to launch from.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<TicketListDetailsActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, TicketListDetailsActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity becomes the context, so the fragment must be attached when the
      // builder is created.
      super(fragment.getActivity(), TicketListDetailsActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), TicketListDetailsActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The first match wins: support fragment, then platform fragment, then an Activity context
      // through ActivityCompat, and otherwise startActivity, which cannot return a result. For
      // example, a builder created with intent(getApplicationContext()) reaches that last branch.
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
      // The returned starter wraps the same context for follow-up calls after the launch.
      return new PostActivityStarter(context);
    }

  }

}
