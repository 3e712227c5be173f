/*
 * Wires CourseCameraActivity at run time. Before the parent's onCreate runs, it registers itself
 * for view-change callbacks and copies mUserClass and mUserCourse out of the launching intent.
 * After setContentView, it looks up every view by id, attaches the drawer menu clicks and calls
 * initDrawerView and initViewData. The static intent(...) methods return an IntentBuilder_ that
 * stores the same two extras under the keys injectExtras_ reads, so writing and reading stay in
 * step. Extras are usable from the start of onCreate, views only once setContentView has fired the
 * notifier.
 */
package com.elnenix.ok99.ui.activity.study;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.view.etable.SegmentTabLayout;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Screen class for CourseCameraActivity that binds its views, drawer click handlers and intent extras.
 */
public final class CourseCameraActivity_
  extends CourseCameraActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * The extra keys equal the field names; the builder writes and injectExtras_ reads under these
   * exact strings, so changing one side alone loses the value.
   */
  public final static String M_USER_CLASS_EXTRA = "mUserClass";
  public final static String M_USER_COURSE_EXTRA = "mUserCourse";
  /**
   * Notifier owned by this instance; setContentView fires it, and that call is what reaches
   * onViewChanged.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier swaps the static current notifier, so listeners registered during init_ and
    // the parent's onCreate attach to this instance; the previous one is put back right after, so
    // later registrations go where they went before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Extras are injected before super.onCreate, so the parent already sees mUserClass and
    // mUserCourse there.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating the layout here fires onViewChanged, which binds the views and runs initViewData.
    setContentView(R.layout.activity_table_common);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    // Every overload notifies only after the parent has set the content, so findViewById in
    // onViewChanged finds the new views; each call binds again.
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static CourseCameraActivity_.IntentBuilder_ intent(Context context) {
    return new CourseCameraActivity_.IntentBuilder_(context);
  }

  public static CourseCameraActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new CourseCameraActivity_.IntentBuilder_(fragment);
  }

  public static CourseCameraActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new CourseCameraActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each field is a plain findViewById result; a missing id leaves null, and only the five
    // drawer rows are null-checked before use.
    titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
    mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
    mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
    mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
    mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
    mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
    mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
    tabLayout = ((SegmentTabLayout) hasViews.findViewById(R.id.layout_st));
    tabPage = ((ViewPager) hasViews.findViewById(R.id.vp_tab_page));
    View view_layout_drawer_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_layout_drawer_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_layout_drawer_about = hasViews.findViewById(R.id.layout_drawer_about);
    View view_layout_drawer_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_layout_drawer_home = hasViews.findViewById(R.id.layout_drawer_home);
    // All five drawer rows call the same onDrawerMenuClick, which receives the clicked view
    // itself.
    if (view_layout_drawer_logout!= null) {
      view_layout_drawer_logout.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CourseCameraActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_layout_drawer_help!= null) {
      view_layout_drawer_help.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CourseCameraActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_layout_drawer_about!= null) {
      view_layout_drawer_about.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CourseCameraActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_layout_drawer_setting!= null) {
      view_layout_drawer_setting.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CourseCameraActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_layout_drawer_home!= null) {
      view_layout_drawer_home.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CourseCameraActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    // Runs last, after every field is bound and every listener is set.
    initDrawerView();
    initViewData();
  }

  /**
   * Keys absent from the bundle leave the field as it was, so a later intent without them keeps
   * the earlier values; an intent without extras changes nothing.
   */
  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(M_USER_CLASS_EXTRA)) {
        mUserClass = ((UserClass) extras_.getSerializable(M_USER_CLASS_EXTRA));
      }
      if (extras_.containsKey(M_USER_COURSE_EXTRA)) {
        mUserCourse = ((UserCourse) extras_.getSerializable(M_USER_COURSE_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reads the extras whenever a new intent is set on the running activity.
    super.setIntent(newIntent);
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<CourseCameraActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, CourseCameraActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // A fragment launch uses the fragment's activity as context and keeps the fragment so the
      // result is delivered to it.
      super(fragment.getActivity(), CourseCameraActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), CourseCameraActivity_.class);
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
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public CourseCameraActivity_.IntentBuilder_ mUserClass(UserClass mUserClass) {
      // Stores the Serializable under M_USER_CLASS_EXTRA and returns the builder for chaining.
      return super.extra(M_USER_CLASS_EXTRA, mUserClass);
    }

    public CourseCameraActivity_.IntentBuilder_ mUserCourse(UserCourse mUserCourse) {
      return super.extra(M_USER_COURSE_EXTRA, mUserCourse);
    }

  }

}
