/*
 * Custom video control overlay on top of ExoMedia's VideoControls, with its own layout holding a
 * seek bar, back, fullscreen and list buttons, and a three-entry definition picker. Player updates
 * arrive through setPosition, setDuration and updateProgress, which write to the seek bar and time
 * labels; updateProgress is muted while the user drags, tracked by userInteracting. User actions
 * go two ways: to the optional OnControllerEventCallback, or to the base class's seekListener and
 * internalListener. animateVisibility slides the top and bottom bars and also closes an open
 * definition box when hiding. The constructors call init, which calls setFullScreen and
 * setCanShowListIcon on view fields, so retrieveViews must have filled those fields before init
 * runs.
 */
package com.elnenix.ok99.ui.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.IntRange;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.Resource;
import com.devbrackets.android.exomedia.ui.animation.BottomViewHideShowAnimation;
import com.devbrackets.android.exomedia.ui.animation.TopViewHideShowAnimation;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.devbrackets.android.exomedia.util.TimeFormatUtil;
import com.elnenix.ok99.R;

import java.util.List;

/**
 * Lint's ViewConstructor check is suppressed because the class has no (Context, AttributeSet)
 * constructor, so it can only be created in code, never inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class SuperVideoController extends VideoControls {

    /**
     * Optional; every use below checks it for null first, so the controller works with no listener
     * set.
     */
    protected OnControllerEventCallback mListener;
    /**
     * Delay in milliseconds before the controls auto-hide; used as the base hideDelay and again
     * each time playback starts.
     */
    private static final int CONTROLLER_HIDE_DELAY = 6000;

    /**
     * Decides whether textContainer (the title bar) is animated with the controls; setFullScreen
     * overwrites it with its own argument.
     */
    public boolean shouldShowTitleBar;

    private Context mContext;

    /**
     * Open or closed state of the definition box; flipped by toggleDefinitionBox and reset to
     * false when the controls hide.
     */
    private boolean hasShownDefinitionBox;

    private SeekBar sb;
    private ImageView iv_back;
    public ImageView iv_fullscreen;
    private TextView tv_list;
    private TextView tv_current_definition;
    public FrameLayout fl_current_definition;
    private LinearLayout ll_definition;
    private TextView tv_definition_1, tv_definition_2, tv_definition_3;

    private boolean shouldShowListIcon;
    /**
     * Gate for the definition button: while false, its clicks do nothing.
     */
    private boolean canShowDefinitionBox;

    private int mCurrentIndex;

    /**
     * True from the moment a seek-bar drag starts until the finger lifts; updateProgress returns
     * early meanwhile so polling does not move the thumb under the user.
     */
    private boolean userInteracting;

    public SuperVideoController(Context context, boolean containsTitleBar, boolean isFullScreen, boolean
            containsDefinitionBox, boolean shouldShowListIcon) {
        super(context);
        mContext = context;
        init(containsTitleBar, isFullScreen, containsDefinitionBox, shouldShowListIcon);
    }


    /**
     * Here the fullscreen state is taken from containsTitleBar, so the title bar and fullscreen
     * mode always start out together.
     */
    public SuperVideoController(Context context, boolean containsTitleBar, boolean containsDefinitionBox, boolean
            shouldShowListIcon) {
        super(context);
        mContext = context;
        init(containsTitleBar, containsDefinitionBox, shouldShowListIcon);
    }

    private void init(boolean containsTitleBar, boolean containsDefinitionBox, boolean shouldShowListIcon) {
        shouldShowTitleBar = containsTitleBar;
        this.shouldShowListIcon = shouldShowListIcon;
        canShowDefinitionBox = containsDefinitionBox;
        setFullScreen(containsTitleBar);
        setCanShowListIcon(shouldShowListIcon);
        // hideDelay is inherited from VideoControls; setting it makes the base auto-hide use the
        // same 6000 ms.
        this.hideDelay = CONTROLLER_HIDE_DELAY;
    }

    private void init(boolean containsTitleBar, boolean isFullScreen, boolean containsDefinitionBox, boolean
            shouldShowListIcon) {
        // setFullScreen below overwrites shouldShowTitleBar with isFullScreen, so the value stored
        // here survives only when the two flags match.
        shouldShowTitleBar = containsTitleBar;
        this.shouldShowListIcon = shouldShowListIcon;
        canShowDefinitionBox = containsDefinitionBox;
        setFullScreen(isFullScreen);
        setCanShowListIcon(shouldShowListIcon);
        this.hideDelay = CONTROLLER_HIDE_DELAY;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_super_video_controller;
    }

    /**
     * Returning false means the title area always counts as non-empty, so
     * updateTextContainerVisibility never hides it for lack of text.
     */
    @Override
    protected boolean isTextContainerEmpty() {
        return false;
    }

    @Override
    public void setPosition(@IntRange(from = 0L) long position) {
        // Position is in milliseconds and the seek bar's progress uses the same unit, so the long
        // is cast straight to int.
        currentTimeTextView.setText(TimeFormatUtil.formatMs(position));
        sb.setProgress((int) position);
    }

    @Override
    public void setDuration(@IntRange(from = 0L) long duration) {
        // Skips the label and max update when the duration has not changed; the comparison is
        // against the int max set by an earlier call.
        if (duration != sb.getMax()) {
            endTimeTextView.setText(TimeFormatUtil.formatMs(duration));
            sb.setMax((int) duration);
        }
    }

    @Override
    public void updatePlaybackState(boolean playing) {
        updatePlayPauseImage(playing);

        // While playing, progress polling runs and an auto-hide is scheduled; when paused, polling
        // stops and the controls stay on screen.
        if (playing) {
            progressPollRepeater.start();
            hideDelayed(CONTROLLER_HIDE_DELAY);
        } else {
            progressPollRepeater.stop();
            show();
        }
    }

    @Override
    public void updateProgress(@IntRange(from = 0L) long position, @IntRange(from = 0L) long duration, @IntRange
            (from = 0L, to = 100L) int bufferPercent) {
        if (userInteracting) {
            return;
        }

        // Secondary progress marks the buffered part in milliseconds, e.g. duration 200000 with
        // bufferPercent 25 gives 200000 × 0.25 = 50000.
        sb.setMax((int) duration);
        sb.setSecondaryProgress((int) (sb.getMax() * (bufferPercent / 100f)));

        sb.setProgress((int) position);
        currentTimeTextView.setText(TimeFormatUtil.formatMs(position));
        endTimeTextView.setText(TimeFormatUtil.formatMs(duration));
    }

    /**
     * Animates the visibility of the top control bar and bottom control bar
     *
     * @param show True if the controls should be shown
     */
    @Override
    protected void animateVisibility(boolean show) {
        // Nothing happens if the controls are already in the requested state, so the same
        // animation is not replayed.
        if (isVisible == show) {
            return;
        }

        if (shouldShowTitleBar) {
            textContainer.startAnimation(new TopViewHideShowAnimation(textContainer, show, 300L));
        }
        // During loading controlsContainer is made INVISIBLE by showLoading, so it is left out of
        // the animation until finishLoading restores it.
        if (!isLoading) {
            controlsContainer.startAnimation(new BottomViewHideShowAnimation(controlsContainer, show,
                    300L));
        }
        // Hiding the controls also closes an open definition box and resets its icon, so the box
        // never stays floating without its bar.
        if (!show && ll_definition.getVisibility() == VISIBLE) {
            ll_definition.startAnimation(new BottomViewHideShowAnimation(ll_definition, false,
                    300L));
            hasShownDefinitionBox = false;
            fl_current_definition.setBackgroundResource(R.drawable.ic_video_definition_open);
        }

        isVisible = show;

        //Notifies any external listeners that the view visibility is changing
        onVisibilityChanged();
    }

    @Override
    protected void updateTextContainerVisibility() {
        // When the controls are hidden or the title bar is disabled, the title area's visibility
        // is left alone.
        if (!isVisible || !shouldShowTitleBar) {
            return;
        }

        boolean isEmpty = isTextContainerEmpty();
        if (hideEmptyTextContainer && isEmpty && textContainer.getVisibility() == VISIBLE) {
            textContainer.clearAnimation();
            textContainer.startAnimation(new TopViewHideShowAnimation(textContainer, false, 300L));
        } else if ((!hideEmptyTextContainer || !isEmpty) && textContainer.getVisibility() != VISIBLE) {
            textContainer.clearAnimation();
            textContainer.startAnimation(new TopViewHideShowAnimation(textContainer, true, 300L));
        }
    }

    @Override
    public void showLoading(boolean initialLoad) {
        // Guards against re-entry, so repeated loading calls do not re-run show() or touch the
        // views again.
        if (isLoading) {
            return;
        }

        isLoading = true;
        controlsContainer.setVisibility(View.INVISIBLE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        show();
    }

    @Override
    public void finishLoading() {
        // If no loading was in progress, the call is treated as a pause: polling stops, the
        // controls are shown and the spinner is hidden.
        if (!isLoading) {
            updatePlaybackState(false);
            loadingProgressBar.setVisibility(View.INVISIBLE);

            return;
        }

        isLoading = false;
        controlsContainer.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.INVISIBLE);
        // After a real load, the play/pause state follows whatever the video view is actually
        // doing, treated as paused when there is no video view.
        updatePlaybackState(videoView != null && videoView.isPlaying());
    }

    @Override
    protected void retrieveViews() {
        super.retrieveViews();
        sb = (SeekBar) findViewById(R.id.sb);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_fullscreen = (ImageView) findViewById(R.id.iv_fullscreen);
        tv_list = (TextView) findViewById(R.id.tv_list);
        tv_current_definition = (TextView) findViewById(R.id.tv_definition);
        tv_definition_1 = (TextView) findViewById(R.id.tv_definition_1);
        tv_definition_2 = (TextView) findViewById(R.id.tv_definition_2);
        tv_definition_3 = (TextView) findViewById(R.id.tv_definition_3);
        fl_current_definition = (FrameLayout) findViewById(R.id.fl_current_definition);
        ll_definition = (LinearLayout) findViewById(R.id.ll_definition);
        // Initial visibility comes from the flags as they stand at this moment; setCanShowListIcon
        // and setFullScreen apply them again later.
        tv_list.setVisibility(shouldShowListIcon ? VISIBLE : INVISIBLE);
        textContainer.setVisibility(shouldShowTitleBar ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void registerListeners() {
        setButtonListener(new InternalListener() {
            @Override
            public boolean onPlayPauseClicked() {
                // With no video view attached, false is returned and nothing else happens.
                if (videoView == null) {
                    return false;
                }
                if (videoView.isPlaying()) {
                    videoView.pause();
                    // Only pausing notifies the callback; starting or restarting playback sends no
                    // event.
                    if (mListener != null)
                        mListener.onPaused();
                } else {
                    // When the position is at or past the duration (playback has ended), the video
                    // restarts from the beginning instead of resuming at the end.
                    if (videoView.getCurrentPosition() >= videoView.getDuration()) {
                        videoView.restart();
                    } else {
                        videoView.start();
                    }
                }
                return true;  // Here, we trigger the playback control
            }
        });
        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayPauseClick();
            }
        });
        sb.setOnSeekBarChangeListener(new SeekBarChanged());
        iv_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBackClick();
                }

            }
        });
        iv_fullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onToFullScreen();
                }
            }
        });

        tv_list.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list button only hides the controls at once; hideDelayed(0) means no wait.
                hideDelayed(0);
            }
        });
        fl_current_definition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowDefinitionBox) {
                    toggleDefinitionBox();

                }
            }
        });

        tv_definition_1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marks entry 1 as selected, closes the box (it is open, since the entry was
                // tapped), then reports the 1-based index to the callback.
                setCurrentDefinition(1);
                toggleDefinitionBox();
                if (mListener != null) {
                    mListener.onDefinitionItemClick(1);
                }
            }
        });
        tv_definition_2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                setCurrentDefinition(2);
                toggleDefinitionBox();
                if (mListener != null) {
                    mListener.onDefinitionItemClick(2);
                }
            }
        });
        tv_definition_3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setCurrentDefinition(3);
                toggleDefinitionBox();
                if (mListener != null) {
                    mListener.onDefinitionItemClick(3);
                }
            }
        });
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape turns fullscreen on and portrait turns it off; any other orientation value
        // leaves the current state as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setFullScreen(false);
        }
    }


    public void setCurrentDefinition(int index) {
        // Only indices 1 to 3 do anything: the chosen entry alone is selected and its text is
        // copied into the current-definition label.
        switch (index) {
            case 1:
                tv_definition_2.setSelected(false);
                tv_definition_3.setSelected(false);
                tv_definition_1.setSelected(true);
                tv_current_definition.setText(tv_definition_1.getText());
                break;
            case 2:
                tv_definition_1.setSelected(false);
                tv_definition_3.setSelected(false);
                tv_definition_2.setSelected(true);
                tv_current_definition.setText(tv_definition_2.getText());
                break;
            case 3:
                tv_definition_1.setSelected(false);
                tv_definition_2.setSelected(false);
                tv_definition_3.setSelected(true);
                tv_current_definition.setText(tv_definition_3.getText());
                break;
        }

    }


    /**
     * Disables or enables the play/pause button, the seek bar and the definition button together.
     */
    public void setPlayPauseBtnEnable(boolean canEnable) {
        playPauseButton.setEnabled(canEnable);
        sb.setEnabled(canEnable);
        fl_current_definition.setEnabled(canEnable);
    }


    private class SeekBarChanged implements SeekBar.OnSeekBarChangeListener {
        /**
         * lastTime holds the playback position sampled during the drag; seekToTime holds the drag
         * target, both in milliseconds.
         */
        private int lastTime;
        private int seekToTime;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress changes made in code, such as setProgress from polling, are ignored; only
            // the user's own drags update the target.
            if (!fromUser) {
                return;
            }
            if (videoView != null) {
                lastTime = (int) videoView.getCurrentPosition();
            }
            seekToTime = progress;
            if (currentTimeTextView != null) {
                currentTimeTextView.setText(TimeFormatUtil.formatMs(seekToTime));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stop progress updates and send seeking started notification
            userInteracting = true;

            // If the external seekListener is absent or returns false, the internal listener
            // handles the event itself.
            if (seekListener == null || !seekListener.onSeekStarted()) {
                internalListener.onSeekStarted();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Resume progress updates and send the seeking ended notification
            userInteracting = false;

            // The 100 ms threshold around the end decides the outcome. For example, with max 60000
            // and lastTime 5000, a target of 59950 (≥ 59900) resets to 0 and seeks there. With
            // lastTime under 100, a target of 59950 sends no seek at all, while 30000 seeks
            // normally.
            if (lastTime >= 100) {
                // Seeking to the very end starts over from the beginning
                if (seekToTime >= seekBar.getMax() - 100) {
                    seekToTime = 0;
                    seekBar.setProgress(0);
                }
                if (seekListener == null || !seekListener.onSeekEnded(seekToTime)) {
                    internalListener.onSeekEnded(seekToTime);
                }
            } else {
                // Near the start, a seek to the very end is ignored
                if (seekToTime < seekBar.getMax() - 100 && (seekListener == null || !seekListener.onSeekEnded(seekToTime))) {
                    internalListener.onSeekEnded(seekToTime);
                }
            }
        }
    }

    @Override
    protected void updateButtonDrawables() {
        // The button starts with playDrawable, while updatePlayPauseImage chooses between the two
        // drawables during playback.
        playDrawable = getContext().getResources().getDrawable(R.drawable.timeout);
        pauseDrawable = getContext().getResources().getDrawable(R.drawable.play);
        playPauseButton.setImageDrawable(playDrawable);

    }

    public void setListener(OnControllerEventCallback listener) {
        mListener = listener;
    }

    /**
     * 设置是否显示列表按钮
     */
    public void setCanShowListIcon(boolean canShow) {
        shouldShowListIcon = canShow;
        // INVISIBLE rather than GONE, so the list button keeps its layout space whether or not it
        // is shown.
        tv_list.setVisibility(shouldShowListIcon ? VISIBLE : INVISIBLE);
    }

    public void setCanShowDefinitionBox(boolean canShow) {
        canShowDefinitionBox = canShow;
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
        // invalidate() asks for a redraw after the title text changes.
        invalidate();
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
    }

    private void toggleDefinitionBox() {
        // The visibility and the open flag flip together, and the button icon shows the close
        // image while the box is open.
        ll_definition.setVisibility(hasShownDefinitionBox ? INVISIBLE : VISIBLE);
        hasShownDefinitionBox = !hasShownDefinitionBox;
        fl_current_definition.setBackgroundResource(hasShownDefinitionBox ? R.drawable.ic_video_definition_close :
                R.drawable.ic_video_definition_open);
    }

    /**
     * Fullscreen shows the title bar and hides the fullscreen button; windowed mode does the
     * reverse. Both branches set the definition button to GONE, so after this call it appears only
     * if a caller changes the public field's visibility.
     */
    public void setFullScreen(boolean full) {
        if (full) {
            fl_current_definition.setVisibility(GONE);
            iv_fullscreen.setVisibility(GONE);
            textContainer.setVisibility(VISIBLE);
            shouldShowTitleBar = true;
        } else {
            fl_current_definition.setVisibility(GONE);
            iv_fullscreen.setVisibility(VISIBLE);
            textContainer.setVisibility(GONE);
            shouldShowTitleBar = false;
        }

        invalidate();
    }

    public ImageButton getPlayPauseButton() {
        return playPauseButton;
    }

    /**
     * Of these events, only onBackClick, onPaused, onDefinitionItemClick and onToFullScreen are
     * invoked in this class.
     */
    public interface OnControllerEventCallback {
        void onBackClick();

        void onListItemClick(int position);

        void shouldBuyDialogShow();

        void onPaused();

        void onDefinitionItemClick(int definitionIndex);

        void onToFullScreen();
    }

    public ImageView get_iv_back() {
        return iv_back;
    }

    public void setListData(List<Resource> sources) {
    }

    /**
     * Exposes the seek bar so callers can, for example, read its max or enable and disable it
     * directly.
     */
    public SeekBar getSB() {
        return sb;
    }

}
