/*
 * Shows a face-check dialog with the current user's avatar, a live camera preview and two buttons,
 * one that takes a picture and one that reports an auth click. The camera callback and the auth
 * listener are set from outside. The callback is attached to the preview only in setUiBeforShow,
 * so it must be set before the dialog is shown. The preview starts in onStart and stops in onStop,
 * tying the camera to the dialog's visible lifetime.
 */
package com.elnenix.ok99.ui.view.dialog.widget.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.cameraview.CameraView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;

/**
 * 面部识别验证弹窗。
 */
public class FaceAuthDialog extends BaseDialog<FaceAuthDialog> implements View.OnClickListener {

    private ImageView mIvUserAvatar;
    private CameraView mCameraView;
    CameraView.Callback mCallback;
    private View mTake;
    private View mAuth;
    OnFaceAuthListener mClickL;

    public FaceAuthDialog(Context context) {
        super(context);
        // The dialog is 80% of the screen wide and is not closed by touches outside it.
        widthScale(0.8f);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_face_auth, null);
        mIvUserAvatar = inflate.findViewById(R.id.iv_user_avatar);
        mCameraView = inflate.findViewById(R.id.camera_auth);
        mTake = inflate.findViewById(R.id.btn_take);
        mAuth = inflate.findViewById(R.id.btn_auth);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // The avatar comes from the account manager's user info, which must not be null at this
        // point.
        ImageLoaderManager.getInstance().displayImageNone(mContext, mIvUserAvatar, userInfo.getAvator());

        if (mCallback != null) {
            mCameraView.addCallback(mCallback);
        }

        mTake.setOnClickListener(this);
        mAuth.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The start is posted to the camera view's message queue, so it runs after the current
        // onStart work on the UI thread.
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                mCameraView.start();
            }
        });
    }

    @Override
    protected void onStop() {
        // The camera stops before the base class handles onStop.
        mCameraView.stop();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take:
                // The captured picture is delivered through the camera callback that was added in
                // setUiBeforShow.
                mCameraView.takePicture();
                break;
            case R.id.btn_auth:
                if (mClickL != null) {
                    mClickL.onFaceAuthClick();
                }
                break;
        }
    }

    public void setCameraViewCallback(CameraView.Callback callback) {
        mCallback = callback;
    }

    public void setOnFaceAuthListener(OnFaceAuthListener l) {
        mClickL = l;
    }

    public interface OnFaceAuthListener{
        void onFaceAuthClick();
    }
}
