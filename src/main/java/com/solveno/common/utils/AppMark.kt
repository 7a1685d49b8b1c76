/*
 * Lists app markets, each paired with its store package name.
 */
package com.solveno.common.utils

import android.content.Context

enum class AppMark(marketPackage: String) {
    Xiaomi("com.xiaomi.market"),
    Huawei("com.huawei.appmarket"),
    OPPO("com.oppo.market"),
    Tencent("com.tencent.android.qqdownloader"),
    Samsung("com.sec.android.app.samsungapps"),
    CoolMarket("com.yulong.android.coolmart"),
    GooglePlay("com.android.vending")
    ;

    /**
     * True when this app's own package name contains ".huawei", whichever entry it is called on.
     */
    fun isHuawei(context: Context): Boolean {
        return context.packageName.contains(".huawei")
    }
}
