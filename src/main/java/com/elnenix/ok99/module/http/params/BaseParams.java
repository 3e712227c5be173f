/*
 * Serves as the base for every request here: a ksoap2 SoapObject that adds the ApiKey and
 * TimeStamp properties on construction. Subclasses then add their own fields and call setSign
 * last. The sign is MD5(MD5(mTime + key) + content), using the same mTime that was sent as
 * TimeStamp.
 */
package com.elnenix.ok99.module.http.params;

import cn.finalteam.toolsfinal.DateUtils;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.utils.EncryptUtils;

import java.io.Serializable;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/***
 * 请求参数基类
 */
public class BaseParams extends SoapObject implements Serializable
{
	public static final String NAMESPACE = "http://tempuri.org/";
	
	public static final String BASE_PARAM_APIKEY = "ApiKey";
	public static final String BASE_PARAM_TIMESTAMP = "TimeStamp";
	public static final String BASE_PARAM_SIGN = "Sign";
	
	/***时间戳**/
	protected String mTime = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
	
	public BaseParams(String nameSpace, String methodName)
	{
		super(nameSpace, methodName);
		
		// The key gets the suffix "|1"; the three-argument constructor does the same with a key
		// supplied by the caller.
		addProperty(BASE_PARAM_APIKEY, Config.BASE_APP_KEY + "|1");
		addProperty(BASE_PARAM_TIMESTAMP, mTime);
	}

	public BaseParams(String nameSpace, String methodName, String APP_KEY) {
		super(nameSpace, methodName);

		addProperty(BASE_PARAM_APIKEY, APP_KEY + "|1");
		addProperty(BASE_PARAM_TIMESTAMP, mTime);
	}

	/***设置签名**/
	protected void setSign(String content)
	{
		addProperty(BASE_PARAM_SIGN, genMd5String(
			genMd5ForTK(Config.BASE_APP_KEY) + content));
	}

	/**
	 * Subclasses that use the three-argument constructor pair it with this overload and the same
	 * key, so ApiKey and Sign rest on one key.
	 */
	protected void setSign(String content, String APP_KEY) {
		addProperty(BASE_PARAM_SIGN, genMd5String(
				genMd5ForTK(APP_KEY) + content));
	}
	
	/***MD5加密**/
	public String genMd5ForTK(String key)
	{
		return genMd5String(mTime + key);
	}
	
	public String genMd5String(String text)
	{
		return EncryptUtils.encryptMD5ToString(text); 
	}
	
	/***参数检测***/
	public String checkString( String param )
	{
		if( null == param )
		{
			return "";
		}
		
		return param;
	}
	
}
