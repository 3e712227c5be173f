/*
 * Institution-side chat menu in which each row, when isUserLogin() is true, opens another screen;
 * three rows lead to ChatActivity_ with different extras. The layout, views and clicks are
 * declared through the @EActivity, @ViewById and @Click annotations.
 */
package com.elnenix.ok99.ui.activity.student.chat;

import android.view.View;
import android.widget.LinearLayout;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.ChatActivity_;
import com.elnenix.ok99.ui.activity.user.My_Core_BXJG_Activity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.communication_list_bxjg)//加载布局
public class Communication_List_BXJG extends BaseDrawerActivity {

    @ViewById(R.id.linear_message)
    public LinearLayout linear_message;
    @ViewById(R.id.groupcreate)
    public LinearLayout groupcreate;
    @ViewById(R.id.linear_my)
    public LinearLayout linear_my;
    @ViewById(R.id.linear_main)
    public LinearLayout linear_main;
    @ViewById(R.id.layout_chat_)
    public LinearLayout layout_chat_;
    @ViewById(R.id.linear_processing)
    public LinearLayout linear_processing;

    //群创建
    @Click(R.id.groupcreate)
    void onGroupCreateClick(View v) {
        if (isUserLogin()) {
            // Uses the same PD_XS value as the message row, and only PD_Message differs: "m" here,
            // "message" there.
            ChatActivity_.intent(this).extra("PD_XS", "Communication_List").extra("PD_Message", "m").start();
        }
    }

    //消息
    @Click(R.id.linear_message)
    void onMessageClick(View v) {
        if (isUserLogin()) {
            ChatActivity_.intent(this).extra("PD_XS", "Communication_List").extra("PD_Message", "message").start();
        }
    }

    //主页
    @Click(R.id.linear_main)
    void MainStudentClick(View v) {
        if (isUserLogin()) {
            MainInstitutionActivity_.intent(this).start();
        }
    }

    //跳转聊天
    @Click(R.id.layout_chat_)
    void Chat_Click(View v) {
        if (isUserLogin()) {
            // Sends LOGINTYPE as the int 0 and no PD_XS, so the chat screen receives none of the
            // other two rows' extras.
            ChatActivity_.intent(this).extra("LOGINTYPE", 0).start();
        }
    }

    //我的
    @Click(R.id.linear_my)
    void My_Core_Click(View view) {
        if (isUserLogin()) {
            // Opens the institution-side profile screen rather than the student one used in
            // Communication_List.
            My_Core_BXJG_Activity_.intent(this).start();
        }
    }

    //待办
    @Click(R.id.linear_processing)
    void Processing_Click(View view) {
        if (isUserLogin()) {
            // Processing_ListActivity_ comes from this same package, so no import is needed.
            Processing_ListActivity_.intent(this).start();
        }
    }

}
