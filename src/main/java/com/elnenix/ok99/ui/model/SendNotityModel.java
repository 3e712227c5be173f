/*
 * Singleton that turns string-array resources into UserType lists for option pickers. Each public
 * getter differs only in the array it reads. Every call builds a new list in resource order.
 */
package com.elnenix.ok99.ui.model;

import android.content.Context;
import android.support.annotation.ArrayRes;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.local.UserType;

import java.util.ArrayList;
import java.util.List;

public class SendNotityModel {
    private static SendNotityModel sendNotityModel;

    private SendNotityModel() {

    }

    public static SendNotityModel getInstance() {
        if (sendNotityModel == null) {
            synchronized (UserTypeModel.class) {
                if (sendNotityModel == null) {
                    sendNotityModel = new SendNotityModel();
                }
            }
        }
        return sendNotityModel;
    }

    /*
    获取是否允许回复的选项
     */
    public List<UserType> getUserStatusTypeList(Context context) {
        return getTypes(context, R.array.allow_reply);
    }
    public List<UserType> getUserReciveTypeList(Context context) {
        return getTypes(context, R.array.recive_type);
    }
    public List<UserType> getIsHotList(Context context) {
        return getTypes(context, R.array.is_hot);
    }
    public List<UserType> getAuditStatus(Context context) {
        return getTypes(context, R.array.audit_status);
    }
    public List<UserType> getVideoStatus(Context context) {
        return getTypes(context, R.array.video_ckstatus_list);
    }
    public List<UserType> getPushStatus(Context context) {
        return getTypes(context, R.array.push_status);
    }

    public List<UserType> getTypes(Context context, @ArrayRes int resId) {
        List<UserType> typeList = new ArrayList<>();
        String[] statusType = context.getResources().getStringArray(resId);
        for (String type : statusType) {
            // Each entry needs a comma: "1,Yes" becomes UserType("1","Yes"), and parts past the
            // second are ignored. "1," splits to one part, because split drops trailing empties,
            // and then types[1] throws ArrayIndexOutOfBoundsException.
            String[] types = type.split(",");
            UserType userType = new UserType(types[0], types[1]);
            typeList.add(userType);
        }
        return typeList;
    }
}
