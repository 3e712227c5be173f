/*
 * Stand-in for JMessage's CreateGroupCallback: answer of JMessageClient.createGroup/createPublicGroup with the new
 * group id (0 unless code is 0). Called on the main thread.
 */
package cn.jpush.im.android.api.callback;

public abstract class CreateGroupCallback {

    public abstract void gotResult(int responseCode, String responseMessage, long groupId);
}
