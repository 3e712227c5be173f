/*
 * Chat-section menu screen where each tappable row opens another screen, but only when
 * isUserLogin() returns true; otherwise the click does nothing here. The annotations declare the
 * layout, view fields and click targets, and the Communication_List_ subclass carries out the
 * binding.
 */
package com.elnenix.ok99.ui.activity.student.chat;

import android.view.View;
import android.widget.LinearLayout;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.My_CoreActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.communication_list)//加载布局
public class Communication_List extends BaseDrawerActivity {

    /**
     * Declared but not read anywhere in this class.
     */
    private  static final String TAG="Communication_List";

    @ViewById(R.id.linear_message)
    LinearLayout linear_message;
    @ViewById(R.id.linear_add)
    LinearLayout linear_add;
    @ViewById(R.id.linear_main)
    public
    LinearLayout linear_main;

    @ViewById(R.id.layout_chat_)
    public LinearLayout layout_chat_;

    @ViewById(R.id.linear_my)
    public
    LinearLayout linear_my;

    @ViewById(R.id.linear_apply)
    public LinearLayout linear_apply;
    @Click(R.id.linear_apply)
    void onApplyClick(View view) {
        if (isUserLogin()){
        Apply_ListActivity_.intent(this).start();
        }
    }

    @Click(R.id.linear_message)
    void onMessageClick(View view) {
        if (isUserLogin()){
        // Adds PD_XS set to "Communication_List"; the layout_chat_ row below opens the same
        // activity without any extra.
        ChatStuActivity_.intent(this).extra("PD_XS", "Communication_List").start();
        }
    }

    @Click(R.id.linear_add)
    void onAddClick(View view) {

        if (isUserLogin()){
        // The "class" extra carries the plain string "ChatStuActivity", not a Class object.
        SelectInstitutionsActivity_.intent(this).extra("class","ChatStuActivity").start();
    }
    }
//主页
    @Click(R.id.linear_main)
    void MainStudentClick(View view) {
        if (isUserLogin()){
            MainStudentActivity_.intent(this).start();
        }
    }

    /**
     * Bound through the layout_chat_ id, whose field is declared alongside the other rows.
     */
    @Click(R.id.layout_chat_)
    void onLayoutChatClick(View v){
        if (isUserLogin()){
                ChatStuActivity_.intent(this).start();
            }
        }

    //我的
    @Click(R.id.linear_my)
       void My_Core_Click(View view) {
                if (isUserLogin()) {
                My_CoreActivity_.intent(this).start();
                       }
          }

    }
