/*
 * Location bean holding a province, a city and a rectangle string. getLatitudeOrLongitude derives
 * one coordinate from the rectangle as the midpoint of its two corners.
 */
package com.minovik.common.core.api.beans;

import util.StringUtils;

/**
 * 位置信息
 */
public class LocationResponse {
    /**
     * 省
     */
    private String province;
    /**
     * 经纬度
     */
    private String rectangle;
    /**
     * 市
     */
    private String city;

    /**
     * 获取经纬度
     */
    public String getLatitudeOrLongitude(boolean isLongitude) {
        //经纬度
        if (!StringUtils.isEmpty(rectangle)) {
            // Expects exactly two corners separated by ';', each made of two comma-separated
            // numbers. Any other shape skips the parsing and falls through to the empty-string
            // return.
            String[] split = rectangle.split(";");
            if (split.length == 2) {
                String src = split[0];
                String dst = split[1];
                String[] srcCoordinateSplit = src.split(",");
                String[] dstCoordinateSplit = dst.split(",");
                if (srcCoordinateSplit.length == 2 && dstCoordinateSplit.length == 2) {
                    // Reads index 1 for longitude and index 0 otherwise. A non-numeric part makes
                    // Float.parseFloat throw NumberFormatException instead of returning.
                    float v1 = Float.parseFloat(srcCoordinateSplit[isLongitude ? 1 : 0]);
                    float v2 = Float.parseFloat(dstCoordinateSplit[isLongitude ? 1 : 0]);
                    // Averages the chosen coordinate of the two corners. For example,
                    // "10,20;30,40" with isLongitude true gives (20 + 40) / 2 = 30.0, returned as
                    // "30.0".
                    Float value = (v1 + v2) / 2.0f;
                    return String.valueOf(value);
                }
            }
        }
        // Also returned when rectangle is null or empty.
        return "";
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getRectangle() {
        return rectangle;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRectangle(String rectangle) {
        this.rectangle = rectangle;
    }

    @Override
    public String toString() {
        return "LocationResponse{" +
                "province='" + province + '\'' +
                "rectangle='" + rectangle + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
