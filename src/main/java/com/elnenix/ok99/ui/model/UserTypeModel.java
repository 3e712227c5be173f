/*
 * Builds lists of UserType pairs from string-array resources. Each named getter only picks one
 * array and passes it to getTypes, which splits every entry into an id and a label. getUserType
 * instead numbers a plain list of labels by position. One lazily created instance is shared
 * through getInstance; it holds no state, so methods can be called in any order and every call
 * returns a new list.
 */
package com.elnenix.ok99.ui.model;

import android.content.Context;
import android.support.annotation.ArrayRes;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.local.UserType;

import java.util.ArrayList;
import java.util.List;

public class UserTypeModel {

    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    private static UserTypeModel userTypeModel;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private UserTypeModel() {
    }

    public static UserTypeModel getInstance() {

        // The outer null check skips locking once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (userTypeModel == null) {
            synchronized (UserTypeModel.class) {
                if (userTypeModel == null) {
                    userTypeModel = new UserTypeModel();
                }
            }
        }

        return userTypeModel;
    }

    /**
     * Every getter below only chooses the array resource; the parsing rules and failure cases are
     * those of getTypes.
     */
    public List<UserType> getUserSexList(Context context) {
        return getTypes(context, R.array.user_sex);
    }

    public List<UserType> getUserTypeList(Context context) {
        return getTypes(context, R.array.user_type);
    }

    public List<UserType> getLoginUserTypeList(Context context) {
        return getTypes(context, R.array.user_type_login);
    }

    public List<UserType> getUserRegionTypeList(Context context) {
        return getTypes(context, R.array.region);
    }

    public List<UserType> getCername_List(Context context) {
        return getTypes(context, R.array.cername_list);
    }

    public List<UserType> getUserDegreeTypeList(Context context) {
        return getTypes(context, R.array.degree);
    }

    public List<UserType> getUserTitleTypeList(Context context) {
        return getTypes(context, R.array.title);
    }

    public List<UserType> getCertTypeList(Context context) {
        return getTypes(context, R.array.cert_type);
    }

    public List<UserType> getUserPayTypeList(Context context) {
        return getTypes(context, R.array.pay_type);
    }

    public List<UserType> getUserStudyTypeList(Context context) {
        return getTypes(context, R.array.study_type);
    }

    public List<UserType> getUserStudyCTypeList(Context context) {
        return getTypes(context, R.array.study_ctype);
    }

    public List<UserType> getUserStatusTypeList(Context context) {
        return getTypes(context, R.array.status_type);
    }

    public List<UserType> getCertTypeTypeList(Context context) {
        return getTypes(context, R.array.CertType_type);
    }

    public List<UserType> getBindDetailStatusList(Context context) {
        return getTypes(context, R.array.bind_detaild_type);
    }

    public List<UserType> getPayWayList(Context context) {
        return getTypes(context, R.array.pay_way_type);
    }

    public List<UserType> getCmpIdList(Context context) {
        return getTypes(context, R.array.cmp_id_list);
    }

    public List<UserType> getSclevelList(Context context) {
        return getTypes(context, R.array.sclevel_cr_list);
    }

    public List<UserType> getCamTypeList(Context context) {
        return getTypes(context, R.array.stu_camtype_list);
    }

    public List<UserType> getIsEndSign(Context context) {
        return getTypes(context, R.array.is_end_sign);
    }

    public List<UserType> getClassCKStatus(Context context) {
        return getTypes(context, R.array.class_ckstatus);
    }

    public List<UserType> getReplyStatus(Context context) {
        return getTypes(context, R.array.reply_status);
    }

    public List<UserType> getQaCKStatus(Context context) {
        return getTypes(context, R.array.qa_ckstatus);
    }

    public List<UserType> getTypeId(Context context) {
        return getTypes(context, R.array.qa_typeId);
    }

    public List<UserType> getOpenStatus(Context context) {
        return getTypes(context, R.array.open_status);
    }

    public List<UserType> getIsNeedAllow(Context context) {
        return getTypes(context, R.array.is_need_allow);
    }

    public List<UserType> getJoinType(Context context) {
        return getTypes(context, R.array.join_type);
    }

    public List<UserType> getTeamJoinHand(Context context) {
        return getTypes(context, R.array.team_join_hand);
    }

    public List<UserType> getUserTypeChatList(Context context) {
        return getTypes(context, R.array.user_type_chat);
    }

    /**
     * Reads the array through the context's resources and makes one UserType per entry, in array
     * order, with the first comma-separated part as the first argument and the second part as the
     * second. For example "x,y" gives UserType("x","y"), and "x,y,z" keeps only "x" and "y". An
     * entry with no comma, or only a trailing one such as "x," (split drops trailing empty parts),
     * has no typeArray[1] and throws ArrayIndexOutOfBoundsException. An empty array gives an empty
     * list.
     */
    public List<UserType> getTypes(Context context, @ArrayRes int resource) {

        List<UserType> userTypes = new ArrayList<>();
        String[] types = context.getResources().getStringArray(resource);
        for (String type : types) {
            String[] typeArray = type.split(",");
            userTypes.add(new UserType(typeArray[0], typeArray[1]));
        }

        return userTypes;
    }

    /**
     * Uses list positions as ids: ["A","B"] gives ("0","A") and ("1","B"). Ids therefore change if
     * the input order changes, and an empty list gives an empty result.
     */
    public List<UserType> getUserType(List<String> types) {

        List<UserType> userTypes = new ArrayList<>();

        for (int i = 0; i < types.size(); i++) {
            userTypes.add(new UserType(String.valueOf(i), types.get(i)));
        }
        return userTypes;
    }
}
