/*
 * Stand-in for JMessage's ContentType: the kind of a message's content. The app sends and reads text only.
 */
package cn.jpush.im.android.api.enums;

public enum ContentType {
    /**
     * JMessage's ContentType also has image, voice, file, location, custom and other kinds.
     */
    text
}
