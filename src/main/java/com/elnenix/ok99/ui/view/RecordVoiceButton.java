/*
 * Records a microphone clip while the button is held and hands the finished file to a callback.
 * onTouchEvent drives the cycle: a press calls startRecording, a finger moving outside the bounds
 * flips mCancel and the label, and release or cancel calls stopRecording. stopRecording stops the
 * recorder, applies the cancel and minimum-length rules, and then either delivers or deletes the
 * file. A non-null mRecorder marks a recording in progress; mFile and mStartTime belong to that
 * recording and are cleared when it ends.
 */
package com.elnenix.ok99.ui.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * Hold to talk: pressing starts recording an AMR voice clip into the app's cache folder,
 * releasing sends it to the OnSendVoiceClickback given to initConv. Sliding the finger off the
 * button before releasing, or a clip shorter than one second, discards the recording. The length of
 * a sent clip (whole seconds) is saved as "duration" in the "elnenix" preferences.
 */
public class RecordVoiceButton extends Button {

    /**
     * Receives the finished clip. The callee owns the file from then on, because this class
     * deletes only the clips it does not send.
     */
    public interface OnSendVoiceClickback {
        void onSendClick(File recorded);
    }

    /**
     * Compared in milliseconds against the elapsed wall-clock time in stopRecording.
     */
    private static final long MIN_DURATION = 1000;
    private static final String TEXT_IDLE = "按住 说话";
    private static final String TEXT_RECORDING = "松开 发送";
    private static final String TEXT_CANCEL = "松开手指，取消发送";

    /**
     * Null until initConv is called; with no callback, every finished clip is deleted instead of
     * sent.
     */
    private OnSendVoiceClickback mCallback;
    private MediaRecorder mRecorder;
    private File mFile;
    /**
     * Set only after the recorder has started, so the measured length leaves out the preparation
     * time.
     */
    private long mStartTime;
    /**
     * True while the finger is outside the button; reset at each start and read on release.
     */
    private boolean mCancel;

    public RecordVoiceButton(Context context) {
        this(context, null);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_IDLE);
    }

    public void initConv(OnSendVoiceClickback callback) {
        mCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to the button, so a value below 0 or past the width or
                // height means the finger has left it.
                boolean outside = event.getX() < 0 || event.getY() < 0
                        || event.getX() > getWidth() || event.getY() > getHeight();
                // The label changes only when the finger crosses the edge and only while
                // recording, so a press whose recording failed keeps the idle text.
                if (mRecorder != null && outside != mCancel) {
                    mCancel = outside;
                    setText(mCancel ? TEXT_CANCEL : TEXT_RECORDING);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // A release outside the button passes false, which discards the clip.
                stopRecording(!mCancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // The gesture was taken away from the button, so the clip is always discarded.
                stopRecording(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        // A second down event during a recording is ignored rather than starting another recorder.
        if (mRecorder != null) {
            return;
        }
        mCancel = false;
        // External cache can be unavailable and return null, so the internal cache is the
        // fallback.
        File dir = getContext().getExternalCacheDir();
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        // The millisecond timestamp gives each clip its own name.
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start. A failure at any step lands in the catch below.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // No microphone or no permission.
            recorder.release();
            // Removes any partial file. mRecorder stays null, so the coming release returns early
            // in stopRecording.
            mFile.delete();
            mFile = null;
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored only after start succeeds, which is what marks recording as active for the move
        // and release handlers.
        mRecorder = recorder;
        mStartTime = System.currentTimeMillis();
        setText(TEXT_RECORDING);
    }

    private void stopRecording(boolean send) {
        // The label resets even when nothing was recording.
        setText(TEXT_IDLE);
        if (mRecorder == null) {
            return;
        }
        // Records whether stop produced a usable file.
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: nothing was recorded.
            ok = false;
        }
        // Released in every case, so the microphone is freed before any callback runs.
        mRecorder.release();
        mRecorder = null;
        // Example: a press of 800 ms gives a duration of 800, below MIN_DURATION, so a send turns
        // into a discard with the toast.
        long duration = System.currentTimeMillis() - mStartTime;
        if (send && ok && duration < MIN_DURATION) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            send = false;
        }
        // (duration + 500) / 1000 rounds to the nearest second: 1400 ms gives 1 and 1600 ms gives
        // 2.
        if (send && ok && mCallback != null) {
            // The chat screens read the clip's length in seconds from these preferences.
            getContext().getSharedPreferences("elnenix", Context.MODE_PRIVATE).edit()
                    .putString("duration", String.valueOf((duration + 500) / 1000)).apply();
            mCallback.onSendClick(mFile);
        } else if (mFile != null) {
            // Reached on cancel, a failed stop, a too-short clip or a missing callback.
            mFile.delete();
        }
        mFile = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window frees the recorder and deletes an unfinished clip.
        stopRecording(false);
        super.onDetachedFromWindow();
    }
}
