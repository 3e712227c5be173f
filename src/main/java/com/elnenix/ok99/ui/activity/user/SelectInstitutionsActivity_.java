/*
 * Adds view binding and click wiring on top of SelectInstitutionsActivity, and gives callers a
 * builder that starts this screen. onCreate registers this instance as a view-change listener on
 * its own OnViewChangedNotifier, then sets the activity_select_institution layout. Each
 * setContentView override fires that notifier, which runs onViewChanged. onViewChanged assigns the
 * inherited view fields, attaches click handlers and then calls initDrawerView and initViewData.
 * IntentBuilder_ aims an Intent at this class and launches it from a Context, a framework Fragment
 * or a support Fragment.
 */
package com.elnenix.ok99.ui.activity.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectInstitutionsActivity_
  extends SelectInstitutionsActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier shared by all three setContentView overrides, so any way of setting
   * content reaches onViewChanged.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes this notifier the current one and returns the previous one, which is
    // kept so it can be put back once super.onCreate is done.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs while this instance's notifier is current, so the registration in init_ lands on
    // onViewChangedNotifier_ and not on another screen's notifier.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the previous notifier is restored; it goes through the override below, which is
    // what first triggers onViewChanged.
    setContentView(R.layout.activity_select_institution);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifies only after super has inflated the layout, so the findViewById calls in
    // onViewChanged can see the new views.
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
   * Static entry points; each overload picks the matching IntentBuilder_ constructor, which
   * decides later how startForResult launches.
   */
  public static SelectInstitutionsActivity_.IntentBuilder_ intent(Context context) {
    return new SelectInstitutionsActivity_.IntentBuilder_(context);
  }

  public static SelectInstitutionsActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new SelectInstitutionsActivity_.IntentBuilder_(fragment);
  }

  public static SelectInstitutionsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new SelectInstitutionsActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup assigns whatever findViewById returns, so a field is set to null when the
    // current layout lacks that id; the listener blocks below check for that.
    titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
    mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
    mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
    mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
    mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
    mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
    mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
    mProvinceTv = ((TextView) hasViews.findViewById(R.id.province_tv));
    mStudyInstitutionsRecycleView = ((RecyclerView) hasViews.findViewById(R.id.study_institutions_recycle_view));
    mCityTv = ((TextView) hasViews.findViewById(R.id.city_tv));
    text_fh = ((ImageView) hasViews.findViewById(R.id.text_fh));
    organization_ll = ((LinearLayout) hasViews.findViewById(R.id.organization_ll));
    tag_ll = ((LinearLayout) hasViews.findViewById(R.id.tag_ll));
    search_rl = ((RelativeLayout) hasViews.findViewById(R.id.search_rl));
    tag_rg = ((RadioGroup) hasViews.findViewById(R.id.tag_rg));
    tag_et = ((EditText) hasViews.findViewById(R.id.tag_et));
    search_tv = ((TextView) hasViews.findViewById(R.id.search_tv));
    radio_button1 = ((RadioButton) hasViews.findViewById(R.id.radio_button1));
    name_tv = ((TextView) hasViews.findViewById(R.id.name_tv));
    contact_tv = ((TextView) hasViews.findViewById(R.id.contact_tv));
    address_tv = ((TextView) hasViews.findViewById(R.id.address_tv));
    site_tv = ((TextView) hasViews.findViewById(R.id.site_tv));
    telephone_tv = ((TextView) hasViews.findViewById(R.id.telephone_tv));
    confirm_enter_tv = ((TextView) hasViews.findViewById(R.id.confirm_enter_tv));
    introduce_ll = ((LinearLayout) hasViews.findViewById(R.id.introduce_ll));
    // Drawer menu entries are held only in locals because they are needed just to attach click
    // handlers, not kept as fields.
    View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_about = hasViews.findViewById(R.id.layout_drawer_about);
    View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_home = hasViews.findViewById(R.id.layout_drawer_home);
    // All five drawer entries route to the same onDrawerMenuClick, which receives the clicked
    // view; an entry missing from the layout is skipped.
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
    // Unlike the drawer entries, these handlers go to separate methods per view: img,
    // onProvinceClick, onCityClick and onSearchClick.
    if (text_fh!= null) {
      text_fh.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          img(view);
        }

      }
      );
    }
    if (mProvinceTv!= null) {
      mProvinceTv.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onProvinceClick(view);
        }

      }
      );
    }
    if (mCityTv!= null) {
      mCityTv.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onCityClick(view);
        }

      }
      );
    }
    if (search_tv!= null) {
      search_tv.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          onSearchClick(view);
        }

      }
      );
    }
    if (confirm_enter_tv!= null) {
      confirm_enter_tv.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          // The confirm handler calls confirmEnter with no argument, so the clicked view is
          // dropped here.
          confirmEnter();
        }

      }
      );
    }
    // Runs last, after every field above has been assigned and every listener attached, so both
    // init methods can use the bound views.
    initDrawerView();
    initViewData();
  }

  /**
   * Builder for an Intent that targets SelectInstitutionsActivity_; it remembers which kind of
   * caller created it, and that choice decides how the activity is launched.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<SelectInstitutionsActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SelectInstitutionsActivity_.class);
    }

    /**
     * The fragment's host activity is used as the Context, and the fragment itself is kept so the
     * result can be delivered back to it.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SelectInstitutionsActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), SelectInstitutionsActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Launch priority: support fragment first, then framework fragment, then an Activity context,
     * and only then a plain startActivity. For example, a builder made from a non-Activity Context
     * takes the last branch, so requestCode is ignored and no result comes back. The
     * support-fragment branch does not pass lastOptions.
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
      // Returns a PostActivityStarter wrapped around the builder's context, whichever branch did
      // the launch.
      return new PostActivityStarter(context);
    }

  }

}
