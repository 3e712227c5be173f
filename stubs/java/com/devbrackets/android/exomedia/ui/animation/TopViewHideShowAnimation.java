// Stand-in for ExoMedia's TopViewHideShowAnimation: fades and slides a top bar in (made VISIBLE) or
// out (GONE at the end).
package com.devbrackets.android.exomedia.ui.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class TopViewHideShowAnimation extends AnimationSet {

    public TopViewHideShowAnimation(View view, boolean toVisible, long duration) {
        this(view, toVisible, duration, -1);
    }

    TopViewHideShowAnimation(final View view, final boolean toVisible, long duration, int direction) {
        super(false);
        // A view not yet laid out (height 0) slides by one pixel here, whereas the library uses
        // the height as is.
        float offset = direction * (view.getHeight() > 0 ? view.getHeight() : 1);
        addAnimation(new AlphaAnimation(toVisible ? 0f : 1f, toVisible ? 1f : 0f));
        addAnimation(new TranslateAnimation(0, 0, toVisible ? offset : 0, toVisible ? 0 : offset));
        setDuration(duration);
        setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(toVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
