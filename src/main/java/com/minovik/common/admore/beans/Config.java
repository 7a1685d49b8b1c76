/*
 * Top-level configuration holding an app name and a list of Ad entries, read by Gson and
 * Java-serializable.
 */
package com.minovik.common.admore.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Config implements Serializable {
    /**
     * Gson matches this under the key ads, although its accessors are named getAdList and
     * setAdList.
     */
    private List<Ad> ads;
    @SerializedName("app_name")
    private String appName;

    public List<Ad> getAdList() {
        return ads;
    }

    public String getAppName() {
        return appName;
    }

    public void setAdList(List<Ad> adList) {
        this.ads = adList;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String toString() {
        return "Config{" +
                "appName='" + appName + '\'' +
                ", ads=" + ads +
                '}';
    }
}
