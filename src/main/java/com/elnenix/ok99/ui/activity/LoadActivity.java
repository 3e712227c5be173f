/*
 * Splash screen that, two seconds after each resume, checks storage, phone-state and camera
 * permissions. It requests missing ones one at a time, then opens a home screen chosen by the
 * cached user type. The list pers holds the permissions still missing and is rebuilt by
 * checkNeedPermissionGroup. ePermission marks the request now in flight, and startNext does
 * nothing while it is set. The permission callbacks clear it and call startNext again, so the flow
 * repeats until pers is empty or a request is denied too often.
 */
package com.elnenix.ok99.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.galleryfinal.utils.ILogger;

import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.LogManager;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.teacher_activity.Main_TeacherActivity_;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.local.EPermission;
import com.elnenix.ok99.ui.permission.PermissionsInternal;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_load)
public class LoadActivity extends BaseSingleActivity {

	private final static String TAG = LoadActivity.class.getSimpleName();
	private EPermission ePermission;
	public static final long START_DELAY = 2000;
	public static final long LOGIN_TIME_OUT = 5000;
	public static boolean isAppFirst = false;
	private static final int REQUEST_CODE = 1001;	/**< 请求code */
	/**
	 * Missing permissions in check order. The head is the next one requested.
	 */
	private ArrayList<EPermission> pers = new ArrayList<>();
	private final Handler startHandler = new Handler(Looper.getMainLooper());
	private final Runnable startTask = new Runnable() {
		@Override
		public void run() {
			checkNeedPermissionGroup();
			startNext();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isAppFirst = CacheManager.getInstance().getIsAppFirst();
		Log.v("demo", "isAppFirst=" + isAppFirst);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Removing first keeps only one pending task when onResume repeats, such as after a system
		// permission dialog closes.
		startHandler.removeCallbacks(startTask);
		startHandler.postDelayed(startTask, START_DELAY);
	}

	@Override
	protected void onPause() {
		// Cancels the delayed start so no routing happens while the screen is hidden.
		startHandler.removeCallbacks(startTask);
		super.onPause();
	}

	/**
	 * 检测权限组
	 */
	protected boolean checkNeedPermissionGroup() {
		//检查写存储卡权限组
		boolean granted_sdcrad = hasNeedPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
				getString(R.string.permission_sdcard_hint), 60);
		boolean granted_phone_state = hasNeedPermission(new String[]{Manifest.permission.READ_PHONE_STATE},
				getString(R.string.permission_phone_state_hint), 61);
		boolean granted_camera = hasNeedPermission(new String[]{Manifest.permission.CAMERA},
				getString(R.string.permission_phone_state_hint), 63);
		// All three checks run before the results are combined, so pers is updated for every
		// group.
		return granted_sdcrad && granted_phone_state && granted_camera;
	}

	/**
	 * 检测权限组
	 * @param per
	 */
	private boolean hasNeedPermission(String[] per, String hint, int requestCode) {
		EPermission e = new EPermission(per, hint);
		boolean granted = PermissionsInternal.hasPermissions(this, per);
		// contains and remove compare with EPermission.equals, since a new instance is built on
		// every call.
		boolean isNeedOpenGranted = pers.contains(e);
		// A granted entry is dropped and a newly missing one is appended. Entries already in the
		// right state are left alone, so pers holds no duplicates.
		if (granted && isNeedOpenGranted) {
			pers.remove(e);
		} else if (!granted && !isNeedOpenGranted) {
			pers.add(e);
		}
		return granted;
	}

	/**
	 * 请求需求权限
	 */
	protected void requestNeedPermission(EPermission p) {
		ePermission = p;
		// Counts attempts for this entry. onPermissionsDenied allows retries while the count is
		// below 3.
		p.requestCount += 1;
		PermissionsInternal.requestPermissions(this, p.hint, p.requestCode, p.per);
	}


	protected void startNext() {
		// A request is still waiting for its result, so the resumed timer must not start another.
		if (ePermission != null) {
			return;
		}
		if (pers.size() > 0) {
			requestNeedPermission(pers.get(0));
			return;
		}
		//已有权限
		if (isAppFirst) {
			CacheManager.getInstance().setIsAppFirst(false);
		}

		// Type "1" also calls onLogin before opening the student screen. Types "2" to "4" open
		// their screen without it, and any other value opens nothing.
		UserInfo userInfo = CacheManager.getInstance().getUserInfo();
		if (userInfo != null) {
			ILogger.w(TAG, "user tpye: " + userInfo.getUserTpye());
			if (TextUtils.equals(userInfo.getUserTpye(), "1")) {
				EApplication.getInstance().onLogin(userInfo);
				//直接进入主页面
				MainStudentActivity_.intent(this).start();
			} else if (TextUtils.equals(userInfo.getUserTpye(), "2")) {
				Main_TeacherActivity_.intent(this).start();
			} else if(TextUtils.equals(userInfo.getUserTpye(), "3")) {
				MainInstitutionActivity_.intent(this).start();
			} else if(TextUtils.equals(userInfo.getUserTpye(), "4")) {
				MainCompanyActivity_.intent(this).start();
			}
		} else {
			//访客
			if ("4".equals(AccountManager.getInstance().getUserType() + "")) {
				MainCompanyActivity_.intent(this).start();
			} else if ("2".equals(AccountManager.getInstance().getUserType() + "")){
				Main_TeacherActivity_.intent(this).start();
			} else {
				LoginActivity_.intent(this).start();
				finish();
			}
		}
	}

	/**
	 * Back presses are ignored while the splash is shown.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> list) {
		super.onPermissionsGranted(requestCode, list);
		LogManager.i(this, "already has permission:" + list.toString());
		ePermission = null;
		// Rebuilds pers so the granted entry is removed before the next one is requested.
		checkNeedPermissionGroup();
		startNext();
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> permissions) {
		if (PermissionsInternal.somePermissionPermanentlyDenied(this, permissions)) {
			LogManager.i(this, "onPermissionsDenied && user checked do not ask me again");
			// If the user chose not to be asked again, a settings dialog is shown instead of a new
			// request.
			PermissionsInternal.showSettingsDialog(this, getString(R.string.permission_setting_hint), R.string.settings, R.string.cancel, requestCode);
		} else {
			// Example: the first request sets requestCount to 1. Denials at 1 and 2 clear
			// ePermission, and startNext asks for the same head entry again. A denial at 3 closes
			// the app.
			LogManager.i(this, "user unchecked do not ask me again");
			//重试
			if (ePermission == null || ePermission.requestCount >= 3) {
				EApplication.getInstance().requestToClose();
			} else {
				ePermission = null;
				startNext();
			}

		}
	}
}
