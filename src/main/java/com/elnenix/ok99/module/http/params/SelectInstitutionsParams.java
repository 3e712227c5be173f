/*
 * Builds the train_sel_bytag SOAP request. setParams sends Tag and Name and signs tag followed by
 * name, so "a" and "b" give "ab".
 */
package com.elnenix.ok99.module.http.params;

public class SelectInstitutionsParams extends BaseParams {

	private static final String TRAIN_SEL_BYTAG = "train_sel_bytag";

	public static final String TAG = "Tag";
	public static final String NAME = "Name";

	public SelectInstitutionsParams() {
		super("http://tempuri.org/", TRAIN_SEL_BYTAG);
	}

	public void setParams(String tag, String name) {
		addProperty(TAG, tag);
		addProperty(NAME, name);
		setSign(tag + name);
	}
}
