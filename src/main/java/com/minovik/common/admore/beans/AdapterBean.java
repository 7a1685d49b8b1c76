/*
 * Snapshot of one loaded ad for a placement: network name, ready and expired flags, expiry and
 * current times, eCPM, and the AdSource it came from. Gson maps it, and it is Java-serializable
 * together with its AdSource. The flags are plain stored values; nothing here derives isExpired
 * from expireTime and nowTime, so they change only through the constructor or setters.
 */
package com.minovik.common.admore.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdapterBean implements Serializable {
    @SerializedName("placement_id")
    private String placementId;
    @SerializedName("network_name")
    private String networkName;
    @SerializedName("is_ready")
    private boolean isReady;
    @SerializedName("is_expired")
    private boolean isExpired;
    /**
     * Neither long has a unit fixed by this class; expireTime and nowTime are stored exactly as
     * given.
     */
    @SerializedName("expire_time")
    private long expireTime;
    @SerializedName("now_time")
    private long nowTime;
    private double ecpm;
    /**
     * Gson builds an AdSource from this nested object, and Java serialization of this bean also
     * writes it, since AdSource is Serializable.
     */
    @SerializedName("ad_source")
    private AdSource adSource;

    /**
     * Takes every field at once; only the strings and adSource can be left null, by passing null.
     */
    public AdapterBean(String placementId, String networkName, boolean isReady,
                       boolean isExpired,
                       long expireTime, long nowTime, double ecpm, AdSource adSource) {
        this.placementId = placementId;
        this.networkName = networkName;
        this.isReady = isReady;
        this.isExpired = isExpired;
        this.expireTime = expireTime;
        this.nowTime = nowTime;
        this.ecpm = ecpm;
        this.adSource = adSource;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public double getEcpm() {
        return ecpm;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getNetworkName() {
        return networkName;
    }

    public long getNowTime() {
        return nowTime;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setAdSource(AdSource adSource) {
        this.adSource = adSource;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }

    /**
     * Nests adSource through AdSource.toString, so a null source prints as null.
     */
    @Override
    public String toString() {
        return "AdapterBean{" +
                "placementId='" + placementId + '\'' +
                ", networkName='" + networkName + '\'' +
                ", isReady=" + isReady +
                ", isExpired=" + isExpired +
                ", expireTime=" + expireTime +
                ", nowTime=" + nowTime +
                ", ecpm=" + ecpm +
                ", adSource=" + adSource +
                '}';
    }
}
