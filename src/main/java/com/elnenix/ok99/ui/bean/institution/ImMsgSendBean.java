/*
 * Two strings filled from the send reply; only getters exist, so they hold just what the reply
 * carried.
 */
package com.elnenix.ok99.ui.bean.institution;

/**
 * Reply of im_msg_send: the stored message's code and, for media, the file URL.
 */
public class ImMsgSendBean {

    private String msgcode;
    private String filepath;

    public String getMsgcode() {
        return msgcode;
    }

    public String getFilepath() {
        return filepath;
    }
}
