package com.elnenix.ok99;

import com.elnenix.ok99.ui.activity.LoadActivity_;
import com.elnenix.ok99.ui.activity.LoginActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void withoutUserOpensLogin() {
        LoadActivity_ activity = Robolectric.buildActivity(LoadActivity_.class).setup().get();
        assertEquals(LoginActivity_.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
