/*
 * Reports an Alipay failure by delegating straight to alipayPayFailed.
 */
package com.britefen.user.ui.login

internal suspend fun LoginPayManager.reportAlipayPayFailed() {
    alipayPayFailed()
}
