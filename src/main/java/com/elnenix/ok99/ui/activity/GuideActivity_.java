/*
 * The AndroidAnnotations subclass of GuideActivity binds the banner and button. onCreate registers
 * this activity on its own notifier, runs the parent onCreate, restores the previous notifier and
 * inflates the layout. The setContentView overrides then fire onViewChanged, which assigns both
 * fields and calls initViewData. IntentBuilder_ builds the Intent that opens this screen and
 * starts it from a fragment, activity or plain context.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.ebanner.Banner.GuideBanner;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_ extends GuideActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier becomes current so that init_ registers the listener on it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The notifier in place before this onCreate is restored.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below, which fires onViewChanged.
        setContentView(R.layout.activity_guid);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Notifying after super means a repeated setContentView binds the fields again and calls
     * initViewData again.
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

    public static GuideActivity_.IntentBuilder_ intent(Context context) {
        return new GuideActivity_.IntentBuilder_(context);
    }

    public static GuideActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new GuideActivity_.IntentBuilder_(supportFragment);
    }

    public static GuideActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new GuideActivity_.IntentBuilder_(fragment);
    }

    /**
     * If an id is missing from the layout, its field is set to null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        guideBanner = (GuideBanner) hasViews.findViewById(R.id.banner_guide);
        imageButton = (ImageButton) hasViews.findViewById(R.id.btn_guide_next);

        // This is called after both assignments, so initViewData can rely on the fields being set
        // for the current content.
        initViewData();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<GuideActivity_.IntentBuilder_> {
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, GuideActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GuideActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GuideActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The support fragment is tried first, then the framework fragment, then an Activity, then
         * a plain context, which cannot return a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
