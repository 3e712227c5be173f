/*
 * Names the servertime_get SOAP call; it adds no properties and no sign here.
 */
package com.elnenix.ok99.module.http.params;

public class ServerTimeParams extends BaseParams {
	
	/* 获取服务器时间的方法名称 */
	private static final String SOAP_METHOD_SERVER_TIME = "servertime_get";
	
	public ServerTimeParams() {
		super("http://tempuri.org/", SOAP_METHOD_SERVER_TIME);
	}
}
