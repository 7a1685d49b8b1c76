/*
 * Groups the event reporting types: string constants for event types, int constants for status,
 * the EventBody record with its Builder, and EventList. EventList wraps a set of bodies under the
 * JSON key event_list. A body is made by chaining setters on EventBody.Builder and calling
 * build(). build() stamps the client time, turns the extra map into a string through k.a_2.a.c,
 * and stores the result of new o_2(11).a() as uniqueId. equals and hashCode cover all thirteen
 * body fields, which is what lets a Set inside EventList hold bodies.
 */
package com.minovik.common.admore.beans;

import android.support.v4.media.e_2;
import android.support.v4.media.session.a_2;

import com.google.common.base.j;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import h5.b_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import t5.k;
import t5.o_2;
import t5.t_2;

public class Event {

    /**
     * With SOURCE retention the compiler drops this annotation. The String constants are
     * compile-time constants that callers such as setEventType inline as plain text.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
        String BID_NOTIFY = "bid_notify";
        String BID_QUERY_COST = "bid_query_cost";
        String BID_QUERY_END = "bid_query_end";
        String BID_QUERY_START = "bid_query_start";
        String CLICK = "click";
        String CUSTOM = "custom";
        String HIT = "hit";
        String REQUEST = "request";
        String REWARD = "reward";
        String SHOW = "show";
        String SHOW_FAILED = "show_failed";
        String TIME_COST = "time_cost";
    }

    public static class EventBody {
        @SerializedName("ad_source_id")
        private String adSourceId;
        @SerializedName("ad_style")
        private int adStyle;
        @SerializedName("app_id")
        private String appId;
        @SerializedName("client_time")
        private long clientTime;
        private String extra;
        @SerializedName("placement_id")
        private String placementId;
        private int price;
        @SerializedName("report_type")
        private int reportType;
        @SerializedName("req_id")
        private String reqId;
        private String token;
        private String type;
        @SerializedName("unique_id")
        private String uniqueId;
        private int value;

        /**
         * Takes thirteen positional arguments, many of them String or int. Swapping two arguments
         * of the same type still compiles, so the order must match the field list.
         */
        public EventBody(String type, int value, int reportType, String appId, String token, long clientTime, String reqId, String placementId, int price, String adSourceId, int adStyle, String extra, String uniqueId) {
            this.type = type;
            this.value = value;
            this.reportType = reportType;
            this.appId = appId;
            this.token = token;
            this.clientTime = clientTime;
            this.reqId = reqId;
            this.placementId = placementId;
            this.price = price;
            this.adSourceId = adSourceId;
            this.adStyle = adStyle;
            this.extra = extra;
            this.uniqueId = uniqueId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            EventBody eventBody = (EventBody) other;
            // Compares the five primitive fields directly and the eight reference fields through
            // j.a. A difference in any single field, clientTime or uniqueId included, makes two
            // bodies unequal.
            if (this.value != eventBody.value || this.reportType != eventBody.reportType || this.clientTime != eventBody.clientTime || this.price != eventBody.price || this.adStyle != eventBody.adStyle || !j.a(this.type, eventBody.type) || !j.a(this.appId, eventBody.appId) || !j.a(this.token, eventBody.token) || !j.a(this.reqId, eventBody.reqId) || !j.a(this.placementId, eventBody.placementId) || !j.a(this.adSourceId, eventBody.adSourceId) || !j.a(this.extra, eventBody.extra) || !j.a(this.uniqueId, eventBody.uniqueId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields equals compares, boxing the primitives. This keeps equal
            // bodies at equal hashes, which a Set relies on to find and drop duplicates.
            return Arrays.hashCode(new Object[]{this.type, Integer.valueOf(this.value), Integer.valueOf(this.reportType), this.appId, this.token, Long.valueOf(this.clientTime), this.reqId, this.placementId, Integer.valueOf(this.price), this.adSourceId, Integer.valueOf(this.adStyle), this.extra, this.uniqueId});
        }

        @Override
        public String toString() {
            StringBuilder builder = e_2.b("EventBody{type='");
            a_2.d(builder, this.type, '\'', ", value=");
            builder.append(this.value);
            builder.append(", reportType=");
            builder.append(this.reportType);
            builder.append(", appId='");
            a_2.d(builder, this.appId, '\'', ", token='");
            a_2.d(builder, this.token, '\'', ", clientTime=");
            builder.append(this.clientTime);
            builder.append(", reqId='");
            a_2.d(builder, this.reqId, '\'', ", placementId='");
            a_2.d(builder, this.placementId, '\'', ", price=");
            builder.append(this.price);
            builder.append(", adSourceId='");
            a_2.d(builder, this.adSourceId, '\'', ", adStyle=");
            builder.append(this.adStyle);
            builder.append(", uniqueId=");
            builder.append(this.uniqueId);
            builder.append(", extra='");
            return androidx.room.util.a_2.c(builder, this.extra, '\'', '}');
        }

        public String getAdSourceId() {
            return this.adSourceId;
        }

        public int getAdStyle() {
            return this.adStyle;
        }

        public String getAppId() {
            return this.appId;
        }

        public long getClientTime() {
            return this.clientTime;
        }

        public String getExtra() {
            return this.extra;
        }

        public String getPlacementId() {
            return this.placementId;
        }

        public int getPrice() {
            return this.price;
        }

        public int getReportType() {
            return this.reportType;
        }

        public String getReqId() {
            return this.reqId;
        }

        public String getToken() {
            return this.token;
        }

        public String getType() {
            return this.type;
        }

        public String getUniqueId() {
            return this.uniqueId;
        }

        public int getValue() {
            return this.value;
        }

        public void setAdSourceId(String adSourceId) {
            this.adSourceId = adSourceId;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setClientTime(long clientTime) {
            this.clientTime = clientTime;
        }

        /**
         * The only setter here that returns this, so it alone can be chained.
         */
        public EventBody setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setReportType(int reportType) {
            this.reportType = reportType;
        }

        public void setReqId(String reqId) {
            this.reqId = reqId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Unset ints stay 0 and unset Strings stay null in the built body. Unlike
         * CustomEvent.Builder, appId and token come from the caller, not from b_2.
         */
        public static class Builder {
            private Map<String, Object> extraMap = new HashMap();
            private String adSourceId;
            private int adStyle;
            private String appId;
            private String placementId;
            private int price;
            private int reportType;
            private String reqId;
            private String token;
            private String type;
            private int value;

            public Builder() {
                // Seeds every extra map with client version, SDK version and channel. A
                // putExtraPair call with one of these keys overwrites the seeded value.
                this.extraMap.put("client_version", b_2.a);
                this.extraMap.put("sdk_version", "1.2.56_fix_3");
                this.extraMap.put("channel", b_2.b);
            }

            /**
             * clientTime is taken when build() runs, not when the Builder is made, so building
             * twice gives two different timestamps.
             */
            public EventBody build() {
                String type = this.type;
                int value = this.value;
                int reportType = this.reportType;
                String appId = this.appId;
                String token = this.token;
                Random random = t_2.a;
                Date date;
                try {
                    // Any exception from c5.b_2.a() is caught here, so build() itself never fails
                    // on this step.
                    date = c5.b_2.a();
                } catch (Exception e) {
                    // fall back to the device clock
                    date = new Date();
                }
                Gson gson = k.a;
                // Date.getTime() gives milliseconds since the epoch. A new o_2 with argument 11 is
                // created on every build call to supply uniqueId.
                return new EventBody(type, value, reportType, appId, token, date.getTime(), this.reqId, this.placementId, this.price, this.adSourceId, this.adStyle, k.a_2.a.c(this.extraMap), new o_2(11).a());
            }

            public Builder putExtraPair(String key, Object value) {
                this.extraMap.put(key, value);
                return this;
            }

            public Builder setAdSourceId(String adSourceId) {
                this.adSourceId = adSourceId;
                return this;
            }

            public Builder setAdStyle(int adStyle) {
                this.adStyle = adStyle;
                return this;
            }

            public Builder setAppId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder setEventType(String type) {
                this.type = type;
                return this;
            }

            public Builder setPlacementId(String placementId) {
                this.placementId = placementId;
                return this;
            }

            /**
             * Math.round rounds half up, then the long is cast to int. For example 1.49 gives 1,
             * 2.5 gives 3 and -2.5 gives -2. Values past the int range wrap: 3e9 rounds to
             * 3000000000, which the cast turns into -1294967296.
             */
            public Builder setPrice(double price) {
                this.price = (int) Math.round(price);
                return this;
            }

            public Builder setReqId(String reqId) {
                this.reqId = reqId;
                return this;
            }

            /**
             * The only Builder path to a non-zero reportType; without this call reportType stays
             * 0.
             */
            public Builder setSummaryReport() {
                this.reportType = 1;
                return this;
            }

            public Builder setToken(String token) {
                this.token = token;
                return this;
            }

            public Builder setValue(int value) {
                this.value = value;
                return this;
            }
        }
    }

    /**
     * Keeps the Set reference it is given, so later changes the caller makes to that Set show up
     * here and in what Gson writes.
     */
    public static class EventList {
        @SerializedName("event_list")
        private Set<EventBody> bodyList;

        public EventList(Set<EventBody> bodyList) {
            this.bodyList = bodyList;
        }

        public Set<EventBody> getBodyList() {
            return this.bodyList;
        }

        public void setBodyList(Set<EventBody> bodyList) {
            this.bodyList = bodyList;
        }
    }

    /**
     * Also SOURCE-retained: 0 and 1 are inlined wherever FAILED and SUCCESS are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventStatus {
        int FAILED = 0;
        int SUCCESS = 1;
    }
}
