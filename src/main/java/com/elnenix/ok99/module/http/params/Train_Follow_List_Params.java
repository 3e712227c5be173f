/*
 * Builds the request for the "train_follow_mylist" SOAP call, which lists the training classes the
 * user follows, one page per request.
 */
package com.elnenix.ok99.module.http.params;

/**
 * <h3>描述：我关注的培训班列表接口 </h3>
 */
public class Train_Follow_List_Params extends BaseParams {

    private final static String SOAP_METHOD_LOGIN = "train_follow_mylist";

    public final static String USERNAME = "UserName";
    public final static String USERTYPE = "UserType";
    public final static String CURRPAGE = "CurrPage";

    public Train_Follow_List_Params() {
        super("http://tempuri.org/", SOAP_METHOD_LOGIN);
    }

    /**
     * The page number arrives as a String and is part of the sign string, so each page gets its
     * own sign, for example "amy" + "2" + "3" gives "amy23".
     */
    public void setParams(String username, String usertype, String currapge) {

        addProperty(USERNAME, username);
        addProperty(USERTYPE, usertype);
        addProperty(CURRPAGE, currapge);

        this.setSign(username + usertype + currapge);
    }
}
