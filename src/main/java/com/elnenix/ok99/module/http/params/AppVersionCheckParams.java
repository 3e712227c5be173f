/*
 * Builds the signed app_version_check SOAP request from an OS name and the current version string.
 * The Sign is os immediately followed by currentVersion.
 */
package com.elnenix.ok99.module.http.params;

public class AppVersionCheckParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "app_version_check";
	
	public static final String OS = "OS";
	public static final String CURRVERSION = "CurrVersion";
	
	public AppVersionCheckParams()
	{
		super(NAMESPACE,SOAP_METHOD_NAME);
	}
	
	public void setParams( String os, String currentVersion )
	{
		addProperty(OS, os);
		addProperty(CURRVERSION, currentVersion);
		
		setSign(os + currentVersion);
	}
	
}
