/*
 * Builds the request for the "train_follow" SOAP call, which follows or unfollows a training
 * class. The constructor fixes the namespace and method name, and setParams adds four properties
 * and then signs their values.
 */
package com.elnenix.ok99.module.http.params;

/**
 * <h3>描述：关注培训班接口 </h3>
 */
public class Train_FollowParams extends BaseParams {

    private final static String SOAP_METHOD_NAME = "train_follow";

    public final static String USERNAME = "UserName";
    public final static String USERTYPE = "UserType";
    public final static String TRAINID = "TrainId";
    public final static String ISFOLLOW = "IsFollow";

    public Train_FollowParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String username, String usertype, String trainid, String isfollow) {

        addProperty(USERNAME, username);
        addProperty(USERTYPE, usertype);
        addProperty(TRAINID, trainid);
        addProperty(ISFOLLOW, isfollow);

        // The sign string is the four values joined in property order with no separator, so "amy",
        // "2", "15", "1" gives "amy2151".
        setSign(username + usertype + trainid + isfollow);
    }
}
