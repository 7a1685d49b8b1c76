/*
 * Calls the given producer on every invocation, so the owner is resolved only when needed.
 */
package com.britefen.welderex.ui.style

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
