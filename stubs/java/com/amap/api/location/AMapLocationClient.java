// Stand-in for AMap's AMapLocationClient: there is no location service here, so startLocation()
// reports one failed result (error code != 0, no city) to the listener, posted on the main thread;
// stopLocation() and onDestroy() drop a report not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /**
     * This stub keeps the option but never reads it, so settings such as interval or once-only
     * change nothing, unlike AMap's client, which applies them.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = new AMapLocation();
                location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                target.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
