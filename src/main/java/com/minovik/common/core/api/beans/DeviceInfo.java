/*
 * Gson-mapped snapshot of device, ROM and client properties, plus the list of installed apps.
 * @SerializedName gives most fields snake_case JSON keys. Fields without it, such as mac, imei,
 * oaid, os, rom and installApps, keep their Java names. Each installApps entry is an AppInfo with
 * its own key mapping.
 */
package com.minovik.common.core.api.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceInfo {
    public String mac;
    public String imei;
    @SerializedName("android_version")
    public String androidVersion;
    /**
     * oaid字段
     */
    public String oaid;
    /**
     * The Java field clientVersion is read and written under the JSON key "ver".
     */
    @SerializedName("ver")
    public int clientVersion;
    public int os;
    public String rom;
    @SerializedName("rom_version")
    public String romVersion;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("user_id")
    public String userId;
    /**
     * 长宽比
     */
    @SerializedName("aspect_ratio")
    public String aspectRatio;
    /**
     * 手机型号
     */
    @SerializedName("phone_model")
    public String phoneModel;
    /**
     * 手机品牌
     */
    @SerializedName("phone_brand")
    public String phoneBrand;
    /**
     * 总内存
     */
    @SerializedName("total_memory")
    public int totalMemory;

    /**
     * CPU等级
     */
    @SerializedName("cpu_level")
    public int cpuLevel;


    @SerializedName("api_version")
    public int apiVersion;
    /**
     * SD卡是否可用
     */
    @SerializedName("sd_card_available")
    public boolean sdCardAvailable;
    /**
     * 是否安装sim卡
     */
    @SerializedName("has_sim")
    public boolean hasSim;

    /**
     * Set to 2 on every new instance, whereas the other int fields start at 0 and the booleans at
     * false.
     */
    @SerializedName("device_info_version")
    public int deviceInfoVersion = 2;
    /**
     * 已安装的应用列表
     */
    public List<AppInfo> installApps;

    /**
     * Leaves out os and deviceInfoVersion and lists the fields in a different order from their
     * declarations. installApps prints through each AppInfo's toString, and clientVersion is
     * quoted even though it is an int.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "androidVersion='" + androidVersion + '\'' +
                ", imei='" + imei + '\'' +
                ", oaid='" + oaid + '\'' +
                ", mac='" + mac + '\'' +
                ", hasSim=" + hasSim +
                ", sdCardAvailable=" + sdCardAvailable +
                ", aspectRatio='" + aspectRatio + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                ", phoneBrand='" + phoneBrand + '\'' +
                ", totalMemory=" + totalMemory +
                ", cpuLevel=" + cpuLevel +
                ", apiVersion=" + apiVersion +
                ", deviceId='" + deviceId + '\'' +
                ", installApps=" + installApps +
                ", rom='" + rom + '\'' +
                ", romVersion='" + romVersion + '\'' +
                ", userId='" + userId + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                '}';
    }
}
