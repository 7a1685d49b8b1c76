/*
 * Holds a waterfall configuration as read by Gson: an app name under app_name and a list of Ad
 * entries under ads. It has no logic beyond accessors and a toString that prints the list.
 */
package com.minovik.common.admore.beans;

import android.support.v4.media.e_2;
import android.support.v4.media.session.a_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaterfallConfig {
    /**
     * Stored as given; setAds keeps the caller's list reference, so later changes to that list
     * show up here.
     */
    private List<Ad> ads;
    @SerializedName("app_name")
    private String appName;

    @Override
    public String toString() {
        StringBuilder builder = e_2.b("WaterfallConfig{appName='");
        a_2.d(builder, this.appName, '\'', ", ads=");
        builder.append(this.ads);
        builder.append('}');
        return builder.toString();
    }

    public List<Ad> getAds() {
        return this.ads;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
