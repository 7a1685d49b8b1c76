/*
 * Pairs a list of HairCut items with a visible index and offset.
 */
package hairstyle

import com.britefen.welderex.data.HairCut
import javax.annotation.concurrent.Immutable

@Immutable
data class HairListModel(
    val data: MutableList<HairCut> = mutableListOf(),
    val visibleIndex: Int = 0,
    val visibleOffset: Int = 0
)
