/*
 * Answers three unrelated network questions. isConnected asks ConnectivityManager for the active
 * network, openWirelessSettings opens the system wireless settings screen, and getIPAddress walks
 * the device's network interfaces for a local address. The methods share no state and may be
 * called in any order.
 */
package com.elnenix.ok99.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Whether there is a connected network.
     */
    public static boolean isConnected(Context context) {
        // getSystemService may give null, and getActiveNetworkInfo is null when there is no
        // default network; both cases count as not connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void openWirelessSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * The first non-loopback address of an interface that is up (IPv4 or IPv6 as asked); "" when
     * there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // Interfaces are tried in the order the system lists them and the first matching
            // address wins, so with several interfaces up that order decides the result.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    if (useIPv4 && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                    if (!useIPv4 && address instanceof Inet6Address) {
                        String host = address.getHostAddress();
                        int zone = host.indexOf('%');
                        // The zone after '%' is cut off and the rest is upper-cased, so
                        // "fe80::1%wlan0" gives "FE80::1".
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // A failure while listing interfaces is only logged, and the method then falls through
            // to returning empty.
            LogUtils.w("NetworkUtils: " + e);
        }
        return "";
    }
}
