/*
 * Backs a personal-center screen. AndroidAnnotations binds the layout views into the public
 * fields, and after binding, initViewData shows the current user's avatar and real name from
 * AccountManager. Each @Click handler opens another screen through its generated intent builder,
 * and all of them except the general notice list open only when isUserLogin() returns true. Static
 * helpers probe the device: a Bluetooth adapter and its name, a light sensor, Build properties,
 * and /proc/cpuinfo read through a child process.
 */
package com.elnenix.ok99.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.activity.enterprise.AllBindDetailActivity_;
import com.elnenix.ok99.ui.activity.enterprise.ApplyBindActivity_;
import com.elnenix.ok99.ui.activity.enterprise.MyUnitActivity_;
import com.elnenix.ok99.ui.activity.institution.My_Set_Up_;
import com.elnenix.ok99.ui.activity.invoice.InvoiceTcetemplateActivity_;
import com.elnenix.ok99.ui.activity.invoice.PayInvoiceActivity_;
import com.elnenix.ok99.ui.activity.notice.NoticeActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionAddActivity_;
import com.elnenix.ok99.ui.activity.question.QuestionMineActivity_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_;
import com.elnenix.ok99.ui.activity.study.MyClassActivity_;
import com.elnenix.ok99.ui.activity.study.MySelectClassActivity_;
import com.elnenix.ok99.ui.activity.user.MatterTodoActivity_;
import com.elnenix.ok99.ui.activity.user.PhoteModifyListActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoAvatarActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoChangePwdActivity_;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrain;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的中心
 */

@EActivity(R.layout.my_core_activity)
public class My_CoreActivity extends BaseDrawerActivity {
    /**
     * These fields are filled by the generated subclass after the layout is inflated; before that
     * they are null.
     */
    @ViewById(R.id.my_name)
    public TextView my_name;
    @ViewById(R.id.image_my_set_up)
    public ImageView image_my_set_up;
    @ViewById(R.id.linear_main)
    public LinearLayout linear_main;
    @ViewById(R.id.layout_chat_)
    public LinearLayout layout_chat_;
    @ViewById(R.id.communication)
    public LinearLayout communication;
    @ViewById(R.id.iv_main_user_img)
    public ImageView mMainUserImg;
    @ViewById(R.id.text_menu_todo)
    public TextView text_menu_todo;
    @ViewById(R.id.text_menu_user)
    public TextView text_menu_user;
    @ViewById(R.id.text_menu_modify_pwd)
    public TextView text_menu_modify_pwd;
    @ViewById(R.id.text_phote_modify)
    public TextView text_phote_modify;
    @ViewById(R.id.text_my_class)
    public TextView text_my_class;
    @ViewById(R.id.text_my_select_class)
    public TextView text_my_select_class;
    @ViewById(R.id.text_my_unit)
    public TextView text_my_unit;
    @ViewById(R.id.text_all_bind_detail)
    public TextView text_all_bind_detail;
    @ViewById(R.id.text_apply_bind)
    public TextView text_apply_bind;
    @ViewById(R.id.text_notice)
    public TextView text_notice;
    @ViewById(R.id.text_notice_received)
    public TextView text_notice_received;
    @ViewById(R.id.text_train_notice)
    public TextView text_train_notice;
    @ViewById(R.id.text_question_mine)
    public TextView text_question_mine;
    @ViewById(R.id.text_question_want)
    public TextView text_question_want;
    @ViewById(R.id.text_pay_invoice)
    public TextView text_pay_invoice;
    @ViewById(R.id.text_invoice_template)
    public TextView text_invoice_template;
    /**
     * Snapshot taken from AccountManager each time setUserViewInfo runs; later account changes are
     * not seen until it runs again.
     */
    UserInfo userInfo;
    @ViewById(R.id.train_follow_tv)
    public TextView train_follow_tv;//我的关注

    @AfterViews
    void initViewData() {
        setUserViewInfo();
    }

    /**
     * 设置用户信息
     */
    void setUserViewInfo() {
        // With no stored user, the screen falls back to the default head drawable and the default
        // menu string instead of leaving stale content.
        userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo != null) {
            String url = userInfo.getAvator();
            // The avatar url goes to the loader as-is, together with the default head drawable id.
            ImageLoaderManager.getInstance().displayImage(this, mMainUserImg, url, R.drawable.image_head_default);
            my_name.setText(userInfo.getRealname());
        } else {
            mMainUserImg.setImageResource(R.drawable.image_head_default);
            my_name.setText(R.string.main_menu_text_default);
        }
    }

    @Click(R.id.train_follow_tv)
    void Train_FollowClick(View v) {
        // Same gate as most handlers below: when isUserLogin() returns false, the click does
        // nothing here.
        if (isUserLogin()) {
            Train_Follow_Activity_.intent(this).start();
        }
    }

    @Click(R.id.linear_main)
    void MainStudentClick(View v) {
        if (isUserLogin()) {
            MainStudentActivity_.intent(this).start();
        }
    }

    @Click(R.id.image_my_set_up)//机构我的设置
    void My_Set_Up_Click(View v) {
        if (isUserLogin()) {
            My_Set_Up_.intent(this).start();
        }
    }
    /*学生资料start*/

    @Click(R.id.iv_main_user_img)
    void onUserAvatarClick(View v) {
        if (isUserLogin()) {
            UserInfoAvatarActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_menu_todo)
    void onMenuTodoClick(View v) {
        if (isUserLogin()) {
            MatterTodoActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_menu_user)
    void onMenuUserClick(View v) {
        if (isUserLogin()) {
            UserInfoActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_menu_modify_pwd)
    void onMenuModifyPwdClick(View v) {
        if (isUserLogin()) {
            UserInfoChangePwdActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_phote_modify)
    void onPhotoModifyClick(View v) {
        if (isUserLogin()) {
            PhoteModifyListActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_my_class)
    void onMyClassClick(View v) {
        notHasBlueTooth();
        notHasLightSensorManager(this).booleanValue();
        isFeatures();
        checkIsNotRealPhone();
        if (isUserLogin()) {

            MyClassActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_my_select_class)
    void onMySelectClassClick(View v) {
        if (isUserLogin()) {
            MySelectClassActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_my_unit)
    void onMyUnitClick(View v) {
        if (isUserLogin()) {
            MyUnitActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_all_bind_detail)
    void onAllBindDetailClick(View v) {
        if (isUserLogin()) {
            AllBindDetailActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_apply_bind)
    void onApplyBindClick(View v) {
        if (isUserLogin()) {
            ApplyBindActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_notice)
    void onNoticeClick(View v) {
        // This is the only handler without the login check; false requests the general notice
        // list, while onTrainNoticeClick passes true to the same activity.
        NoticeActivity_.intent(this).isTrainNotice(false).start();
    }

    @Click(R.id.text_train_notice)
    void onTrainNoticeClick(View v) {
        if (isUserLogin()) {
            NoticeActivity_.intent(this).isTrainNotice(true).start();
        }
    }

    @Click(R.id.text_notice_received)
    void onMenuReceiveMessageClick(View v) {
        if (isUserLogin()) {
            ReceivedNoticeActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_question_mine)
    void onQuestionMineClick(View v) {
        if (isUserLogin()) {
            QuestionMineActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_question_want)
    void onQuestionWantClick(View v) {
        if (isUserLogin()) {
            // The current train's numeric id is passed to the question screen as a string; for
            // example, id 42 becomes "42".
            UserTrain userTrain = AccountManager.getInstance().getUserTrain();
            QuestionAddActivity_.intent(this).mTrainId(String.valueOf(userTrain.getId())).start();
        }
    }

    @Click(R.id.text_pay_invoice)
    void onPayInvoiceClick(View v) {
        if (isUserLogin()) {
            PayInvoiceActivity_.intent(this).start();
        }
    }

    @Click(R.id.text_invoice_template)
    void onInvoiceTemplateClick(View v) {
        if (isUserLogin()) {
            InvoiceTcetemplateActivity_.intent(this).start();
        }
    }

    @Click(R.id.layout_chat_)
    void onLayoutChatClick(View v) {
        if (isUserLogin()) {
            ChatStuActivity_.intent(this).start();
        }
    }

    @Click(R.id.communication)
    void CommuniCationChatClick(View v) {
        if (isUserLogin()) {
            Communication_List_.intent(this).start();
        }
    }

    /*学生资料end*/
//判断蓝牙是否存在
    public  boolean notHasBlueTooth() {
        // Returns true when there is no default adapter, or when the adapter exists but reports an
        // empty name, for example null or "". A non-empty name gives false.
        BluetoothAdapter btAda = BluetoothAdapter.getDefaultAdapter();
        if (btAda == null) {
            return true; // 蓝牙设备不存在
        } else {
            String name = btAda.getName();
            if (TextUtils.isEmpty(name)) {
                return true; // 设备存在，名字为空，可能是模拟器
            } else {
                return false; // 真实设备
            }
        }
    }

    //判断是否有光线传感器
    public static Boolean notHasLightSensorManager(Context context) {
        // Looks up the sensor service from the given context and returns true only when no default
        // light sensor exists.
        SensorManager sensor = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor8 = sensor.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null == sensor8) {
            return true;//无传感器
        } else {
            return false;
        }
    }
    /**
     * 根据 Build 信息判断是否为模拟器
     *
     * @return true:为模拟器
     */
    public static boolean isFeatures() {
        // Returns true as soon as any one of these Build checks matches. Only the two FINGERPRINT
        // substring checks are lowercased first; the prefix checks and the MODEL and MANUFACTURER
        // checks are case-sensitive. For example, a MODEL of "emulator" does not match "Emulator".
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }


    // 读取CPU信息
    public static String readCpuInfo() {
        // Stays empty when starting the process or reading its output throws IOException, because
        // the catch below swallows it.
        String result = "";
        try {
            // Runs cat on /proc/cpuinfo as a separate process and reads its standard output.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), "utf-8"));
            // Lines are appended with no separator, so the whole file becomes one string;
            // lowercasing it afterwards makes later substring checks case-insensitive.
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        }
        return result;
    }



    // 检测cpu是不是真实的手机
    public static boolean checkIsNotRealPhone() {
        // Relies on readCpuInfo's lowercasing. When reading fails, cpuInfo is "", neither
        // substring is found, and the method returns false.
        String cpuInfo = readCpuInfo();
        if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
            return true;
        }
        return false;
    }
}
