/*
 * Base type for multi-type adapter entries, with the view-type ids that providers match on.
 */
package ui.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class AdapterItem : MultiItemEntity {
    companion object {
        const val SIMPLE_ARROW_ITEM = 1

        const val TYPE_LIST_SECTION_CARD_ITEM = 2

        const val TYPE_BLANK = 3
    }
}
