/*
 * Holds the three version values as strings, each read and written through its getter and setter,
 * with no parsing.
 */
package com.elnenix.ok99.ui.bean;

/**
 * An available app version: "1" in isForceUpdate means the update cannot be skipped.
 */
public class VersionInfo extends BaseBean {

    private String isForceUpdate;
    private String versionUrl;
    private String versionInfo;

    /**
     * A string, not a boolean, so a check should be "1".equals(getIsForceUpdate()). Written that
     * way, a null value does not throw.
     */
    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }
}
