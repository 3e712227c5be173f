/*
 * Stand-in for JMessage's UserInfo: an IM account of the in-process IM service (LocalImService).
 */
package cn.jpush.im.android.api.model;

public class UserInfo {

    private final String userName;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return userName;
    }
}
