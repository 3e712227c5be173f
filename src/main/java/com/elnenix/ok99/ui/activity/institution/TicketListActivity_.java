/*
 * Subclass of TicketListActivity that binds its views, wires its click handlers and offers static
 * builders for launching the ticket list. onCreate makes this instance's OnViewChangedNotifier
 * current while it registers itself and runs the parent's onCreate, then restores the previous
 * notifier and sets the layout. Each setContentView override fires that notifier, which calls back
 * onViewChanged. onViewChanged looks up every widget, attaches listeners that forward to the
 * parent's onDrawerMenuClick or OnClick, and finally calls initDrawerView and initViewData.
 * IntentBuilder_ picks at launch time whether a support fragment, a platform fragment or the
 * context starts the activity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketListActivity_
  extends TicketListActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier that holds the listener registered in init_; the setContentView
   * overrides fire it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier installs this instance's notifier as the current one and returns the old
    // one, so the registration in init_ and any done during super.onCreate land on this activity's
    // notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // The previous notifier is restored before the layout is set. The field still holds the
    // registered listener, so the notification that follows still reaches onViewChanged.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Because the layout is set last, views are bound only after super.onCreate returns, and the
    // view fields are still null while it runs.
    setContentView(R.layout.activity_ticket_list);
  }

  private void init_(Bundle savedInstanceState) {
    // Registers into whichever notifier is current, which onCreate has just made
    // onViewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Every layout change rebinds the views. The notify call re-runs onViewChanged, so a second
    // setContentView reassigns all view fields and calls initDrawerView and initViewData again.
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
   * Builder for launching from a plain Context. If that context is not an Activity, startForResult
   * falls back to startActivity.
   */
  public static TicketListActivity_.IntentBuilder_ intent(Context context) {
    return new TicketListActivity_.IntentBuilder_(context);
  }

  /**
   * The fragment variants record the fragment, so a result is delivered to that fragment rather
   * than to its host activity.
   */
  public static TicketListActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new TicketListActivity_.IntentBuilder_(fragment);
  }

  public static TicketListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new TicketListActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById returns null for any id absent from the current layout, so these fields may be
    // null. Only the clickable views below are null-checked.
    titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
    mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
    mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
    mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
    mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
    mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
    mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
    ob_train = ((OptionBar2) hasViews.findViewById(R.id.ob_train));
    obReviewPaySartTime = ((OptionBar2) hasViews.findViewById(R.id.ob_ticket_paystarttime));
    obReviewPayEndTime = ((OptionBar2) hasViews.findViewById(R.id.ob_ticket_payendtime));
    obReviewReSartTime = ((OptionBar2) hasViews.findViewById(R.id.ob_ticket_revstarttime));
    obReviewReEndTime = ((OptionBar2) hasViews.findViewById(R.id.ob_ticket_revendtime));
    et_class_name = ((EditText) hasViews.findViewById(R.id.et_class_name));
    et_real_name = ((EditText) hasViews.findViewById(R.id.et_real_name));
    et_company = ((EditText) hasViews.findViewById(R.id.et_company));
    ob_open_status = ((OptionBar2) hasViews.findViewById(R.id.ob_open_status));
    ll_sousuo = ((LinearLayout) hasViews.findViewById(R.id.ll_sousuo));
    mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.lrv_study_ticketlist));
    // Views that only need click listeners are kept as locals rather than fields.
    View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_about= hasViews.findViewById(R.id.layout_drawer_about);
    View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_home= hasViews.findViewById(R.id.layout_drawer_home);
    View btn_search = hasViews.findViewById(R.id.btn_search);
    // The five drawer entries all forward to onDrawerMenuClick with the clicked view, so one
    // method receives whichever entry was tapped.
    if (view_logout!= null) {
      view_logout.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_help!= null) {
      view_help.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_about!= null) {
      view_about.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_setting!= null) {
      view_setting.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_home!= null) {
      view_home.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    // The filter option bars and the search button forward to OnClick, again passing the clicked
    // view.
    if (ob_train!= null) {
      ob_train.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.OnClick(view);
        }
      });
    }
    if (ob_open_status!= null) {
      ob_open_status.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.OnClick(view);
        }
      });
      ob_open_status.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.OnClick(view);
        }
      });
    }
    if (obReviewPaySartTime!= null) {
      obReviewPaySartTime.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.OnClick(view);
        }
      });
    }
    if (obReviewPayEndTime!= null) {
      obReviewPayEndTime.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.OnClick(view);
        }
      });
    }
    if (obReviewReSartTime!= null) {
      obReviewReSartTime.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.OnClick(view);
        }
      });
    }
    if (obReviewReEndTime!= null) {
      obReviewReEndTime.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.OnClick(view);
        }
      });
    }
    if (btn_search!= null) {
      btn_search.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          TicketListActivity_.this.OnClick(view);
        }
      });
    }
    // Runs after every field above is assigned, so both methods see the bound views; drawer setup
    // happens before initViewData.
    initDrawerView();
    initViewData();
  }

  /**
   * Builder returned by the intent factories. Which of its fragment fields is non-null decides the
   * launcher in startForResult.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<TicketListActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, TicketListActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity serves as the context, so the fragment must be attached; otherwise
      // the context passed up is null.
      super(fragment.getActivity(), TicketListActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), TicketListActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Precedence is support fragment, then platform fragment, then context. For example, a
      // builder made with intent(supportFragment) always takes this branch, which passes no
      // lastOptions.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          // An Activity context gets a real result launch through ActivityCompat. Any other
          // context, such as an application context, uses startActivity, which drops requestCode,
          // so no result comes back.
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Returned so callers can chain follow-up actions bound to the same context.
      return new PostActivityStarter(context);
    }

  }

}
