/*
 * Checks WeChat log-in on a device without the WeChat app, and binding a WeChat union id to an
 * existing account. The first test shows that the log-in button is blocked until asPhone makes the
 * device pass the app's emulator checks. After that the missing WeChat app is reported. The second
 * test opens the bind screen with a union id as an extra. It goes through the empty,
 * wrong-password and right-password cases, then checks that the store's user row has the union id.
 */
package com.elnenix.ok99.account;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.ui.activity.Login_WX_Activity_;
import com.elnenix.ok99.ui.activity.Login_WX_Bind_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Log in with WeChat (no WeChat app here) and bind WeChat to an account. */
public class WeChatLoginTest extends AccountTest {

    @Test
    public void weChatLogInSaysWhatIsMissing() {
        startApp();
        Login_WX_Activity_ screen = open(Login_WX_Activity_.class);
        click(screen, R.id.btn_login_submit);
        // The shadows' defaults look like an emulator to the app, so the first tap is refused.
        assertEquals("非法操作，请使用手机学习", ShadowToast.getTextOfLatestToast());

        asPhone();
        click(screen, R.id.btn_login_submit);
        // After asPhone the emulator check passes, and the next missing thing is the WeChat app.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CacheManager.getInstance().getUserType());
    }

    @Test
    public void bindLogsIn() {
        startApp();
        asPhone();
        // The WeChat log-in button is tapped once as a phone before the bind screen opens, as in
        // the first test.
        click(open(Login_WX_Activity_.class), R.id.btn_login_submit);
        // The bind screen reads the WeChat union id from the UnionId extra; it is the value later
        // expected in the user's row.
        Intent intent = new Intent(EApplication.getInstance(), Login_WX_Bind_.class).putExtra("UnionId", "wx-union-j9");
        Login_WX_Bind_ bind = open(Login_WX_Bind_.class, intent);
        click(bind, R.id.btn_login_submit);
        // Submitting with no account or password shows the bind prompt resource.
        assertEquals(bind.getString(R.string.login_account_input_bind), ShadowToast.getTextOfLatestToast());

        type(bind, R.id.cet_login_account, "student2");
        type(bind, R.id.cet_login_password, "654321");
        // A wrong password gives the backend's error toast, and the screen does not move on.
        assertEquals("用户名或密码错误", clickForToast(bind, R.id.btn_login_submit));

        type(bind, R.id.cet_login_password, "123456");
        click(bind, R.id.btn_login_submit);
        assertOpens(SelectInstitutionsActivity_.class, nextStarted(bind));
        // A good log-in writes the union id onto the user's row in the store and opens the
        // institution picker.
        assertEquals("wx-union-j9", row("users", "UserName", "student2").get("UnionId").getAsString());
        assertEquals("1", CacheManager.getInstance().getUserInfo().getUserTpye());
    }

    /** Makes the device look like a phone to the app's emulator checks. */
    private static void asPhone() {
        // The Bluetooth name, a light sensor and a release-keys fingerprint are set through
        // Robolectric shadows. These values stay for the rest of the test.
        BluetoothAdapter.getDefaultAdapter().setName("phone");
        SensorManager sensors = (SensorManager) EApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        ((ShadowSensorManager) Shadow.extract(sensors)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        ShadowBuild.setFingerprint("phone/release-keys");
    }
}
