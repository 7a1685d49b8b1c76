/*
 * Fills in a BottomListDialog when called with it: the title, the item list (taken from options)
 * and a click handler that matches the tapped entry by its text. The entry equal to selectedOption
 * opens myWork's file through handleSavedFile. The entry equal to shareTitle saves the work to the
 * album and shows a success or failure ResultDialog. Any other entry does nothing.
 */
package com.britefen.welderex.ui.main.work

import android.os.Build
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.welderex.R
import com.britefen.welderex.ui.style.widget.BottomListDialog
import files.handleSavedFile
import works.WorkFile
import ui.showFragmentToastMessage

internal class ShareListSetup(
    private val title: String,
    private val options: List<String>,
    private val selectedOption: String,
    private val fragment: WorkFragment,
    private val myWork: WorkFile,
    private val shareTitle: String,
) : Function1<BottomListDialog, Unit> {
    override fun invoke(bottomListDialog: BottomListDialog) {
        bottomListDialog.titleResId = null
        bottomListDialog.titleText = title
        bottomListDialog.onItemClickListener = { index ->
            when (options[index]) {
                selectedOption -> fragment.handleSavedFile(myWork.file)

                shareTitle -> fragment.viewModel.saveToAlbum(myWork) { success, hint ->
                    if (success) {
                        ResultDialog.show(fragment.childFragmentManager) {
                            // The result dialog closes on its own after 1000 ms.
                            setAutoDismiss(true, delayMillis = 1000L)
                            setContent(R.string.share_saved_hint, iconRes = R.drawable.ic_success)
                        }

                        // This substring test is case-sensitive, so only brand strings containing
                        // lowercase "vivo" get the extra toast.
                        if (Build.BRAND.contains("vivo")) {
                            fragment.showFragmentToastMessage("相册中如果找不到图片,可以去其他的图片文件夹中寻找")
                        }
                    } else {
                        ResultDialog.show(fragment.childFragmentManager) {
                            setAutoDismiss(true, delayMillis = 1000L)
                            setContent(R.string.share_saved_failed, iconRes = R.drawable.ic_error)
                        }
                    }
                }
            }
        }
        // Clearing first stops entries from piling up when the same dialog is set up more than
        // once.
        bottomListDialog.items.clear()
        bottomListDialog.items.addAll(options)
    }
}
