package com.britefen.welderex

/**
 * Stateless no-op, so one shared instance serves every caller.
 */
private object IgnoredAction : () -> Unit {
    override fun invoke() {}
}
