/*
 * Declares no fields, methods or superclass; instances carry no data.
 */
package com.elnenix.ok99.ui.bean;

public class SendNoticeBean {
}
