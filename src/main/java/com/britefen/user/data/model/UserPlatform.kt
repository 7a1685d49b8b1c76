/*
 * Lists the two user platforms, each tied to a lowercase des string.
 */
package com.britefen.user.data.model

internal enum class UserPlatform(val des: String) {
    Wechat("wechat"),
    Alipay("alipay");

    companion object {
        /**
         * Exact, case-sensitive match on des, so "Wechat" or unknown text returns null.
         */
        fun parse(des: String): UserPlatform? {
            UserPlatform.values().forEach {
                if (it.des == des) {
                    return it
                }
            }
            return null
        }
    }
}
