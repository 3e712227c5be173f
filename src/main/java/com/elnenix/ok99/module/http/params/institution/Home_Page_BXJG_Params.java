/*
 * Prepares the train_inx_hot_get SOAP call with two String properties, TrainId and InxType.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class Home_Page_BXJG_Params extends BaseParams
{
	public static final String TRAINID = "TrainId";
	public static final String INXTYPE = "InxType";
	private static final String SOAP_METHOD_NAME = "train_inx_hot_get";
	
	public Home_Page_BXJG_Params()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	public void setParams(String TrainId ,String InxType)
	{
		addProperty(TRAINID, TrainId );
		addProperty(INXTYPE, InxType);
		// Both values are Strings, so + joins them as text rather than adding them: "12" and "3"
		// give "123".
		setSign(TrainId+InxType, Config.BASE_APP_KEY3);
	}

}
