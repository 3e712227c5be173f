/*
 * Prepares the qa_answer SOAP call, which carries a reply text for one question id.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class QaAnswerParams extends BaseParams
{
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 答疑题号 */
	public static final String QAID = "QaId";
	/** 答疑内容 */
	public static final String ANSWER = "Answer";
	private static final String SOAP_METHOD_NAME = "qa_answer";
	
	public QaAnswerParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/** qa_answer	答疑回复 */
	public void setParams(String UserName, int QaId, String Answer)
	{
		addProperty(USERNAME, UserName);
		addProperty(QAID, QaId);
		addProperty(ANSWER, Answer);
		// The whole answer text is appended after the id, so "u", 7, "ok" gives "u7ok".
		setSign(UserName + QaId + Answer, Config.BASE_APP_KEY3);
	}
}
