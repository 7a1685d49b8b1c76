/*
 * Describes one ad source: network app id and key, slot and unit ids, price, order and bidding
 * data. Gson reads it from JSON, Java serialization can copy it, and toJsonString writes it back
 * under its own key names. equals and hashCode rest on the same six fields, while
 * isBiddingQuerySuccess and resetBiddingQueryInfo track whether a bidding query produced a usable
 * token and price.
 */
package com.minovik.common.admore.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import t5.r_2;

public class AdSource implements Serializable {
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("platform_app_id")
    private String appId;
    @SerializedName("platform_app_key")
    private String appKey;
    @SerializedName("slot_id")
    private String slotId;
    @SerializedName("unit_id")
    private String unitId;
    @SerializedName("network_name")
    private String networkName;
    /**
     * Boxed Double, so it can be null; getPrice returns it as is, while isBiddingQuerySuccess
     * unboxes it.
     */
    private Double price;
    private int order;
    /**
     * Raw string; ConfHelper.getAdSourceConfig can turn such a string into an AdSourceConf.
     */
    private String conf;
    @SerializedName("network_type")
    private int networkType;
    private String status;
    @SerializedName("is_bidding")
    private boolean isBidding;
    private String biddingToken;

    private String nurl;
    private String lurl;

    /**
     * Leaves isBidding false and conf, biddingToken, nurl and lurl null.
     */
    public AdSource(int id, String name, String appId, String appKey, String slotId, String unitId,
                    String networkName, Double price, int order, int networkType, String status) {
        this.id = id;
        this.name = name;
        this.appId = appId;
        this.appKey = appKey;
        this.slotId = slotId;
        this.unitId = unitId;
        this.networkName = networkName;
        this.price = price;
        this.order = order;
        this.networkType = networkType;
        this.status = status;
    }

    /**
     * Only this constructor sets status to "init"; every other field keeps its default, so price
     * stays null.
     */
    public AdSource() {
        this.status = "init";
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBiddingToken() {
        return biddingToken;
    }

    public String getConf() {
        return conf;
    }

    public int getId() {
        return id;
    }

    public String getLurl() {
        return lurl;
    }

    public String getName() {
        return name;
    }

    public String getNetworkName() {
        return networkName;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getNurl() {
        return nurl;
    }

    public int getOrder() {
        return order;
    }

    public Double getPrice() {
        return price;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getStatus() {
        return status;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isBidding() {
        return isBidding;
    }

    public boolean isBiddingQuerySuccess() {
        // Short-circuits in order: false when isBidding is false, false when r_2.b returns true
        // for the token, and only then tests price. A null price at that step throws
        // NullPointerException on unboxing. Example: with isBidding true and r_2.b false, price
        // 1.5 gives true and 0.0 gives false.
        return isBidding() && !r_2.b(getBiddingToken()) && getPrice() > 0;
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBidding(boolean bidding) {
        isBidding = bidding;
    }

    public void setBiddingToken(String biddingToken) {
        this.biddingToken = biddingToken;
    }

    public void setConf(String conf) {
        this.conf = conf;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLurl(String lurl) {
        this.lurl = lurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setNurl(String nurl) {
        this.nurl = nurl;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Compares order, networkType, appId, slotId, unitId and price, and ignores id, name, appKey,
     * networkName, conf, status and the bidding fields. A null appId, slotId, unitId or price on
     * this instance throws NullPointerException, while a null on the other instance only gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdSource source = (AdSource) obj;
        if (this.order != source.order) {
            return false;
        }
        if (this.networkType != source.networkType) {
            return false;
        }
        if (!this.appId.equals(source.appId)) {
            return false;
        }
        if (!this.slotId.equals(source.slotId)) {
            return false;
        }
        if (!this.unitId.equals(source.unitId)) {
            return false;
        }
        return this.price.equals(source.price);
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals with multiplier 31, so equal sources hash alike.
        // Changing any of them, including price through resetBiddingQueryInfo, alters the hash of
        // an instance already held in a hash-based collection.
        int re = appId.hashCode();
        re = 31 * re + slotId.hashCode();
        re = 31 * re + unitId.hashCode();
        re = 31 * re + price.hashCode();
        re = 31 * re + order;
        re = 31 * re + networkType;
        return re;
    }

    /**
     * A price of 0.0 makes isBiddingQuerySuccess false from then on whatever the token is;
     * isBidding is left unchanged.
     */
    public void resetBiddingQueryInfo() {
        setBiddingToken("");
        setPrice(0.0);
        setNurl("");
        setLurl("");
    }

    /**
     * Uses key names that differ from the Gson ones (ad_source_id, app_id, app_key) and leaves out
     * conf, isBidding, biddingToken, nurl and lurl.
     */
    public String toJsonString() {
        JSONObject object = new JSONObject();
        try {
            object.put("ad_source_id", id);
            // With org.json, put with a null value removes the key, so null fields are absent from
            // the output rather than written as null.
            object.put("name", name);
            object.put("app_id", appId);
            object.put("app_key", appKey);
            object.put("slot_id", slotId);
            object.put("unit_id", unitId);
            object.put("network_name", networkName);
            object.put("network_type", networkType);
            // A NaN or infinite price makes put throw JSONException; the catch then returns only
            // the keys added before it, so order and status are lost.
            object.put("price", price);
            object.put("order", order);
            object.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public String toString() {
        return "AdSource{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", slotId='" + slotId + '\'' +
                ", unitId='" + unitId + '\'' +
                ", networkName='" + networkName + '\'' +
                ", price=" + price +
                ", order=" + order +
                ", conf='" + conf + '\'' +
                ", networkType=" + networkType +
                ", status='" + status + '\'' +
                ", isBidding='" + isBidding + '\'' +
                ", biddingToken='" + biddingToken + '\'' +
                '}';
    }
}
