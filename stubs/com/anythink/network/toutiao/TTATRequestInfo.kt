// Stand-in for the TopOn/AnyThink Toutiao (Pangle) splash request info (com.anythink.network.toutiao.TTATRequestInfo;
// not served by any registry). Keeps the app id and slot id it is given.
package com.anythink.network.toutiao

import com.anythink.core.api.ATMediationRequestInfo

class TTATRequestInfo(val appId: String, val slotId: String, val personalTemplate: Boolean) : ATMediationRequestInfo()
