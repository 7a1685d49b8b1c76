/*
 * Shows a dialog that draws the hair bitmap held by SaveDialogViewModel in a Compose screen and
 * forwards its save and save-all clicks to callbacks set by the host. The bitmap moves from the
 * fragment arguments into the view model when onCreateView first touches the view model. After
 * that, the bitmap is removed from the arguments.
 */
package com.britefen.welderex.ui.sudoku.save

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.britefen.welderex.R

class SaveDialogFragment : DialogFragment() {

    /**
     * These are plain properties, so a recreated fragment starts with them null until the host
     * sets them again, and clicks meanwhile do nothing.
     */
    var onSaveCallback: (() -> Unit)? = null
    var onShareCallback: (() -> Unit)? = null

    private val viewModel: SaveDialogViewModel by viewModels()

    override fun getTheme(): Int = R.style.Theme_SaveDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model holds the bitmap from here on; left in the arguments, it would be saved
        // with the fragment's state and pass the binder's size limit.
        viewModel.hairBitmap
        arguments?.remove("HAIR_BITMAP_KEY")
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view, not kept for the fragment's
            // whole life.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // This is null when the key was absent from the arguments.
                val bitmap = viewModel.hairBitmap.observeAsState().value

                SaveDialogScreen(
                    bitmap = bitmap,
                    onDismiss = { dismiss() },
                    onSaveClick = { onSaveCallback?.invoke() },
                    onSaveAllClick = { onShareCallback?.invoke() },
                )
            }
        }
    }

    companion object
}
