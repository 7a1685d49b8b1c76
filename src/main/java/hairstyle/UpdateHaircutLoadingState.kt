/*
 * Carries a HairCut together with an index it belongs to.
 */
package hairstyle

import com.britefen.welderex.data.HairCut

data class UpdateHaircutLoadingState(
    val index: Int,
    val haircut: HairCut,
)
