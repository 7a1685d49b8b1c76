/*
 * Gson-mapped record of one installed app: its package, name, version and first install time.
 * @SerializedName maps the fields to snake_case JSON keys, except name, which keeps its field
 * name.
 */
package com.minovik.common.core.api.beans;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

    /**
     * 应用包名
     */
    @SerializedName("package_name")
    public String packageName;
    /**
     * 应用名
     */
    public String name;
    /**
     * 应用版本名
     */
    @SerializedName("version_name")
    public String versionName;
    /**
     * 应用版本号
     */
    @SerializedName("version_code")
    public int versionCode;
    /**
     * 应用首次安装时间
     */
    @SerializedName("first_install_time")
    public long firstInstallTime;

    /**
     * Quotes the string fields but not the numeric ones, so a null string prints as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "AppInfo{" +
                "packageName='" + packageName + '\'' +
                ", name='" + name + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", firstInstallTime=" + firstInstallTime +
                '}';
    }
}
