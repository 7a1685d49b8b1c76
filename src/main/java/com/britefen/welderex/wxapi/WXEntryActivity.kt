/*
 * Receives the WeChat open SDK callbacks delivered to this activity and closes it once each one is
 * handled. onCreate and onNewIntent pass the intent to IWXAPI, which calls back onReq or onResp.
 * onResp maps the error code to a string resource for logging, then branches on the response type.
 * For a login response, the auth code and state go to LoginPayManager, and the activity finishes
 * only when that job completes. Every other type finishes at once.
 */
package com.britefen.welderex.wxapi

import android.content.Intent
import android.os.Bundle
import com.britefen.welderex.R
import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.prefs.UserPreference
import com.britefen.user.data.repository.WechatRepository
import com.britefen.user.ui.login.LoginPayManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger

/**
 * Values compared against BaseResp.type in onResp to choose a branch.
 */
private const val RETURN_MSG_TYPE_LOGIN = 1 // 登录
private const val RETURN_MSG_TYPE_LAUNCH_WXMINIPROGRAM = 19 // 小程序

// 微信授权回调
@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {
    companion object {
        private val TAG: String = Companion::class.java.simpleName
    }

    @Inject
    lateinit var api: IWXAPI

    @Inject
    lateinit var wechatRepository: WechatRepository

    @Inject
    lateinit var userPreference: UserPreference

    @Inject
    lateinit var userEventRepository: UserEventRepository

    @Inject
    lateinit var loginPayManager: LoginPayManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // When handleIntent returns false, the SDK did not dispatch this intent, so the
            // activity closes at once. An exception is only printed, and the activity stays open.
            if (!api.handleIntent(intent, this)) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest callback for this reused activity.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * A request coming in from WeChat is only logged, and then the activity closes.
     */
    override fun onReq(req: BaseReq) {
        Logger.forest.error("onReq: $req")
        finish()
    }

    override fun onResp(resp: BaseResp) {
        Logger.forest.error("resp: $resp")
        // The resource chosen here only feeds the log line below and does not change the branch
        // taken. For example, ERR_USER_CANCEL logs the cancel text, yet a login-type response
        // still forwards authResp.code to verifyAuthCode.
        var result: Int
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                result = R.string.errcode_success
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                result = R.string.errcode_cancel
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                result = R.string.errcode_deny
            }

            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                result = R.string.errcode_unsupported
            }

            else -> {
                result = R.string.errcode_unknown
            }
        }

        Logger.forest.error("${getString(result)}, type: ${resp.type}")
        when (resp.type) {
            RETURN_MSG_TYPE_LOGIN -> {
                // The cast assumes this type always arrives as a SendAuth.Resp; any other class
                // would throw ClassCastException.
                val authResp = resp as SendAuth.Resp
                val code = authResp.code
                Logger.forest.tag(TAG).info("authResp result ${authResp.authResult}, code: ${authResp.code}")
                // invokeOnCompletion fires whether the job succeeds, fails or is cancelled, so
                // finish is reached in every case while the activity stays open until then.
                loginPayManager.verifyAuthCode(code, authResp.state).invokeOnCompletion {
                    Logger.forest.tag("WechatViewModel").info("login process finished, activity finished")
                    finish()
                }
            }

            RETURN_MSG_TYPE_LAUNCH_WXMINIPROGRAM -> {
                // 微信小程序回调
                val miniProgramResp = resp as WXLaunchMiniProgram.Resp
                finish()
            }

            else -> {
                finish()
            }
        }
    }
}
