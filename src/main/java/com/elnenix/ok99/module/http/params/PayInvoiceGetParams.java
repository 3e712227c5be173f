/*
 * Builds the stu_pay_invoice_get SOAP request. setParams sends UserName and VoiceId and signs
 * userName followed by voiceId, so "amy" and "8" give "amy8".
 */
package com.elnenix.ok99.module.http.params;

public class PayInvoiceGetParams extends BaseParams {

	private static final String SOAP_METHOD_NAME = "stu_pay_invoice_get";

	public static final String USERNAME = "UserName";
	public static final String VOICEID = "VoiceId";
	public PayInvoiceGetParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}

	public void setParams(String userName, String voiceId) {
		addProperty(USERNAME, userName);
		addProperty(VOICEID, voiceId);
		setSign(userName + voiceId);
	}

}
