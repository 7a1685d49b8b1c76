// Stand-in for the TopOn/AnyThink shown-ad info (com.anythink.core.api.ATAdInfo; not served by any registry).
package com.anythink.core.api

class ATAdInfo(val placementId: String) {
    override fun toString() = "ATAdInfo($placementId)"
}
