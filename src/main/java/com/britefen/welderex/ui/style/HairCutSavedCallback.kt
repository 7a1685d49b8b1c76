/*
 * Takes the outcome of saving a downloaded haircut bitmap to a file. On success it copies the cut
 * with a Local source whose original, fileName and thumbnail all hold the saved file's path. It
 * then marks that item complete and stores the new source through the view model. On failure it
 * only clears the loading entry and marks the unchanged cut complete.
 */
package com.britefen.welderex.ui.style

import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.ImageSourceType
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.ui.main.widget.Gender
import java.io.File

internal class HairCutSavedCallback(
    private val cut: HairCut,
    private val file: File,
    private val fragment: ChangeHairStyleFragment,
    private val position: Int,
    private val gender: Gender
) :
    (Boolean) -> Unit {
        override operator fun invoke(success: Boolean) {
            if (success) {
                // fileName gets the full path, not only the file name.
                val source =
                    cut.source.copy(
                        original = file.path,
                        fileName = file.path,
                        type = ImageSourceType.Local,
                        thumbnail = file.path
                    )
                val newCut =
                    cut.copy(
                        source = source
                    )
                fragment.hairStyleViewModel.loadingStateHairCutIdMap.remove(cut.cutId)
                fragment.updateHairCutState(position, newCut, LoadingState.Complete, gender)
                // This comes after the list item update, so the item shows newCut before the view
                // model stores its new source.
                fragment.hairStyleViewModel.updateHaircutImageSourceData(newCut)
            } else {
                fragment.hairStyleViewModel.loadingStateHairCutIdMap.remove(cut.cutId)
                fragment.updateHairCutState(position, cut, LoadingState.Complete, gender)
            }
        }
    }
