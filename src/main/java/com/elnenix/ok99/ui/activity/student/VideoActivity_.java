/*
 * Binds the video screen's layout to VideoActivity's view fields, including its VideoView, and
 * wires the shared drawer menu; it also offers a builder for launching the screen. In onCreate an
 * instance-owned notifier is made current just long enough for init_ to register this activity,
 * and then the former notifier is put back. Setting the layout afterwards fires onViewChanged,
 * which assigns every field before calling initDrawerView and then initViewData.
 */
package com.elnenix.ok99.ui.activity.student;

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
import android.widget.VideoView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoActivity_ extends VideoActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. Only listeners added while it is current, here just this activity,
     * are called when the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // init_ has to run while onViewChangedNotifier_ is the current notifier, or the
        // registration would go to whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        // Puts the earlier static notifier back. Notification still reaches this activity because
        // it goes through the field, not the static slot.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires onViewChanged, so all view fields are filled once onCreate returns.
        setContentView(R.layout.activity_video);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after the content is set means the lookups see the new hierarchy. Replacing the
        // content later rebinds the fields and runs both init methods again.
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
     * Each overload creates a builder tied to a different launch source, which decides how
     * startForResult starts the screen.
     */
    public static VideoActivity_.IntentBuilder_ intent(Context context) {
        return new VideoActivity_.IntentBuilder_(context);
    }

    public static VideoActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new VideoActivity_.IntentBuilder_(fragment);
    }

    public static VideoActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new VideoActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups use the current content. Any id missing from it yields a null field rather than
        // an error.
        titleBar = ((TitleBar) hasViews.findViewById(R.id.title_bar));
        mDrawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layout_drawer));
        mRightDrawerLayout = ((ViewGroup) hasViews.findViewById(R.id.layout_drawer_navigation_right_view));
        {
            // A missing drawer entry is skipped. Each entry that is present sends its click to
            // onDrawerMenuClick with the tapped view.
            View view = hasViews.findViewById(R.id.layout_drawer_logout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoActivity_.this.onDrawerMenuClick(view);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_help);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoActivity_.this.onDrawerMenuClick(view);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_about);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoActivity_.this.onDrawerMenuClick(view);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_setting);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoActivity_.this.onDrawerMenuClick(view);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_drawer_home);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoActivity_.this.onDrawerMenuClick(view);
                    }
                });
            }
        }
        mDrawerUserImg = ((ImageView) hasViews.findViewById(R.id.iv_drawer_user_img));
        mDrawerUserName = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_name));
        mDrawerUserMobile = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_mobile));
        mDrawerUserClass = ((TextView) hasViews.findViewById(R.id.tv_drawer_user_class));
        // Looked up together with the drawer fields, so mVideoView is already set when
        // initViewData runs below.
        mVideoView = ((VideoView) hasViews.findViewById(R.id.videoview_video));
        // Both init methods come last because they read the fields assigned above.
        VideoActivity_.this.initDrawerView();
        VideoActivity_.this.initViewData();
    }

    /**
     * Remembers a platform or support fragment so that a result started through it comes back to
     * that fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<VideoActivity_.IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, VideoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from getActivity, so the fragment must already be attached to an
            // activity.
            super(fragment.getActivity(), VideoActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), VideoActivity_.class);
            this.fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference is support fragment, platform fragment, Activity context. A
            // non-Activity context can only use startActivity, so no result is delivered in that
            // case.
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // The returned starter uses the same context for any follow-up calls after launch.
            return new PostActivityStarter(context);
        }

    }
}
