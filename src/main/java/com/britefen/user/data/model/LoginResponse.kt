/*
 * Bundles a user response and its token model into one login response.
 */
package com.britefen.user.data.model

data class LoginResponse(
    val user: UserResponse,
    val token: UserTokenModel
)
