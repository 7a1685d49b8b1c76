/*
 * Holds user fields as received, all mutable with defaults, and turns them into the datastore User
 * through its builder.
 */
package com.britefen.user.data.model

import com.britefen.user.datastore.User

data class UserResponse(
    var id: Long = 0L,
    var alipayUserId: String? = null,
    var wechatUserId: String? = null,
    var wechatUnionId: String? = null,
    var nickname: String? = null,
    var sex: String? = null,
    var headimgurl: String? = null,
    var scope: String? = null,
    var expirationTime: Long = 0L
) {
    /**
     * Each null string becomes an empty string, so the built User holds no null text; id and
     * expirationTime pass through, so a default 0 stays 0.
     */
    fun toUser(): User {
        return User
            .newBuilder()
            .setId(id)
            .setAlipayUserId(alipayUserId ?: "")
            .setWechatUserId(wechatUserId ?: "")
            .setWechatUnionId(wechatUnionId ?: "")
            .setNickName(nickname ?: "")
            .setSex(sex ?: "")
            .setHeadimgurl(headimgurl ?: "")
            .setScope(scope ?: "")
            .setExpirationTime(expirationTime)
            .build()
    }
}
