/*
 * Validates a WeChat authorization callback and dispatches it: a null code or a decoded state
 * unequal to wechatAuthState fails the login and returns, otherwise the stored wechatAuthAction
 * selects login or account deletion.
 */
package com.britefen.user.ui.login

import java.net.URLDecoder
import logging.Logger

private const val LOG_TAG = "WechatViewModel"

internal suspend fun LoginPayManager.verifyAuthCode(code: String?, state: String) {
    when {
        code == null -> {
            loginFailed("微信的授权码为空")
            Logger.tag(LOG_TAG)
            Logger.info("code is null,  login failed")
            return
        }

        URLDecoder.decode(state, Charsets.UTF_8.toString()) != wechatAuthState -> {
            loginFailed("auth state is not correct")
            Logger.tag(LOG_TAG)
            Logger.error("auth state is not correct")
            return
        }

        wechatAuthAction == "WECHAT_AUTH_ACTION_LOGIN" -> {
            login(code)
        }

        wechatAuthAction == "WECHAT_AUTH_ACTION_DELETE_ACCOUNT" -> {
            deleteAccount(code)
        }
    }
    // Cleared only after both checks pass, even when neither action matched; the early returns
    // leave it set.
    wechatAuthAction = null
}
