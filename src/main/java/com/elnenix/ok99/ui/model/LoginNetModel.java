/*
 * Logs in with an account, password and code, saves the returned user name in the "XDY"
 * preferences, then makes a second request for the profile that matches the user type. Both
 * requests go through the HttpManager singleton, tagged with the object given to the constructor.
 * The caller's callback never sees the login result itself. It gets the profile response on
 * success, or an error response rebuilt from the login failure.
 */
package com.elnenix.ok99.ui.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetStuInfoParams;
import com.elnenix.ok99.module.http.params.GetTrainInfoParams;
import com.elnenix.ok99.module.http.params.LoginParams;
import com.elnenix.ok99.module.http.params.company.GetCompanyInfoParams;
import com.elnenix.ok99.module.http.params.teacher.Teacher_Info_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.UserInfo;

public class LoginNetModel extends BaseModel {
    /**
     * Tag passed as the first argument of every HttpManager request made here; it is whatever the
     * constructor received.
     */
    private Object object;

    public LoginNetModel(Object object) {
        this.object = object;
    }

    /**
     * type is not sent with the login; it only picks which profile request follows (see
     * requestUserInfo).
     */
    public <T> void loginWithAccount(final Context mContext, final int type, String account, String password, String code, final OnHttpCallback<T> callback) {
        LoginParams params = new LoginParams();
        params.setLoginParams(account, password, code);

        HttpManager.getInstance().requestPost(object, params, new OnHttpCallback<UserInfo>() {
            @Override
            public void onSuccess(BaseDataResponse<UserInfo> tBaseDataResponse) {
                // A missing response or missing data ends the flow here, so the caller's callback
                // gets neither onSuccess nor onError.
                if (tBaseDataResponse != null && tBaseDataResponse.data != null) {
                    //保存当前登录的账号
                    SharedPreferences.Editor editor = mContext.getSharedPreferences("XDY", 0).edit();
                    // The "DL_token" key holds the user name; the "" concatenation turns a null
                    // name into the text "null".
                    editor.putString("DL_token",  ""+tBaseDataResponse.data.getUserName());
                    editor.commit();


                    // The caller's callback is handed on unchanged, so its T must match the
                    // profile response for the chosen type.
                    requestUserInfo(type, tBaseDataResponse.data.getUserName(), callback);

                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserInfo> tBaseDataResponse) {
                // A login error is typed UserInfo and can't go to OnHttpCallback<T>, so only res
                // and msg are copied into a new response of T, and the caller's return value is
                // passed back.
                BaseDataResponse<T> response = new BaseDataResponse<>();
                response.res = tBaseDataResponse.res;
                response.msg = tBaseDataResponse.msg;
                return callback.onError(response);
            }
        });
    }

    /**
     * Chooses params and base URL by type: 3 uses GetTrainInfoParams on BASE_URL3, 4 company
     * params on BASE_URL4, 2 teacher params on BASE_URL2, and any other value, e.g. 0 or 1,
     * student params on BASE_URL.
     */
    public <T> void requestUserInfo(int type, String userName, final OnHttpCallback<T> callback) {
        if(type==3)//培训机构
        {
            GetTrainInfoParams params1 = new GetTrainInfoParams();
            params1.setParams(userName);
            HttpManager.getInstance().requestPost(object, Config.BASE_URL3, params1, callback);
        }else if(type==4){
            GetCompanyInfoParams params1 = new GetCompanyInfoParams();
            params1.setParams(userName);
            HttpManager.getInstance().requestPost(object, Config.BASE_URL4, params1, callback);

        }

        else if(type==2)//教师
        {
            Teacher_Info_Params params1 = new Teacher_Info_Params();
            params1.setParams(userName);
            HttpManager.getInstance().requestPost(object, Config.BASE_URL2, params1, callback);
        }else{
            GetStuInfoParams params = new GetStuInfoParams();
            params.setParams(userName);
            HttpManager.getInstance().requestPost(object, Config.BASE_URL, params, callback);
        }
    }



}
