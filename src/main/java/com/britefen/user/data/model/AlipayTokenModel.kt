/*
 * Holds an Alipay user's access and refresh tokens with their lifetimes.
 */
package com.britefen.user.data.model

data class AlipayTokenModel(
    val userId: String,
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
    val reExpiresIn: Long
)
