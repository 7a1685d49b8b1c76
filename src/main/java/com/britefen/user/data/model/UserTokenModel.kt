package com.britefen.user.data.model

import com.britefen.user.di.JsonIgnore

internal data class UserTokenModel(
    var platformId: String,
    val access: Token,
    val refresh: Token
) {
    /**
     * Convenience views that flatten access and refresh; they hold no state of their own.
     */
    @JsonIgnore
    val accessToken
        get() = access.content

    @JsonIgnore
    val expiresIn
        get() = access.expiresIn

    @JsonIgnore
    val reExpiresIn
        get() = refresh.expiresIn

    @JsonIgnore
    val refreshToken
        get() = refresh.content
}
