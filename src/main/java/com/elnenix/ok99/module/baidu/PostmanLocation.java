/*
 * Plain data holder for one reported device position, with all fields as public strings.
 */
package com.elnenix.ok99.module.baidu;

/**
 * 快递员当前位置信息
 */
public class PostmanLocation {

    public String deviceId;// 设备号
    public String longitude; // 经度
    public String latitude; // 纬度
    public String createDate; // 上报的时间

    @Override
    public String toString() {
        // Builds a debug string with every field; a null field prints as null.
        return "PostmanLocation [deviceId=" + deviceId + ", longitude=" + longitude + ", latitude=" + latitude + ", createDate=" + createDate + "]";
    }

}
