// Stand-in for the TopOn/AnyThink ad error (com.anythink.core.api.AdError; not served by any registry).
package com.anythink.core.api

class AdError(val code: String, val message: String) {
    override fun toString() = "AdError($code, $message)"
}
