package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.student.ImMsgDetailListBean;

/**
 * A conversation's latest message (im_msg_list): the same record and JSON keys as
 * ImMsgDetailListBean.
 */
public class ImMsgListBean extends ImMsgDetailListBean {
}
