/*
 * Holds versionName and appType fields and passes a caller-chosen namespace and method name to
 * BaseParams.
 */
package com.elnenix.ok99.module.http.params;

public class VersionParams extends BaseParams {
	// 参数
	public String versionName;
	public String appType;

	public VersionParams(String namespace, String methodName) {
		super(namespace, methodName);
	}
}
