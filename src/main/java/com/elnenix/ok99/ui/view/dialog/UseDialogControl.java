/*
 * Builds and shows the app's dialogs from one lazily created instance: bottom action sheets for
 * camera, gallery, view and delete choices, plus update, date and course dialogs. The media sheets
 * send the chosen row straight to GallerFinalManager's camera or single-gallery call with the
 * caller's config and result callback. The avatar and photo sheets hand the raw row click to the
 * caller's listener. The update, date and course dialogs each pass one tag string to
 * isDialogCanShow and then to showDialog.
 */
package com.elnenix.ok99.ui.view.dialog;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.GallerFinalManager;
import com.elnenix.ok99.ui.bean.UserClass;
import com.elnenix.ok99.ui.bean.UserCourse;
import com.elnenix.ok99.ui.view.dialog.listener.OnOperItemClickL;
import com.elnenix.ok99.ui.view.dialog.widget.ActionSheetDialog;
import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;
import com.elnenix.ok99.ui.view.dialog.widget.custom.BottomCourseDialog;
import com.elnenix.ok99.ui.view.dialog.widget.custom.NormalAppDialog;
import com.elnenix.ok99.ui.view.dialog.widget.picker.YMDPickerDialog;

import java.util.List;

/**
 * 创建对话框
 */
public class UseDialogControl extends BaseDialogControl {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static UseDialogControl control;

    /**
     * One tag per dialog kind; each method passes the same tag to both isDialogCanShow and
     * showDialog.
     */
    private static final String TAG_UPDATE_APP = "update_app";
    private static final String TAG_PICK_DATE = "pick_date";
    private static final String TAG_INFO_SHARE = "share";
    private static final String TAG_SELECT_COURSE = "select_course";

    private UseDialogControl() {
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from creating two instances.
     */
    public static UseDialogControl getInstance() {
        if (control == null) {
            synchronized (UseDialogControl.class) {
                if (control == null) {
                    control = new UseDialogControl();
                }
            }
        }
        return control;
    }

    /**
     * 选择媒体文件
     * 包括照相和从相册选择
     */
    public void showSelectMediaDialog(Activity activity, GalleryFinal.OnHanlderResultCallback callback) {
        showSelectMediaDialog(activity, null, callback);
    }

    public void showSelectMediaDialog(Activity activity, FunctionConfig functionConfig, GalleryFinal.OnHanlderResultCallback callback) {
        String photo = activity.getString(R.string.photo);
        String camera = activity.getString(R.string.camera);
        // Row order matters: position 0 is the camera and 1 the gallery, matching the switch in
        // the private builder.
        String[] options = new String[]{camera, photo};
        showSelectMeidaDialog(activity, functionConfig, options, callback);
    }

    /**
     * 选择媒体文件
     * 包括照相和从相册选择和删除操作
     */
    public void showSelectMediaWithDeleteDialog(Activity activity, GalleryFinal.OnHanlderResultCallback callback) {
        showSelectMediaWithDeleteDialog(activity, null, callback);
    }

    public void showSelectMediaWithDeleteDialog(Activity activity, FunctionConfig functionConfig, GalleryFinal.OnHanlderResultCallback callback) {
        String photo = activity.getString(R.string.photo);
        String camera = activity.getString(R.string.camera);
        String delete = activity.getString(R.string.delete);
        // The delete row is position 2, which the builder reports through the callback instead of
        // opening a picker.
        String[] options = new String[]{camera, photo, delete};
        showSelectMeidaDialog(activity, functionConfig, options, callback);
    }

    private void showSelectMeidaDialog(final Activity activity, final String[] options, GalleryFinal.OnHanlderResultCallback callback) {
        showSelectMeidaDialog(activity, null, options, callback);
    }

    private void showSelectMeidaDialog(final Activity activity,
                                       final FunctionConfig config,
                                       final String[] options,
                                       final GalleryFinal.OnHanlderResultCallback callback) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity, options, null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(ContextCompat.getColor(activity, R.color.text_color_orange));
        dialog.cancelText(activity.getResources().getColor(R.color.text_color_orange));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(BaseDialog dialog, AdapterView<?> parent, View view, int position, long id) {
                // The sheet is cancelled first, so it is gone before the camera or gallery screen
                // opens.
                dialog.cancel();
                switch (position) {
                    case 0:
                        GallerFinalManager.getInstance().openCamera(config, callback);
                        break;
                    case 1:
                        GallerFinalManager.getInstance().openGallerySingle(config, callback);
                        break;
                    // Only the three-option sheet has a row at position 2, so options[2] is the
                    // delete label. Delete reaches the caller as onHanlderFailure with
                    // R.string.delete as the code, and callers tell it apart from a real failure
                    // by that code.
                    case 2:
                        if (callback != null) {
                            callback.onHanlderFailure(R.string.delete, options[2]);
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 选择头像
     */
    public void showSelectAvatarDialog(Activity activity, OnOperItemClickL itemClickL) {
        String photo = activity.getString(R.string.photo);
        String camera = activity.getString(R.string.camera);
        // Unlike the media sheet, the click goes to itemClickL as is, so the caller decides what
        // position 0 (camera) and 1 (gallery) do.
        String[] options = new String[]{camera, photo};
        ActionSheetDialog dialog = new ActionSheetDialog(activity, options, null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(activity.getResources().getColor(R.color.text_color_blue));
        dialog.cancelText(activity.getResources().getColor(R.color.text_color_blue));
        dialog.setOnOperItemClickL(itemClickL);
        dialog.show();
    }

    /**
     * 展示获取照片的弹窗，包括拍照、从相册中选取、查看大图、删除功能
     */
    public void showSelectPhotoDialog(Activity activity,
                                      boolean isDelete,
                                      OnOperItemClickL itemClickL) {
        String photo = activity.getString(R.string.photo);
        String camera = activity.getString(R.string.camera);
        String watch = activity.getString(R.string.watch);
        String delete = activity.getString(R.string.delete);
        // With isDelete the positions are 0 camera, 1 gallery, 2 view, 3 delete. Without it only 0
        // and 1 exist.
        String[] options;
        if (isDelete) {
            options = new String[]{camera, photo, watch, delete};
        } else {
            options = new String[]{camera, photo};
        }
        ActionSheetDialog dialog = new ActionSheetDialog(activity, options, null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(activity.getResources().getColor(R.color.text_color_blue));
        dialog.cancelText(activity.getResources().getColor(R.color.text_color_blue));
        dialog.setOnOperItemClickL(itemClickL);
        dialog.show();
    }

    /**
     * 更新app
     *
     * @param activity
     * @param desc     描述
     */
    public void showAppUpdateDialog(Activity activity, String desc, boolean isCompelUpdae, NormalAppDialog.OnAppBtnClickL btnClickL) {
        // Nothing is built when isDialogCanShow refuses this tag.
        if (isDialogCanShow(activity, TAG_UPDATE_APP)) {
            NormalAppDialog dialog = new NormalAppDialog(activity);
            dialog.setTitleText(activity.getString(R.string.version_update));
            dialog.setContentText(desc);
            dialog.setCancelText(activity.getString(R.string.cancel));
            dialog.setPositiveText(activity.getString(R.string.update));
            dialog.setCanceledOnTouchOutside(false);
            // A forced update sets the button count to one; otherwise the dialog keeps its default
            // count.
            if (isCompelUpdae) {
                dialog.setBtnCount(1);
            }
            // Outside taps and cancelling are both turned off, so the user answers through a
            // button.
            dialog.setIsCancelable(false);
            // Only the second listener slot gets btnClickL; the first stays null.
            dialog.setOnBtnClickL(null, btnClickL);
            showDialog(dialog, TAG_UPDATE_APP);
        }
    }

    /**
     * 选择日期
     */
    public void showPickDateDialog(Activity activity, YMDPickerDialog.OnDateSelectedListener listener) {
        if (isDialogCanShow(activity, TAG_PICK_DATE)) {
            YMDPickerDialog dialog = new YMDPickerDialog(activity);
            dialog.setOnDateSelectedListener(listener);
            showDialog(dialog, TAG_PICK_DATE);
        }
    }

    /**
     * 选择课程
     */
    public void showSelectCourseDialog(Activity activity, UserClass userClass, List<UserCourse> list, BottomCourseDialog.OnCommitListener listener) {
        if (this.isDialogCanShow(activity, TAG_SELECT_COURSE)) {
            BottomCourseDialog courseDialog = new BottomCourseDialog(activity);
            courseDialog.setUserClass(userClass);
            courseDialog.setOnCommitListener(listener);
            courseDialog.setCourseList(list);
            showDialog(courseDialog, TAG_SELECT_COURSE);
        }
    }
}
