// Stand-in for AMap's AMapLocation: a location result; the stand-in client only ever reports a
// failed one (error code set, no city).
package com.amap.api.location;

/**
 * Unlike AMap's AMapLocation, this stub does not extend android.location.Location.
 */
public class AMapLocation {

    /** No location service on this device. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String city;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
