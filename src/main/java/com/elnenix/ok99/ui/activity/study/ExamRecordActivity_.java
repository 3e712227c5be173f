/*
 * Adds view binding, drawer click wiring, intent-extra injection and a launch builder on top of
 * ExamRecordActivity. onCreate installs this instance's notifier while init_ and the parent's
 * onCreate run, so init_ both registers the activity as a view-change listener and reads the
 * extras before any layout exists. setContentView then fires onViewChanged, which binds the
 * fields, hooks the drawer items to onDrawerMenuClick, and only afterwards calls initDrawerView
 * and initViewData. IntentBuilder_ stores the class and course under the two key constants, and
 * injectExtras_ reads them back on create and again whenever setIntent is called.
 */
package com.elnenix.ok99.ui.activity.study;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExamRecordActivity_
  extends ExamRecordActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Key that IntentBuilder_.mUserClass writes and injectExtras_ reads; both sides depend on this
   * same string.
   */
  public final static String M_USER_CLASS_EXTRA = "mUserClass";
  public final static String M_USER_COURSE_EXTRA = "mUserCourse";
  /**
   * Notifier owned by this instance; each setContentView overload fires it, so onViewChanged runs
   * after every content change.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes this notifier current while init_ and super.onCreate run, so
    // registerOnViewChangedListener attaches to it; the earlier notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after init_ has injected the extras, so mUserClass and mUserCourse are already set when
    // onViewChanged calls initViewData.
    setContentView(R.layout.activity_exam_record);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notified after the layout is attached, so the findViewById calls in onViewChanged search the
    // new content.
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

  /**
   * Callers chain intent(...).mUserClass(...).mUserCourse(...) and then start or startForResult.
   */
  public static ExamRecordActivity_.IntentBuilder_ intent(Context context) {
    return new ExamRecordActivity_.IntentBuilder_(context);
  }

  public static ExamRecordActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new ExamRecordActivity_.IntentBuilder_(supportFragment);
  }

  public static ExamRecordActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
    return new ExamRecordActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup yields null if the layout lacks that id; fields are assigned regardless, while
    // the click listeners below are set only on views that were found.
    titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
    mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
    mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
    mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
    mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
    mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
    mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
    mRecExamRecordList = ((RecyclerView) hasViews.findViewById(R.id.rec_exam_record_list));
    View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_about = hasViews.findViewById(R.id.layout_drawer_about);
    View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_home = hasViews.findViewById(R.id.layout_drawer_home);
    // All five drawer items share onDrawerMenuClick, so that handler must tell them apart by the
    // view it receives.
    if (view_logout!= null) {
      view_logout.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ExamRecordActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_help!= null) {
      view_help.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ExamRecordActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_about!= null) {
      view_about.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ExamRecordActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_setting!= null) {
      view_setting.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ExamRecordActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_home!= null) {
      view_home.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ExamRecordActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    // Called last, once every field is bound and every listener is set, so both methods can rely
    // on the views.
    initDrawerView();
    initViewData();
  }

  private void injectExtras_() {
    // When there are no extras, or a key is absent, the matching field keeps its current value
    // instead of being cleared.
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
    super.setIntent(newIntent);
    // Re-injects so that a newly set intent overrides the class and course; keys missing from the
    // new intent leave the earlier values in place.
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<ExamRecordActivity_.IntentBuilder_>
  {

    /**
     * The constructor used decides which of these is set; startForResult checks the support
     * fragment first, then the platform fragment, then the context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, ExamRecordActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity becomes the context, so the fragment must already be attached when
      // the builder is created.
      super(fragment.getActivity(), ExamRecordActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), ExamRecordActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Starting through a fragment sends the result back to that fragment; on the support path no
      // options bundle is passed.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A plain Context cannot receive a result, so the activity is started normally and
            // requestCode goes unused.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public ExamRecordActivity_.IntentBuilder_ mUserClass(UserClass mUserClass) {
      // Stored as a Serializable extra under M_USER_CLASS_EXTRA, and the builder is returned for
      // chaining.
      return super.extra(M_USER_CLASS_EXTRA, mUserClass);
    }

    public ExamRecordActivity_.IntentBuilder_ mUserCourse(UserCourse mUserCourse) {
      return super.extra(M_USER_COURSE_EXTRA, mUserCourse);
    }

  }

}
