/*
 * Holds a server code and an optional message, without a payload.
 */
package com.britefen.user.data.model

data class SimpleResult(
    val code: String,
    val message: String?
)
