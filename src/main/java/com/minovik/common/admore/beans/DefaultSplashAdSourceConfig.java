/*
 * Describes one default splash ad source as a record mapped by Gson: an id, a name, app and slot
 * ids, an adn type and a price. buildFromJson is the way in. It hands the JSON text to the helper
 * k.a_2.a, first checking it with b, then converting it with a. It returns null when the check
 * fails.
 */
package com.minovik.common.admore.beans;

import android.support.v4.media.e_2;
import android.support.v4.media.session.a_2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import t5.k;

public class DefaultSplashAdSourceConfig {
    @SerializedName("adn_type")
    private int adnType;
    @SerializedName("app_id")
    private String appId;
    private int id;
    private String name;
    /**
     * Kept as a double here; Event.EventBody.Builder.setPrice later rounds prices to int.
     */
    private double price;
    @SerializedName("slot_id")
    private String slotId;

    /**
     * Callers get null, not an exception, whenever jsonHelper.b rejects the text, so they must
     * handle a null result.
     */
    public static DefaultSplashAdSourceConfig buildFromJson(String json) {
        Gson gson = k.a;
        k jsonHelper = k.a_2.a;
        if (jsonHelper.b(json)) {
            return jsonHelper.a(json, DefaultSplashAdSourceConfig.class);
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = e_2.b("DefaultSplashAdSourceConfig{id=");
        builder.append(this.id);
        builder.append(", appId='");
        a_2.d(builder, this.appId, '\'', ", slotId='");
        a_2.d(builder, this.slotId, '\'', ", adnType=");
        builder.append(this.adnType);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", name='");
        return androidx.room.util.a_2.c(builder, this.name, '\'', '}');
    }

    public int getAdnType() {
        return this.adnType;
    }

    public String getAppId() {
        return this.appId;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public double getPrice() {
        return this.price;
    }

    public String getSlotId() {
        return this.slotId;
    }

    public void setAdnType(int adnType) {
        this.adnType = adnType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }
}
