/*
 * Company communication list screen that turns each clickable row or tab into a launch of another
 * activity, passing string extras to the message and add targets. Its views and clicks are
 * declared with annotations and wired by Communication_List_Company_.
 */
package com.elnenix.ok99.ui.activity.company;

import android.view.View;
import android.widget.LinearLayout;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.student.chat.Apply_ListActivity_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.communication_list_company)
public class Communication_List_Company extends BaseDrawerActivity {
    private final static String TAG = "Communication_List";
    /**
     * These fields are not private because Communication_List_Company_ assigns them in its
     * onViewChanged.
     */
    @ViewById(R.id.linear_message)
    LinearLayout linear_message;
    @ViewById(R.id.linear_add)
    LinearLayout linear_add;
   @ViewById(R.id.linear_main)
   public LinearLayout linear_main;
   @ViewById(R.id.layout_chat_)
    public LinearLayout layout_chat_;
   @ViewById(R.id.linear_my)
    public LinearLayout linear_my;
   @ViewById(R.id.linear_apply)
    public LinearLayout linear_apply;
    @Click(R.id.linear_apply)
    void onApplyClick(View view){
        Apply_ListActivity_.intent(this).start();
    }
    @Click(R.id.linear_message) //点击信息
    void onMessageClick(View view){
        // Passes this class's TAG under the key PD_XS, so the chat screen receives the value
        // Communication_List.
        ChatStuActivity_.intent(this).extra("PD_XS", TAG).start();
    }
    @Click(R.id.linear_add)//加号
    void onAddClick(View view){
        // The add row sends the fixed value ChatStuActivity under the key class to the institution
        // selection screen.
        SelectInstitutionsActivity_.intent(this).extra("class", "ChatStuActivity").start();
    }
    @Click(R.id.linear_main)
    void MainStudentClick(View view){
        MainCompanyActivity_.intent(this).start();
    }
    @Click(R.id.layout_chat_)
    void onLayoutChatClick(View view){
        ChatStuCompany_.intent(this).start();
    }
    @Click(R.id.linear_my)
    void My_Core_Click(View view){
        My_Core_CompanyActivity_.intent(this).start();
    }


}
