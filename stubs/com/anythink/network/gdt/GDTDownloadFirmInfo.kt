// Stand-in for the TopOn/AnyThink GDT download-confirm info (com.anythink.network.gdt.GDTDownloadFirmInfo; not
// served by any registry): the app-info page address and the GDT confirm callback.
package com.anythink.network.gdt

import com.anythink.core.api.ATNetworkConfirmInfo
import com.qq.e.comm.compliance.DownloadConfirmCallBack

class GDTDownloadFirmInfo(
    @JvmField val appInfoUrl: String,
    @JvmField val confirmCallBack: DownloadConfirmCallBack?
) : ATNetworkConfirmInfo()
