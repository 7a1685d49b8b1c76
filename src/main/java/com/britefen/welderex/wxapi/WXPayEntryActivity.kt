/*
 * Receives WeChat pay callbacks. Every intent that arrives through onCreate or onNewIntent goes to
 * IWXAPI. onResp hands a pay response to LoginPayManager and closes the activity once that job
 * completes; any other response type closes it immediately.
 */
package com.britefen.welderex.wxapi

import android.content.Intent
import android.os.Bundle
import com.britefen.user.data.UserEventRepository
import com.britefen.user.data.repository.WechatRepository
import com.britefen.user.ui.login.LoginPayManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger

private const val RETURN_MSG_TYPE_PAY = 5 // 支付

@AndroidEntryPoint
class WXPayEntryActivity : Hilt_WXPayEntryActivity(), IWXAPIEventHandler {
    companion object {
        private val TAG: String = Companion::class.java.simpleName
    }

    @Inject
    lateinit var api: IWXAPI

    @Inject
    lateinit var wechatRepository: WechatRepository

    @Inject
    lateinit var userEventRepository: UserEventRepository

    @Inject
    lateinit var loginPayManager: LoginPayManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is updated before handling, so getIntent reflects the newest callback.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored and do not close the activity.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only type 5 is routed to payment handling. For example, a login response arriving here
        // closes the activity without being processed.
        if (resp.type == RETURN_MSG_TYPE_PAY) {
            val payResp = resp as PayResp
            Logger.forest.tag(TAG).error("onPayFinish,errCode=" + payResp.errCode)
            // finish waits for the resolution job and runs even if that job fails or is cancelled.
            loginPayManager.resolveWechatPayResponse(payResp).invokeOnCompletion {
                finish()
            }
        } else {
            finish()
        }
    }
}
