/*
 * Parcelable list item of type 2 that carries only a height value.
 */
package com.britefen.welderex.ui.main.adapter

import kotlinx.parcelize.Parcelize

@Parcelize
data class BlankItem(val height: Int) : MainItem {
    override val itemType: Int
        get() = 2
}
