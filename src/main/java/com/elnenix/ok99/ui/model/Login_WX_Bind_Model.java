/*
 * Binds a login through Wx_BindParams (type, openid, unionid, nick name) and, on success, requests
 * the profile for the returned user name. This is the same two-step chain as LoginNetModel, except
 * that nothing is written to preferences. The caller's callback receives the profile response, or
 * an error response rebuilt from the bind failure. All requests share the tag object given at
 * construction.
 */
package com.elnenix.ok99.ui.model;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetStuInfoParams;
import com.elnenix.ok99.module.http.params.GetTrainInfoParams;
import com.elnenix.ok99.module.http.params.Wx_BindParams;
import com.elnenix.ok99.module.http.params.company.GetCompanyInfoParams;
import com.elnenix.ok99.module.http.params.teacher.Teacher_Info_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.UserInfo;

public class Login_WX_Bind_Model extends BaseModel {
    /**
     * Tag object given to HttpManager with every request; set once in the constructor.
     */
    private Object object;

    public Login_WX_Bind_Model(Object object) {
        this.object = object;
    }

    /**
     * type is used twice: it is sent in the bind parameters and then picks the profile request in
     * requestUserInfo.
     */
    public <T> void loginWithAccount_WX(final int type, String openid, String unionid, String nickName, final OnHttpCallback<T> callback) {
        Wx_BindParams params = new Wx_BindParams();
        params.setParams(type, openid, unionid, nickName);

        HttpManager.getInstance().requestPost(object, params, new OnHttpCallback<UserInfo>() {
            @Override
            public void onSuccess(BaseDataResponse<UserInfo> tBaseDataResponse) {
                // With no response or no data, nothing is reported to the caller at all.
                if (tBaseDataResponse != null && tBaseDataResponse.data != null) {
                    requestUserInfo(type, tBaseDataResponse.data.getUserName(), callback);

                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserInfo> tBaseDataResponse) {
                // Bind errors are typed UserInfo, so res and msg are copied into a fresh response
                // of the caller's T, and its onError result is returned.
                BaseDataResponse<T> response = new BaseDataResponse<>();
                response.res = tBaseDataResponse.res;
                response.msg = tBaseDataResponse.msg;
                return callback.onError(response);
            }
        });
    }

    /**
     * As in LoginNetModel, each type asks its own profile; any other type falls through to the
     * student request on Config.BASE_URL.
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
        }


        else{
            GetStuInfoParams params = new GetStuInfoParams();
            params.setParams(userName);
            HttpManager.getInstance().requestPost(object, Config.BASE_URL, params, callback);
        }


    }
}
