/*
 * Holds one custom event as a record mapped by Gson, plus a Builder that fills it. Callers set an
 * event type and any extra key/value pairs on the Builder. build() joins them with app id, user
 * id, client version and channel, read from static fields of b_2 at that moment, and with a fixed
 * SDK version string. The extra map goes to k.a_2.a.c, and its String result becomes the extra
 * field. Getters and setters expose the same seven fields afterwards.
 */
package com.minovik.common.admore.beans;

import android.support.v4.media.e_2;
import android.support.v4.media.session.a_2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import h5.b_2;

import java.util.HashMap;
import java.util.Map;

import t5.k;

public class CustomEvent {

    @SerializedName("app_id")
    private String appId;
    private String channel;
    @SerializedName("client_version")
    private int clientVersion;
    @SerializedName("event_type")
    private String eventType;
    /**
     * A plain String, not a map: the Builder turns its extraMap into this text once, inside
     * build().
     */
    private String extra;
    @SerializedName("sdk_version")
    private String sdkVersion;
    @SerializedName("user_id")
    private String userId;

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public CustomEvent(String eventType, String appId, String userId, int clientVersion, String sdkVersion, String channel, String extra) {
        this.eventType = eventType;
        this.appId = appId;
        this.userId = userId;
        this.clientVersion = clientVersion;
        this.sdkVersion = sdkVersion;
        this.channel = channel;
        this.extra = extra;
    }

    @Override
    public String toString() {
        StringBuilder builder = e_2.b("CustomEvent{eventType='");
        a_2.d(builder, this.eventType, '\'', ", appId='");
        a_2.d(builder, this.appId, '\'', ", userId='");
        a_2.d(builder, this.userId, '\'', ", clientVersion='");
        builder.append(this.clientVersion);
        builder.append('\'');
        builder.append(", sdkVersion='");
        a_2.d(builder, this.sdkVersion, '\'', ", channel=");
        builder.append(this.channel);
        builder.append(", extra='");
        return androidx.room.util.a_2.c(builder, this.extra, '\'', '}');
    }

    public String getAppId() {
        return this.appId;
    }

    public String getChannel() {
        return this.channel;
    }

    public int getClientVersion() {
        return this.clientVersion;
    }

    public String getEventType() {
        return this.eventType;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class Builder {
        /**
         * build() never clears this map. Pairs added for one event stay in later events built from
         * the same Builder. Putting a key again replaces its earlier value.
         */
        private final Map<String, Object> extraMap = new HashMap();
        private String eventType;

        /**
         * Only eventType and the extra pairs come from this Builder. The other values are read
         * from b_2 on every call, so a later change there shows up in the next build. If
         * setEventType was never called, eventType is null.
         */
        public CustomEvent build() {
            String eventType = this.eventType;
            String appId = b_2.c;
            String userId = b_2.e;
            int clientVersion = b_2.a;
            String channel = b_2.b;
            Gson gson = k.a;
            // Event.EventBody.Builder preloads the same version literal, so the two agree only
            // while both are edited together.
            return new CustomEvent(eventType, appId, userId, clientVersion, "1.2.56_fix_3", channel, k.a_2.a.c(this.extraMap));
        }

        /**
         * Returns this, so calls can be chained before build().
         */
        public Builder putExtraPair(String key, Object value) {
            this.extraMap.put(key, value);
            return this;
        }

        public Builder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }
    }
}
