/*
 * Holds only the enum of connection kinds that listeners receive; there is no state or detection
 * here.
 */
package com.elnenix.ok99.manager;

/**
 * Network states reported to OnNetChangeListener.
 */
public class NetworkManager {

    public enum NetworkState {
        /** No connection. */
        NONE,
        WIFI,
        MOBILE
    }
}
