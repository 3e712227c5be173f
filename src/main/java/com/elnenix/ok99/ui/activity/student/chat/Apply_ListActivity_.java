/*
 * Extends Apply_ListActivity with AndroidAnnotations wiring: it reads two UserType extras into
 * mPayType and mStudyType, inflates R.layout.apply_list, binds the title bar, drawer and list
 * views, and sends the five drawer entries to onDrawerMenuClick. Control runs from onCreate to
 * init_, which registers this activity with its own notifier and copies the extras, then to
 * super.onCreate and then to setContentView. The notification from setContentView calls
 * onViewChanged, which ends with initDrawerView and initViewData. The nested IntentBuilder_ builds
 * the Intent that starts this activity and can carry both extras.
 */
package com.elnenix.ok99.ui.activity.student.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Apply_ListActivity_ extends Apply_ListActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Keys shared by the builder setters that write the extras and by injectExtras_ that reads them
   * back.
   */
  public static final String M_PAY_TYPE_EXTRA = "mPayType";
  public static final String M_STUDY_TYPE_EXTRA = "mStudyType";
  /**
   * Listeners registered while this notifier is installed as the current one are called each time
   * a content view is set.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this activity's notifier as the current one so the registration in init_ attaches
    // to it; the previous notifier is restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so mPayType and mStudyType are already set when the parent's
    // onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating the layout fires notifyViewChanged, which binds the view fields and calls
    // initViewData; without this call none of that runs.
    setContentView(R.layout.apply_list);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  /**
   * Each setContentView overload notifies after inflating, so setting content again re-runs
   * onViewChanged: fields are rebound and initDrawerView and initViewData run once more.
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
   * An id missing from the inflated layout leaves its field null; the click wiring below checks
   * each view for null before attaching a listener.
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
    mRecyclerView = ((LRecyclerView) hasViews.findViewById(R.id.apply_list));
    View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_about = hasViews.findViewById(R.id.layout_drawer_about);
    View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_home = hasViews.findViewById(R.id.layout_drawer_home);
    // All five drawer entries share onDrawerMenuClick, which receives the clicked View.
    if (view_logout != null) {
      view_logout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Apply_ListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_help != null) {
      view_help.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Apply_ListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_about != null) {
      view_about.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Apply_ListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_setting != null) {
      view_setting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Apply_ListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    if (view_home != null) {
      view_home.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Apply_ListActivity_.this.onDrawerMenuClick(view);
        }
      });
    }
    // Called last, after every field above is assigned.
    initDrawerView();
    initViewData();
  }

  /**
   * Copies an extra only if its key is present, so a missing key or a missing Bundle leaves the
   * field at its current value; a stored value that is not a UserType fails the cast with
   * ClassCastException.
   */
  private void injectExtras_() {
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(M_PAY_TYPE_EXTRA)) {
        mPayType = ((UserType) extras_.getSerializable(M_PAY_TYPE_EXTRA));
      }
      if (extras_.containsKey(M_STUDY_TYPE_EXTRA)) {
        mStudyType = ((UserType) extras_.getSerializable(M_STUDY_TYPE_EXTRA));
      }
    }
  }

  /**
   * Re-reads the extras whenever the Intent is replaced, so both fields follow the newest Intent.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, Apply_ListActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), Apply_ListActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), Apply_ListActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Tries, in order, the support fragment (with no options bundle), the platform fragment, an
     * Activity context, and finally a plain startActivity from any other Context, where
     * requestCode is dropped and no result comes back.
     */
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

    /**
     * Puts the value under M_PAY_TYPE_EXTRA, where injectExtras_ reads it back with
     * getSerializable; returns the builder so calls can be chained.
     */
    public IntentBuilder_ mPayType(UserType mPayType) {
      return super.extra(M_PAY_TYPE_EXTRA, mPayType);
    }

    public IntentBuilder_ mStudyType(UserType mStudyType) {
      return super.extra(M_STUDY_TYPE_EXTRA, mStudyType);
    }

  }

}
