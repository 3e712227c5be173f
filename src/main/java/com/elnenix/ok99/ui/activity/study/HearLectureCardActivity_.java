/*
 * Adds view binding, click wiring and a launch builder on top of HearLectureCardActivity. onCreate
 * registers the activity as a listener on a temporarily installed notifier and runs the parent's
 * onCreate. The following setContentView with the lecture card layout fires onViewChanged. That
 * method fills the drawer, web view and hour-text fields, sends five drawer items to
 * onDrawerMenuClick and the submit button to OnClick, and finally calls initDrawerView and
 * initViewData. This class injects no extras, so values that callers add, such as "PD", are not
 * read here.
 */
package com.elnenix.ok99.ui.activity.study;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HearLectureCardActivity_
  extends HearLectureCardActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // While init_ and super.onCreate run, this instance's notifier is the current one; the
    // previous notifier is restored right after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Layout is set after the parent's onCreate, and that call is what triggers view binding and
    // initViewData.
    setContentView(R.layout.activity_hearlecturecard);
  }

  private void init_(Bundle savedInstanceState) {
    // Only registers the listener; unlike activities with declared extras, nothing is read from
    // the intent here.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after attaching the layout lets onViewChanged find the new views.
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
   * Entry points; each returns a builder that targets this class and is finished with start or
   * startForResult.
   */
  public static HearLectureCardActivity_.IntentBuilder_ intent(Context context) {
    return new HearLectureCardActivity_.IntentBuilder_(context);
  }

  public static HearLectureCardActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new HearLectureCardActivity_.IntentBuilder_(supportFragment);
  }

  public static HearLectureCardActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
    return new HearLectureCardActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
    mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
    mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
    mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
    mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
    mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
    mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
    // Fields specific to this screen; like the others, they become null if the layout lacks the
    // id.
    wv_class_card = ((WebView) hasViews.findViewById(R.id.wv_class_card));
    text_class_hour = ((TextView) hasViews.findViewById(R.id.text_class_hour));
    View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
    View view_help = hasViews.findViewById(R.id.layout_drawer_help);
    View view_about = hasViews.findViewById(R.id.layout_drawer_about);
    View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
    View view_home = hasViews.findViewById(R.id.layout_drawer_home);
    View btn_submit = hasViews.findViewById(R.id.btn_submit);
    // Same lookup as titleBar, so both fields end up pointing at the one view.
    title_bar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
    if (view_logout!= null) {
      view_logout.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          HearLectureCardActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_help!= null) {
      view_help.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          HearLectureCardActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_about!= null) {
      view_about.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          HearLectureCardActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_setting!= null) {
      view_setting.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          HearLectureCardActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    if (view_home!= null) {
      view_home.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          HearLectureCardActivity_.this.onDrawerMenuClick(view);
        }

      }
      );
    }
    // The submit button goes to the parent's OnClick, separately from the shared drawer handler.
    if (btn_submit!= null) {
      btn_submit.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          HearLectureCardActivity_.this.OnClick(view);
        }

      }
      );
    }
    // Runs after every field and listener is in place.
    initDrawerView();
    initViewData();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<HearLectureCardActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, HearLectureCardActivity_.class);
    }

    /**
     * Takes its context from fragment.getActivity(), so the fragment has to be attached at this
     * point.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), HearLectureCardActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), HearLectureCardActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The support fragment takes priority; the platform fragment and activity paths also pass
      // lastOptions.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // Without an Activity there is nowhere to deliver a result, so requestCode is dropped.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
