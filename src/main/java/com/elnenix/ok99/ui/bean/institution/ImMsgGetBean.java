package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.student.ImMsgDetailListBean;

/**
 * One chat message (im_msg_get): the same record and JSON keys as ImMsgDetailListBean.
 */
public class ImMsgGetBean extends ImMsgDetailListBean {
}
