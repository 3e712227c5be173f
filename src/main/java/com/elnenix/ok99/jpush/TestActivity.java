/*
 * Shows a pushed notification or custom message as plain text by reading the message id, title and
 * content from the launching intent's extras into a full-screen TextView.
 */
package com.elnenix.ok99.jpush;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = new TextView(this);
		if (getIntent() != null) {

			String title = null;
			String content = null;
			String id = null;
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				id = bundle.getString("cn.jpush.android.MSG_ID");
				title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
				content = bundle.getString("cn.jpush.android.ALERT");
				// Custom messages carry no alert; show their extra and message instead
				if (TextUtils.isEmpty(content)) {
					title = bundle.getString("cn.jpush.android.EXTRA");
					content = bundle.getString("cn.jpush.android.MESSAGE");
				}
			}
			// A missing extra prints as the word null, because string concatenation turns a null
			// reference into "null"; with no extras bundle at all, all three values show null.
			textView.setText("Title : " + title + "  \n" + "Content : " + content + "\nMSG:" + id);
		}
		// The view is added in every case, so when getIntent() returns null the screen shows an
		// empty full-screen TextView.
		addContentView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
