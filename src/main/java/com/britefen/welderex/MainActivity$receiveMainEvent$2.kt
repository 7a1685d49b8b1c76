/*
 * Close callback for interstitials that need no follow-up action.
 */
package com.britefen.welderex

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
