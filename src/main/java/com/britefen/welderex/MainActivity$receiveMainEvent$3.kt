/*
 * No-op result for main events the collector does not handle.
 */
package com.britefen.welderex

internal object IgnoredAction : () -> Unit {
    override fun invoke() {}
}
