/*
 * Forwards a model picked in the photo dialog as an event carrying the current photo source; the
 * choice is dropped if that source is null.
 */
package com.britefen.welderex

import com.britefen.welderex.data.HairModelType

internal class HairModelSelectedAction(private val activity: MainActivity) :
    (HairModelType) -> Unit {
    override fun invoke(hairModelType: HairModelType) {
        activity.viewModel.selectPhotoSource?.let {
            activity.viewModel.dispatchMainEvent(HairEvent.OnHairModelSelected(hairModelType, it))
        }
    }
}
