/*
 * Public update fields; is_force starts true unless the caller sets it false.
 */
package com.elnenix.ok99.ui.bean;

public class UpdateInfo extends BaseBean {
	public String Version;
	public String UpdateContent;
	public boolean is_force = true;
	public String ApkUrl;
	public int IsPublish;
	public int OS;
	public String DateTime;
}
