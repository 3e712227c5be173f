/*
 * Stand-in for JMessage's MessageContent: base of a message's content, with string extras
 * (the app sends the backend's message code as the "MsgCode" extra).
 */
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {

    /**
     * Only string extras exist here; JMessage's content also keeps number and boolean extras.
     */
    private final Map<String, String> stringExtras = new HashMap<>();

    public abstract ContentType getContentType();

    public void setStringExtra(String key, String value) {
        synchronized (stringExtras) {
            stringExtras.put(key, value);
        }
    }

    public String getStringExtra(String key) {
        synchronized (stringExtras) {
            return stringExtras.get(key);
        }
    }
}
