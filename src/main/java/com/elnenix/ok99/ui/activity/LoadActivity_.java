/*
 * Subclasses LoadActivity to inflate activity_load after the parent's onCreate and to give callers
 * a builder for launching it. onCreate installs this activity's own notifier around init_ and
 * super.onCreate, then sets the layout. Every setContentView overload fires that notifier, but
 * nothing registers on it here because no views are bound. The static intent methods build an
 * IntentBuilder_ whose startForResult chooses a starter based on what launched it.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.elnenix.ok99.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoadActivity_ extends LoadActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the parent's onCreate runs before
        // activity_load is inflated.
        setContentView(R.layout.activity_load);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is attached. With no listener registered, this binds nothing.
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

    public static LoadActivity_.IntentBuilder_ intent(Context context) {
        return new LoadActivity_.IntentBuilder_(context);
    }

    public static LoadActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LoadActivity_.IntentBuilder_(fragment);
    }

    public static LoadActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LoadActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Empty, so the notifier swapped in around this call gets no subscribers.
     */
    private void init_(Bundle savedInstanceState) {
        //NOTE no injection
        //NOTE no ViewById injection
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoadActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LoadActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, because its activity is the context for the intent.
            super(fragment.getActivity(), LoadActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoadActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first (options not passed), then the platform fragment,
            // then an Activity. A non-Activity context falls back to startActivity, so requestCode
            // is dropped.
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

    }

}
