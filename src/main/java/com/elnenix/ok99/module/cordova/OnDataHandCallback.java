/*
 * Reports, as one boolean, whether handling of some data succeeded.
 */
package com.elnenix.ok99.module.cordova;

public interface OnDataHandCallback {
    void onHanded(boolean success);
}
