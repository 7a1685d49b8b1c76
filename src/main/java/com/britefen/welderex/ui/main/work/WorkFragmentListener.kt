/*
 * Handles the three item events from WorkAdapter on behalf of WorkFragment. An edit tap offers
 * share and save options in a bottom list dialog. A select tap flips a work's isSelected flag and
 * mirrors it into the view model's selectedWorks list. An item tap opens an image viewer over
 * every work. Both the dialog and the viewer are shown through the fragment's
 * childFragmentManager.
 */
package com.britefen.welderex.ui.main.work

import android.os.Bundle
import androidx.core.net.toUri
import com.britefen.welderex.R
import com.britefen.welderex.ui.main.imageViewer.ImageViewerFragment
import com.britefen.welderex.ui.style.widget.BottomListDialog
import logging.Logger
import works.WorkFile

class WorkFragmentListener(private val fragment: WorkFragment) : WorkAdapter.EventListener {

    override fun onEditClick(myWork: WorkFile) {
        with(fragment) {
            val title = requireContext().getString(R.string.share_and_save)
            val shareSelection = requireContext().getString(R.string.share)
            val saveSelection = requireContext().getString(R.string.save_to_album)

            val shareAndSaveOptions = listOf(shareSelection, saveSelection)
            val fragmentManager = childFragmentManager

            val dialog = BottomListDialog()
            // ShareListSetup gets the labels, the fragment and the work, and is then invoked with
            // the dialog before show is called.
            ShareListSetup(
                title,
                shareAndSaveOptions,
                shareSelection,
                this,
                myWork,
                saveSelection
            )(
                dialog
            )
            dialog.show(
                fragmentManager,
                "BottomListDialog"
            )
        }
    }

    override fun onSelectClick(myWork: WorkFile, position: Int) {
        // The flag is flipped first, so the branch below reads the new state.
        myWork.isSelected = myWork.isSelected.not()

        // Passing a payload lets the adapter rebind just this row instead of fully redrawing it.
        fragment.workAdapter.notifyItemChanged(position, 1)

        fragment.viewModel.let {
            if (myWork.isSelected) {
                // selectedWorks is an ArrayList, so this check is what keeps a work from being
                // added twice.
                if (it.selectedWorks.contains(myWork).not()) {
                    it.selectedWorks.add(myWork)
                    Logger.debug("select work $myWork, set size ${it.selectedWorks.size}")
                    it.updateHasSelection()
                }
            } else {
                // remove returns false when the work was not in the list; the selection state is
                // recomputed only when the list actually shrank.
                val remove = it.selectedWorks.remove(myWork)
                if (remove) {
                    it.updateHasSelection()
                }

                Logger.debug("unselect work $myWork, result: $remove, set size ${it.selectedWorks.size}")
            }
        }
    }

    override fun onItemClick(myWork: WorkFile, position: Int) {
        with(fragment) {
            // Every work is passed to the viewer, so position must index workAdapter.data to open on
            // the tapped image.
            val uris = workAdapter.data.map { it.file.toUri() }
                .toTypedArray()
            val imageViewer = ImageViewerFragment()
            imageViewer.arguments = Bundle().apply {
                putInt("INITIAL_PAGE", position)
                putParcelableArray("IMAGE_URI_LIST_KEY", uris)
            }
            imageViewer.show(
                childFragmentManager,
                "ImageViewerFragment"
            )
        }
    }
}
