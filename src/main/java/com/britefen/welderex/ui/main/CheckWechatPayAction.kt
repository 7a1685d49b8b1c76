/*
 * Action that shows the payment-query loading dialog, then asks the pay manager to check the
 * order's WeChat trade number.
 */
package com.britefen.welderex.ui.main

import com.britefen.user.datastore.UnFinishedOrder

class CheckWechatPayAction(private val fragment: MainFragment, private val order: UnFinishedOrder) :
    () -> Unit {
    override fun invoke() {
        MainFragment.showQueryPayResultLoadingDialog(fragment)
        fragment.getMainViewModel().loginPayManager.checkWechatPayResult(order.wechatOutTradeNo)
    }
}
