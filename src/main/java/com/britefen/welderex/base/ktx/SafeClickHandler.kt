/*
 * Adapts a view callback into a function type, passing each view unchanged to the wrapped block.
 */
package com.britefen.welderex.base.ktx

import android.view.View

class SafeClickHandler(val block: (View) -> Unit):(View)->Unit {
    override fun invoke(view: View) {
        block(view)
    }
}
