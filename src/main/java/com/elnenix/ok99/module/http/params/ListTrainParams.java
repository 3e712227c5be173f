/*
 * Builds the train_list SOAP request filtered by province and city. setParams signs provinceId
 * followed by cityId, so "11" and "1101" sign "111101".
 */
package com.elnenix.ok99.module.http.params;

public class ListTrainParams extends BaseParams {

	private static final String SOAP_METHOD_LOGIN = "train_list";

	public static final String PROVINCEID = "ProvinceId";
	public static final String CITYID = "CityId";

	public ListTrainParams() {
		super("http://tempuri.org/", SOAP_METHOD_LOGIN);
	}

	public void setParams(String provinceId, String cityId) {
		addProperty(PROVINCEID, provinceId);
		addProperty(CITYID, cityId);
		setSign(provinceId + cityId);
	}

}
