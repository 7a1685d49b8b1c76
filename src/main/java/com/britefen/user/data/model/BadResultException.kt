/*
 * Exception whose message is stored both here and in the base Exception.
 */
package com.britefen.user.data.model

data class BadResultException(override val message: String) : Exception(message)
