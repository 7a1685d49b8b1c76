/*
 * Holds six app-metadata suppliers: name, ApplicationInfo, version name, version code, package
 * name and icon. The constructor builds each one by passing a provider singleton to Suppliers.a.
 * The shared instance lives in the nested ApkUtilsHolder.
 */
package com.minovik.common.core.utils;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import util.AppIconProvider;
import util.ApplicationInfoProvider;
import util.AppNameProvider;
import util.PackageNameProvider;
import util.VersionCodeProvider;
import util.VersionNameProvider;

public final class ApkUtils {
    public final Supplier<String> appName;
    public final Supplier<ApplicationInfo> applicationInfo;
    public final Supplier<String> versionName;
    public final Supplier<Integer> versionCode;
    public final Supplier<String> packageName;
    public final Supplier<Bitmap> appIcon;
    /**
     * Starts as null, a third state distinct from both true and false.
     */
    public static volatile Boolean cachedFlag = null;

    public ApkUtils() {
        this.appName = Suppliers.a(AppNameProvider.instance);
        this.applicationInfo = Suppliers.a(ApplicationInfoProvider.instance);
        this.versionName = Suppliers.a(VersionNameProvider.instance);
        this.versionCode = Suppliers.a(VersionCodeProvider.instance);
        this.packageName = Suppliers.a(PackageNameProvider.instance);
        this.appIcon = Suppliers.a(AppIconProvider.instance);
    }

    /**
     * Holder idiom: the JVM creates instance only when this nested class is first initialized, and
     * class initialization is thread-safe, so every caller sees one shared ApkUtils.
     */
    public static final class ApkUtilsHolder {
        public static final ApkUtils instance = new ApkUtils();
    }

    public @interface ProductFlavor {
    }
}
