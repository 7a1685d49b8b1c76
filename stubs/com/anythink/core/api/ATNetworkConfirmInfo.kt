// Stand-in for the TopOn/AnyThink network download-confirm info (com.anythink.core.api.ATNetworkConfirmInfo; not
// served by any registry). The stand-in never raises a download confirm.
package com.anythink.core.api

open class ATNetworkConfirmInfo
