/*
 * Sends a request to join a group, using the group id and remark typed on the screen together with
 * the signed-in account's name and type.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.view.View;
import android.widget.EditText;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.institution.TeamJoinParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_team_join)
public class TeamJoinActivity extends BaseDrawerActivity {

    @ViewById(R.id.et_team_join_id)
    EditText et_Id;

    @ViewById(R.id.et_team_join_remark)
    EditText et_Remark;

    String userName;
    int userType;


    /**
     * Reads the account each time the button is pressed. The id field must hold a whole number
     * within long range. Example: " 42 " trims to 42 and is sent, while "abc" or an empty field
     * returns without a request or a message.
     */
    @Click(R.id.btn_team_join)
    void onClick(View view){
        userName = AccountManager.getInstance().getUserName();
        userType = AccountManager.getInstance().getUserType();
        long groupId;
        try {
            groupId=Long.parseLong(et_Id.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        String remark=et_Remark.getText().toString().trim();
        TeamJoinParams params=new TeamJoinParams();
        params.setParams(userName,userType,groupId,remark);
        // The response is not acted on: success shows nothing and the screen stays open.
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {

            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                return false;
            }
        });



    }
}
