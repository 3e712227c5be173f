package com.elnenix.ok99.module.http.params;

public class ListAppInfoReciveParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "app_info_recive_list";

    public static final String USERNAME = "UserName";
    public static final String USERTYPE = "UserType";
    public static final String ISREAD = "IsRead";
    public static final String ISREPLY = "IsReply";
    public static final String CURRPAGE = "CurrPage";

    public ListAppInfoReciveParams(String key) {
        super("http://tempuri.org/", SOAP_METHOD_NAME, key);
    }

    public void setParams(String userName, int userType, int isRead, int isReply, int currPage, String key) {
        addProperty(USERNAME, userName);
        addProperty(USERTYPE, userType);
        addProperty(ISREAD, isRead);
        addProperty(ISREPLY, isReply);
        addProperty(CURRPAGE, currPage);
        // The signed text is the five values joined in the order they were added, with ints
        // written as decimal digits; "amy", 1, 0, 0, 2 gives "amy1002".
        setSign((userName + userType + isRead + isReply + currPage), key);
    }
}
