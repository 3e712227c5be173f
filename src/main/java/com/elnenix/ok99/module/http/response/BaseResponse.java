/*
 * Common base for parsed responses, holding the result code, message and token. HTTP_OK is the
 * success value for res, and the negative constants name local failure kinds such as no network or
 * a parse error.
 */
package com.elnenix.ok99.module.http.response;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 * 接口返回父类
 */
public class BaseResponse extends BaseBean {
	private static final long serialVersionUID = 2149779351154229271L;

	/** 简易返回成功状态 */
	public static final int HTTP_OK = 1;
	/** 没有网络 */
	public static final int ERROR_NO_NETWORKS = -44;
	/** 服务器消息异常 **/
	public static final int ERROR_SERVER = -45;
	/** 解析异常 **/
	public static final int ERROR_JSON_PARSE = -46;
	/** 其他异常 **/
	public static final int ERROR_OTHER = -47;

	public int res;
	public String msg;
	public String token;

}
