/*
 * Maps an exchange-rate JSON reply. It holds a base currency code, a last-update time kept as raw
 * text, and a nested Rate object with one rate keyed CNY. Gson fills the annotated fields from
 * base_code and time_last_update_utc, and rates from the key of the same name. The two toString
 * methods only format these values for display.
 */
package com.minovik.common.admore.beans;

import android.support.v4.media.e_2;
import android.support.v4.media.session.a_2;

import com.google.gson.annotations.SerializedName;

public class ExchangeRate {
    @SerializedName("base_code")
    private String baseCode;
    private Rate rates;
    /**
     * Stays a String; nothing here parses it into a date or time.
     */
    @SerializedName("time_last_update_utc")
    private String timeLastUpdateUtc;

    public static class Rate {
        /**
         * No annotation, so the JSON key must be exactly CNY. If the key is absent, the float
         * keeps its default 0.0, so a zero rate can mean "not sent".
         */
        private float CNY;

        @Override
        public String toString() {
            StringBuilder builder = e_2.b("Rate{CNY=");
            builder.append(this.CNY);
            builder.append('}');
            return builder.toString();
        }

        public float getCNY() {
            return this.CNY;
        }

        public void setCNY(float cny) {
            this.CNY = cny;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = e_2.b("ExchangeRate{timeLastUpdateUtc='");
        a_2.d(builder, this.timeLastUpdateUtc, '\'', ", baseCode='");
        a_2.d(builder, this.baseCode, '\'', ", rates=");
        // Calls Rate.toString, or appends the text null when rates was missing from the JSON.
        builder.append(this.rates);
        builder.append('}');
        return builder.toString();
    }

    public String getBaseCode() {
        return this.baseCode;
    }

    public Rate getRates() {
        return this.rates;
    }

    public String getTimeLastUpdateUtc() {
        return this.timeLastUpdateUtc;
    }

    public void setBaseCode(String baseCode) {
        this.baseCode = baseCode;
    }

    public void setRates(Rate rates) {
        this.rates = rates;
    }

    public void setTimeLastUpdateUtc(String timeLastUpdateUtc) {
        this.timeLastUpdateUtc = timeLastUpdateUtc;
    }
}
