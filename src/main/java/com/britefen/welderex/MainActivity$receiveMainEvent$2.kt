package com.britefen.welderex

/**
 * Stateless no-op callback, so one shared instance serves every caller.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
