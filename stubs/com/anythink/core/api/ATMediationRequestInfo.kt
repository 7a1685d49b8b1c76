// Stand-in for the TopOn/AnyThink network request info base (com.anythink.core.api.ATMediationRequestInfo; not
// served by any registry).
package com.anythink.core.api

open class ATMediationRequestInfo {
    var adSourceId: String? = null
        private set

    fun setAdSourceId(adSourceId: String) {
        this.adSourceId = adSourceId
    }
}
