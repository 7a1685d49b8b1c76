/*
 * Ad loading settings that Gson reads from snake_case JSON keys into public int fields and one
 * integer list. createDefault builds one fixed instance with set values.
 */
package com.minovik.common.admore.beans;

import com.google.gson.annotations.SerializedName;

import h5.g_2;

import java.util.List;

public class AdExtra {

    @SerializedName("mode")
    public int mode;

    @SerializedName("skip_mode")
    public int skipMode;

    @SerializedName("target_pressure_mode")
    public int targetPressureMode;

    /**
     * Gson matches the key skip_csj_pressure_length here, not the field name, so the key must stay
     * if the field is renamed.
     */
    @SerializedName("skip_csj_pressure_length")
    public int skipCsjLength;

    @SerializedName("skip_csj_safety_diff")
    public int skipCsjSafetyDiff;

    @SerializedName("target_pressure_length")
    public int targetPressureLength;

    @SerializedName("target_pressure_retry_length")
    public int targetPressureRetryLength;


    @SerializedName("same_layer_bid_order")
    public List<Integer> sameLayerBidOrder;


    /**
     * There is no no-argument constructor, so Gson allocates instances without running a
     * constructor, and absent keys leave 0 or null rather than the createDefault values.
     */
    public AdExtra(int mode, int skipMode, int targetPressureMode, int skipCsjLength,
                   int skipCsjSafetyDiff, int targetPressureLength, int targetPressureRetryLength,
                   List<Integer> sameLayerBidOrder) {
        this.mode = mode;
        this.skipMode = skipMode;
        this.targetPressureMode = targetPressureMode;
        this.skipCsjLength = skipCsjLength;
        this.skipCsjSafetyDiff = skipCsjSafetyDiff;
        this.targetPressureLength = targetPressureLength;
        this.targetPressureRetryLength = targetPressureRetryLength;
        this.sameLayerBidOrder = sameLayerBidOrder;
    }

    @Override
    public String toString() {
        return "AdExtra{" +
                "mode=" + mode + "" + "skipMode=" + skipMode + "" +
                "targetPressureMode=" + targetPressureMode +
                "skipCsjLength=" + skipCsjLength +
                "skipCsjSafetyDiff=" + skipCsjSafetyDiff +
                ", targetPressureLength=" + targetPressureLength +
                ", targetPressureRetryLength=" + targetPressureRetryLength +
                ", sameLayerBidOrder=" + sameLayerBidOrder +
                '}';
    }

    /**
     * mode, skipMode and targetPressureMode are -1; skipCsjLength 4, skipCsjSafetyDiff 100,
     * targetPressureLength 4, targetPressureRetryLength 1. The list is g_2.a itself, assigned by
     * reference, so every default instance shares it.
     */
    public static AdExtra createDefault() {
        return new AdExtra( -1, -1, -1,4, 100, 4, 1,
                g_2.a);
    }
}
