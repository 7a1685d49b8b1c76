/*
 * Serializable bean that Gson can map, describing one ad event by platform, placement, ad source,
 * adThrough value and eCPM. The constructor fills every field except reqId, which stays null until
 * setReqId is called; toString lists all six fields.
 */
package com.minovik.common.turbo.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ad event bean
 */
public class AdEvent implements Serializable {

    /**
     * Gson reads and writes this field under the JSON key req_id.
     */
    @SerializedName("req_id")
    private String reqId;

    private int platform;

    private String placement;

    // 广告源
    private String adsource;

    /**
     * Mapped to the JSON key ad_through by Gson; the unannotated fields use their own names as
     * keys.
     */
    @SerializedName("ad_through")
    private int adThrough;

    private double ecpm;

    public AdEvent(int platform, String placement, String adsource, int adThrough,
                   double ecpm) {
        this.platform = platform;
        this.placement = placement;
        this.adsource = adsource;
        this.adThrough = adThrough;
        this.ecpm = ecpm;
    }

    @Override
    public String toString() {
        return "AdEvent{"
            + "platform=" + platform
            + ", placement='" + placement + '\''
            + ", adsource='" + adsource + '\''
            + ", adThrough=" + adThrough
            + ", ecpm=" + ecpm
            + ", reqId='" + reqId + '\''
            + '}';
    }

    public int getAdThrough() {
        return adThrough;
    }

    public String getAdsource() {
        return adsource;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getPlacement() {
        return placement;
    }

    public int getPlatform() {
        return platform;
    }

    public String getReqId() {
        return reqId;
    }

    public void setAdThrough(int adThrough) {
        this.adThrough = adThrough;
    }

    public void setAdsource(String adsource) {
        this.adsource = adsource;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

}
