package com.elnenix.ok99.account;

import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;

import org.junit.Test;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AccountTest {

    @Test
    public void studentLogsIn() {
        startApp();
        LoginActivity_ login = logIn(0, "student1", "123456");
        assertOpens(SelectInstitutionsActivity_.class, nextStarted(login));
        assertEquals("1", CacheManager.getInstance().getUserInfo().getUserTpye());
        assertEquals("student1", CacheManager.getInstance().getUserInfo().getUserName());
        assertEquals(1, AccountManagerType());
        assertEquals(CacheManager.getInstance().getIMName(), JMessageClient.getMyInfo().getUserName());
    }

    private static int AccountManagerType() {
        return CacheManager.getInstance().getUserType();
    }
}
