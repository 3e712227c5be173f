/*
 * Concrete subclass of the notification screen that binds its views and drawer menu clicks and
 * builds launch intents. onCreate registers itself with a private view notifier, runs the parent
 * onCreate, then sets the layout. Setting any content view fires the notifier, which calls
 * onViewChanged to look up every view field and attach the click handlers. Launching goes through
 * intent(...), whose builder starts the activity from a context, a framework fragment or a support
 * fragment, and routes any result back to whichever of those started it.
 */
package com.elnenix.ok99.ui.activity;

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

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomNotityActivity2_ extends CustomNotityActivity2 implements HasViews, OnViewChangedListener {

    /**
     * This notifier belongs to this instance; every setContentView form fires it, so the fields
     * are rebound whenever the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this one around init_ and the parent onCreate, so the
        // registration lands on this instance's notifier. It is then restored so other screens
        // keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so the view fields are still null during the parent onCreate and
        // become bound before onResume runs.
        setContentView(R.layout.activity_custom_notity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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
     * The three overloads match the possible launch origins, and the one chosen decides where
     * startForResult delivers the result.
     */
    public static CustomNotityActivity2_.IntentBuilder_ intent(Context context) {
        return new CustomNotityActivity2_.IntentBuilder_(context);
    }

    public static CustomNotityActivity2_.IntentBuilder_ intent(Fragment fragment) {
        return new CustomNotityActivity2_.IntentBuilder_(fragment);
    }

    public static CustomNotityActivity2_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new CustomNotityActivity2_.IntentBuilder_(fragment);
    }

    /**
     * findViewById returns null for ids missing from the layout, and each cast assumes the id
     * holds the declared widget type.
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
        line1 = hasViews.findViewById(R.id.line1);
        ll_sender = ((LinearLayout) hasViews.findViewById(R.id.ll_sender));
        tv_title = ((TextView) hasViews.findViewById(R.id.tv_title_custom_notity));
        tv_sender = ((TextView) hasViews.findViewById(R.id.tv_sender));
        tv_content = ((TextView) hasViews.findViewById(R.id.tv_content_custom_notity));
        tv_url = ((TextView) hasViews.findViewById(R.id.tv_url_custom_notity));
        ll_url = ((LinearLayout) hasViews.findViewById(R.id.ll_url_custom_notity));
        ll_reply = ((LinearLayout) hasViews.findViewById(R.id.ll_reply_custom_notity));
        et_reply = ((EditText) hasViews.findViewById(R.id.et_reply_custom_notity));
        tv_reply = ((TextView) hasViews.findViewById(R.id.tv_reply_custom_notity));
        tv_allow_reply = ((TextView) hasViews.findViewById(R.id.tv_allow_reply));
        {
            // Each drawer menu entry that exists in the layout forwards its click, with the
            // clicked view, to onDrawerMenuClick; entries missing from the layout are skipped.
            View view = hasViews.findViewById(R.id.layout_drawer_logout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomNotityActivity2_.this.onDrawerMenuClick(view);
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
                        CustomNotityActivity2_.this.onDrawerMenuClick(view);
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
                        CustomNotityActivity2_.this.onDrawerMenuClick(view);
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
                        CustomNotityActivity2_.this.onDrawerMenuClick(view);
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
                        CustomNotityActivity2_.this.onDrawerMenuClick(view);
                    }

                });
            }
        }
        // Drawer setup runs only after every field above has been assigned.
        initDrawerView();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CustomNotityActivity2_.IntentBuilder_> {

        /**
         * At most one of these is set, by the matching constructor, so results can be sent back to
         * that fragment.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CustomNotityActivity2_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from the fragment's host activity, so the fragment must be
            // attached when the builder is created.
            super(fragment.getActivity(), CustomNotityActivity2_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CustomNotityActivity2_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of precedence is support fragment, then framework fragment, then an
            // activity context. The support fragment path passes no launch options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain context cannot receive results, so this falls back to
                        // startActivity and ignores the request code.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
