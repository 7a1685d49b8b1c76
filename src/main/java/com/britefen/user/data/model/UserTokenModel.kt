/*
 * Bundles a platform id with access and refresh tokens; getters read straight through to each
 * token's fields.
 */
package com.britefen.user.data.model


data class UserTokenModel(
    var platformId: String,
    val access: Token,
    val refresh: Token
) {
    val accessToken
        get() = access.content

    val expiresIn
        get() = access.expiresIn

    val reExpiresIn
        get() = refresh.expiresIn

    val refreshToken
        get() = refresh.content
}
