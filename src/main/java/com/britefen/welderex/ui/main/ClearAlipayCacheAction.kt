/*
 * Action that asks the pay manager to clear the cached Alipay payment info for the order's Alipay
 * trade number, without showing any dialog.
 */
package com.britefen.welderex.ui.main

import com.britefen.user.datastore.UnFinishedOrder

class ClearAlipayCacheAction(private val fragment: MainFragment, private val order: UnFinishedOrder) :
    () -> Unit {
    override fun invoke() {
        fragment.getMainViewModel().loginPayManager.clearAlipayPayCacheInfo(order.alipayOutTradeNo)
    }
}
