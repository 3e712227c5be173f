/*
 * Builds and shows the app's common dialogs from one shared instance. Each show method configures
 * a NormalDialog or one of the picker and selection dialogs, then passes it to the inherited
 * showDialog. Methods that pass a tag first call isDialogCanShow, which refuses a null or
 * finishing activity and any tag already in buttonDialogTags. Showing a dialog adds its tag, and
 * dismissing it or detaching its window removes the tag, so a second call while one is open is
 * ignored. Because the instance is a singleton, that tag list is shared by every activity, and
 * untagged dialogs skip the check entirely.
 */
package com.elnenix.ok99.ui.view.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.ui.view.dialog.widget.NormalDialog;
import com.elnenix.ok99.ui.view.dialog.widget.custom.Apply_ListDialog;
import com.elnenix.ok99.ui.view.dialog.widget.custom.BottomSelectDialog;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog;
import com.elnenix.ok99.ui.view.dialog.widget.custom.TopSelectDialog2;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;

import java.util.List;

/**
 * Dialog的公共管理类
 */
public class AppDialogControl extends BaseDialogControl {

    /**
     * The single shared instance, created on the first getInstance call; it holds the tag list
     * that every caller is checked against.
     */
    private static AppDialogControl control;

    /**
     * These tags key the duplicate check in BaseDialogControl: while a dialog with a given tag is
     * open, another request with the same tag returns without showing anything.
     */
    private static final String TAG_NET_WARN = "net_warn";
    private static final String TAG_CAMERA_WARN = "camera";

    private static final String TAG_BOTTOM_PICKER = "picker";
    private static final String TAG_BOTTOM_SELECT = "select";
    /**
     * Shared by both showChoiceDialog overloads, Apply_ListDialog and showChoiceDialog2, so while
     * any one of these dialogs is open none of the others can open.
     */
    private static final String TAG_BOTTOM_CHOICE = "choice";

    private AppDialogControl() {

    }

    /**
     * Returns the lazily created instance; the second null check inside the synchronized block
     * stops two threads that both saw null from each creating one.
     */
    public static AppDialogControl getInstance() {

        if (control == null) {
            synchronized (AppDialogControl.class) {
                if (control == null) {
                    control = new AppDialogControl();
                }
            }
        }

        return control;

    }

    /**
     * 显示询问弹出框
     *
     * @param context  上下文
     * @param content  显示内容
     * @param listenter1 左边按钮监听器
     * @param listenter2 右边按钮监听器
     */
    public void showAskDialog(Activity context, String content, OnBtnClickL listenter1,
                              OnBtnClickL listenter2) {

        // There is no isDialogCanShow call and no tag here, so each call opens a new dialog even
        // when an identical one is already showing, and the activity's state is not checked.
        final NormalDialog dialog = new NormalDialog(context);

        // Two buttons: cancel on the left gets listenter1 and positive on the right gets
        // listenter2.
        dialog.isTitleShow(false)
                .content(content)
                .contentGravity(Gravity.CENTER)
                .btnText(context.getString(R.string.cancel), context.getString(R.string.positive))
                .setOnBtnClickL(listenter1, listenter2);

        // Neither the back key nor a touch outside closes it, so the buttons are the user's way
        // out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        showDialog(dialog);

    }

    /**
     * 显示提示弹出框
     *
     * @param context  上下文
     * @param content  显示内容
     * @param listenter2 按钮监听器
     */
    public void showInfoDialog(Activity context, String content, OnBtnClickL listenter2) {

        // Works like showAskDialog but with a single positive button; it is also untagged, so
        // repeated calls stack dialogs.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .content(content)
                .contentGravity(Gravity.CENTER)
                .btnNum(1)
                .btnText(context.getString(R.string.positive))
                .setOnBtnClickL(listenter2);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        showDialog(dialog);

    }

    /**
     * 显示底部滚轮选择弹出框
     *
     */
    public <T> void showPickerDialog(Activity context, List<T> list, BottomPickerDialog.OnCommitListener listener) {


        // Returns silently when the activity is null or finishing, or when a picker is already
        // open.
        if (!isDialogCanShow(context, TAG_BOTTOM_PICKER)) {
            return;
        }

        final BottomPickerDialog dialog = new BottomPickerDialog(context);
        dialog.setItems(list);
        dialog.setOnCommitListener(listener);

        showDialog(dialog, TAG_BOTTOM_PICKER);

    }

    /**
     * 显示底部选择弹出框
     *
     */
    public <T> void showSelectDialog(Activity context, String title, List<T> list, BottomSelectDialog.OnCommitListener listener) {


        if (!isDialogCanShow(context, TAG_BOTTOM_SELECT)) {
            return;
        }

        final BottomSelectDialog dialog = new BottomSelectDialog(context);
        dialog.setBottomTitle(title);
        dialog.setItems(list);
        dialog.setOnCommitListener(listener);

        showDialog(dialog, TAG_BOTTOM_SELECT);
    }


    /**
     * 显示顶部选择弹出框
     *
     */
    public <M, N> void showChoiceDialog(Activity context, String title1, String title2, List<M> data1, List<N> data2, M defaultData1, N defaultData2, TopSelectDialog.OnCommitListener<M, N> listener) {

        // This shorter overload leaves the commit text and the needBoth flag at whatever
        // TopSelectDialog uses by default.
        if (!isDialogCanShow(context, TAG_BOTTOM_CHOICE)) {
            return;
        }

        final TopSelectDialog dialog = new TopSelectDialog(context);
        dialog.setTitles(title1, title2);
        dialog.setSelectData(data1, data2);
        dialog.setDefaultData(defaultData1, defaultData2);
        dialog.setOnCommitListener(listener);

        showDialog(dialog, TAG_BOTTOM_CHOICE);
    }

    /**
     * 显示顶部选择弹出框
     *
     */
    public <M, N> void showChoiceDialog(Activity context, String title1, String title2, List<M> data1, List<N> data2, M defaultData1, N defaultData2, String commitText, boolean needBoth, TopSelectDialog.OnCommitListener<M, N> listener) {

        // Adds commitText and needBoth to the shorter overload; the check and the tag are the
        // same, so the two overloads exclude each other.
        if (!isDialogCanShow(context, TAG_BOTTOM_CHOICE)) {
            return;
        }

        final TopSelectDialog dialog = new TopSelectDialog(context);
        dialog.setTitles(title1, title2);
        dialog.setSelectData(data1, data2);
        dialog.setDefaultData(defaultData1, defaultData2);
        dialog.setCommitText(commitText);
        dialog.isNeedBoth(needBoth);
        dialog.setOnCommitListener(listener);

        showDialog(dialog, TAG_BOTTOM_CHOICE);
    }







    /**
     * 显示列表选择弹出框
     *
     */
    public <M, N> void Apply_ListDialog(Activity context, String title1, String title2, String title3, String title4, List<M> data1, List<N> data2, M defaultData1, N defaultData2, String commitText, boolean needBoth, Apply_ListDialog.OnCommitListener<M> listener) {

        // Uses TAG_BOTTOM_CHOICE rather than a tag of its own, so it cannot open while a top
        // choice dialog is showing, and a top choice dialog cannot open while it is showing; its
        // listener is typed only by M.
        if (!isDialogCanShow(context, TAG_BOTTOM_CHOICE)) {
            return;
        }

        final Apply_ListDialog dialog = new Apply_ListDialog(context);
        dialog.setTitles(title1, title2, title3, title4);
        dialog.setSelectData(data1, data2);
        dialog.setDefaultData(defaultData1, defaultData2);
        dialog.setCommitText(commitText);
        dialog.isNeedBoth(needBoth);
        dialog.setOnCommitListener(listener);

        showDialog(dialog, TAG_BOTTOM_CHOICE);
    }

    public <Q> void showChoiceDialog2(Activity context, String title, List<Q> data2, Q defaultData1, TopSelectDialog2.OnCommitListener<Q> listener) {

        // Single-list variant with one title, one data list and one default value, still sharing
        // the choice tag.
        if (!isDialogCanShow(context, TAG_BOTTOM_CHOICE)) {
            return;
        }

        final TopSelectDialog2 dialog = new TopSelectDialog2(context);
        dialog.setTitles(title);
        dialog.setSelectData(data2);
        dialog.setDefaultData(defaultData1);
        dialog.setOnCommitListener(listener);

        showDialog(dialog, TAG_BOTTOM_CHOICE);
    }


    /**
     * 显示网络错误提醒弹出框
     *
     * @param context  上下文
     * @param listenter2 右边按钮监听器
     */
    public void showNetWarnDialog(Activity context, OnBtnClickL listenter2) {

        // Tagged, so a burst of network failures opens only one warning until that warning is
        // closed.
        if (!isDialogCanShow(context, TAG_NET_WARN)) {
            return;
        }

        final NormalDialog dialog = new NormalDialog(context);
        // Only the right-hand settings button gets a listener; the left-hand cancel button is
        // passed null.
        dialog.isTitleShow(false)
                .content(context.getString(R.string.hint_http_error_network))
                .contentGravity(Gravity.CENTER)
                .btnText(context.getString(R.string.cancel), context.getString(R.string.settings))
                .setOnBtnClickL(null, listenter2);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        showDialog(dialog, TAG_NET_WARN);

    }


    /**
     * 显示相机提醒弹出框
     *
     * @param context  上下文
     * @param listenter2 按钮监听器
     */
    public void showCaremaWarnDialog(Activity context, OnBtnClickL listenter2) {

        // Has its own TAG_CAMERA_WARN, independent of the network warning, so both warnings can be
        // open at once.
        if (!isDialogCanShow(context, TAG_CAMERA_WARN)) {
            return;
        }

        final NormalDialog dialog = new NormalDialog(context);
        // A single positive button carries listenter2, and the message comes from
        // R.string.qr_code_open_carema.
        dialog.isTitleShow(false)
                .content(context.getString(R.string.qr_code_open_carema))
                .contentGravity(Gravity.CENTER)
                .btnNum(1)
                .btnText(context.getString(R.string.positive))
                .setOnBtnClickL(listenter2);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        showDialog(dialog, TAG_CAMERA_WARN);

    }

}
