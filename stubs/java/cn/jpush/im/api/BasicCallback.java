/*
 * Stand-in for JMessage's BasicCallback: the result of an IM call, a code (0 = success) and a message.
 * The in-process IM service (cn.jpush.im.android.api.model.LocalImService) calls it on the main thread.
 */
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
