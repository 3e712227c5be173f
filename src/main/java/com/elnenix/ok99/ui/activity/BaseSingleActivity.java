/*
 * Keeps at most one live instance per activity class: creating one finishes the instance recorded
 * for its class in a static map and records itself instead.
 */
package com.elnenix.ok99.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseSingleActivity extends BaseManagedActivity {
    private static Map<Class<? extends Activity>, Activity> launched = new HashMap<>();

    public List<Long> mGroupList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Activity activity = launched.get(this.getClass());
        if (null != activity) {
            activity.finish();
        }
        launched.put(getClass(), this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Activity activity = launched.get(this.getClass());
        // Only the recorded instance removes the entry, so an older instance destroyed late leaves
        // its successor registered.
        if (activity == this) {
            launched.remove(this.getClass());
        }
        super.onDestroy();
    }
}
