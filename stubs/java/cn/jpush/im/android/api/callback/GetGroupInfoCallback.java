/*
 * Stand-in for JMessage's GetGroupInfoCallback: answer of JMessageClient.getGroupInfo (info is null unless code is 0).
 * Called on the main thread.
 */
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.GroupInfo;

public abstract class GetGroupInfoCallback {

    public abstract void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo);
}
