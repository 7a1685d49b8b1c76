/*
 * A spacer row whose height sizes an empty gap in a list. It binds under view type 3.
 */
package com.britefen.welderex.ui.setting.adapter

import androidx.annotation.Keep
import ui.adapter.AdapterItem

@Keep
data class BlankItem(public val height: Int) : AdapterItem() {
    override val itemType: Int
        get() = 3
}
