/*
 * Drives a CameraView preview for stills and hands video capture to the system recorder. A shutter
 * tap calls takePicture; the callback then writes the bytes to a cache file and returns its path.
 * The recorder's reply is resolved to a file path and a duration before returning. The preview is
 * opened in onResume and closed in onPause, so it holds the camera only while the screen is
 * visible.
 */
package com.elnenix.ok99.ui.activity.student;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.utils.ToastUtils;
import com.google.android.cameraview.CameraView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo or records a video for the chat. The result is resultCode 1 with the photo's path
 * in "take_photo", or resultCode 2 with the video's path in "video" and its length in seconds in
 * "record_second".
 */
@EActivity(R.layout.activity_camera)
public class CameraActivity extends BaseDrawerActivity {

    /**
     * Used as result codes, not request codes, so the caller tells a photo from a video by
     * resultCode.
     */
    public static final int RESULT_PHOTO = 1;
    public static final int RESULT_VIDEO = 2;
    private static final int REQUEST_VIDEO = 10;

    private CameraView mCameraView;

    @AfterViews
    void initViewData() {
        titleBar.setTitle(R.string.chat_camera);
        // Looked up here rather than injected, so it stays null until the views are bound;
        // onResume and onPause check for that.
        mCameraView = (CameraView) findViewById(R.id.camera_view);
        mCameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                savePhoto(data);
            }
        });
        findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraView.isCameraOpened()) {
                    mCameraView.takePicture();
                }
            }
        });
        findViewById(R.id.btn_record_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Without an app that handles ACTION_VIDEO_CAPTURE, startActivityForResult would
                // throw, so a toast is shown instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_VIDEO);
                } else {
                    ToastUtils.showShort(R.string.chat_no_video_recorder);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCameraView != null) {
            mCameraView.start();
        }
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause so the camera is let go as the screen leaves.
        if (mCameraView != null) {
            mCameraView.stop();
        }
        super.onPause();
    }

    private void savePhoto(byte[] data) {
        // The external cache is used when present, else the internal cache; the millisecond
        // timestamp keeps names apart, as in chat_<millis>.jpg.
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "chat_" + System.currentTimeMillis() + ".jpg");
        // The stream closes even if the write fails. On failure the screen stays open with a toast
        // and no result is set.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            ToastUtils.showShort(R.string.chat_photo_failed);
            return;
        }
        Intent result = new Intent();
        result.putExtra("take_photo", file.getAbsolutePath());
        setResult(RESULT_PHOTO, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled recordings, other requests and replies without a URI leave the screen open.
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = getVideoPath(data.getData());
        if (path == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("video", path);
        result.putExtra("record_second", String.valueOf(getVideoSeconds(path)));
        setResult(RESULT_VIDEO, result);
        finish();
    }

    private String getVideoPath(Uri uri) {
        // A file URI already holds the path; other URIs are looked up through the media store's
        // DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor yields null, and the cursor is closed either way.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private long getVideoSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is in milliseconds and integer division truncates, so "12500" gives 12
            // seconds.
            return duration == null ? 0 : Long.parseLong(duration) / 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Release failures are ignored so they cannot replace the value being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
