/*
 * Asks NetworkUtils for the address only after isConnected confirms a connection, so a
 * disconnected device gets "".
 */
package com.elnenix.ok99.utils;

import android.content.Context;

public class GetIP {

    private GetIP() {
    }

    /**
     * The device's IPv4 address when a network is connected, otherwise "".
     */
    public static String getIPAddress(Context context) {
        return NetworkUtils.isConnected(context) ? NetworkUtils.getIPAddress(true) : "";
    }
}
