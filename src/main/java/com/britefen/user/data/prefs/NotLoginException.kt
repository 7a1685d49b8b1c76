/*
 * A single shared exception instance signalling that the user must log in first.
 */
package com.britefen.user.data.prefs

object NotLoginException : Exception("未登录,请先登录")
