/*
 * Subclass that carries out the annotation wiring for StuVideoListDetailsActivity. It inflates the
 * layout, looks up every annotated view and the drawer views, attaches click listeners and then
 * runs the setup methods. Control runs from onCreate to setContentView, which fires the private
 * notifier. The notifier calls onViewChanged, which binds the fields and finally calls
 * initDrawerView and initViewData. The static intent methods return an IntentBuilder_ that targets
 * this subclass, so callers launch it rather than the parent class.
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
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StuVideoListDetailsActivity_
    extends StuVideoListDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, and every setContentView overload fires it, so
     * onViewChanged binds the views whichever overload is used.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in before init_ so that the registration in init_
        // lands on it. The previous notifier is restored after super.onCreate so that later
        // registrations go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored. This call triggers onViewChanged
        // and therefore initViewData, so the views are bound before any data is shown.
        setContentView(R.layout.activity_stu_video_list_details);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the superclass has inflated the layout, so findViewById in
        // onViewChanged can find the views.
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
     * Entry point for launching this screen, used as intent(context).extra(key, value).start().
     */
    public static StuVideoListDetailsActivity_ .IntentBuilder_ intent(Context context) {
        return new StuVideoListDetailsActivity_ .IntentBuilder_(context);
    }

    public static StuVideoListDetailsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new StuVideoListDetailsActivity_ .IntentBuilder_(fragment);
    }

    public static StuVideoListDetailsActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StuVideoListDetailsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The drawer and title fields are inherited from BaseDrawerActivity; an id missing from
        // the layout leaves its field null.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        mAvatar = ((CircleImageView) hasViews.findViewById(R.id.civ_student_avatar));
        mCkstatus = ((TextView) hasViews.findViewById(R.id.tv_student_ckstatus));
        mClassName = ((TextView) hasViews.findViewById(R.id.tv_student_classname));
        mName = ((TextView) hasViews.findViewById(R.id.tv_student_name));
        mRealname = ((TextView) hasViews.findViewById(R.id.tv_student_realname));
        mSex = ((TextView) hasViews.findViewById(R.id.tv_student_sex));
        mIdCode = ((TextView) hasViews.findViewById(R.id.tv_student_idcode));
        mCompany = ((TextView) hasViews.findViewById(R.id.tv_student_company));
        mSignTime = ((TextView) hasViews.findViewById(R.id.tv_student_signtime));
        mIsXk = ((TextView) hasViews.findViewById(R.id.tv_student_isxk));
        mXkTime = ((TextView) hasViews.findViewById(R.id.tv_student_xktime));
        mCameras = ((TextView) hasViews.findViewById(R.id.tv_student_cameras));
        mLastCamera = ((ImageView) hasViews.findViewById(R.id.iv_student_lastcamera));
        // These drawer entries are kept only as locals because they just receive click listeners.
        View view_logout = hasViews.findViewById(R.id.layout_drawer_logout);
        View view_help = hasViews.findViewById(R.id.layout_drawer_help);
        View view_about = hasViews.findViewById(R.id.layout_drawer_about);
        View view_setting = hasViews.findViewById(R.id.layout_drawer_setting);
        View view_home = hasViews.findViewById(R.id.layout_drawer_home);
        // mCkstatus and mCkStatus are both bound to the same id, so the second field simply shares
        // the first field's view.
        mCkStatus = mCkstatus;
        // Each listener is attached only when its view exists in the inflated layout, and all five
        // drawer entries forward to the same onDrawerMenuClick.
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_help!= null) {
            view_help.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_setting!= null) {
            view_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        if (view_home!= null) {
            view_home.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListDetailsActivity_.this.onDrawerMenuClick(view);
                }

            }
            );
        }
        // Taps on the latest camera image are routed to the parent class's @Click handler, which
        // opens the photo viewer.
        if (mLastCamera!= null) {
            mLastCamera.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StuVideoListDetailsActivity_.this.onClick(view);
                }

            }
            );
        }
        // initDrawerView runs before initViewData, so the drawer is set up before the student's
        // data is filled in.
        initDrawerView();
        initViewData();
    }

    /**
     * Builds the launch Intent for this subclass and keeps an optional fragment so that a result
     * can be delivered back to it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StuVideoListDetailsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StuVideoListDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment should be
            // attached when the builder is created.
            super(fragment.getActivity(), StuVideoListDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StuVideoListDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context the builder was created with.
            return new PostActivityStarter(context);
        }

    }

}
