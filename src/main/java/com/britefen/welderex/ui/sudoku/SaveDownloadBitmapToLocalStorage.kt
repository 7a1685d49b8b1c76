/*
 * Writes a downloaded haircut bitmap to its local file off the main thread, then points the cut's
 * source at that file and reports the new cut through onResult. Every exit path removes the cut
 * from loadingStatesByHaircutId and marks it Complete in the hair list, so its loading state ends
 * whether or not the save works.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.ImageSourceType
import com.britefen.welderex.data.LoadingState
import hairstyle.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Turns a downloaded haircut into a local one. If no output file is available, it only marks the
 * cut Complete.
 */
internal suspend fun SudokuViewModel.saveDownloadBitmapToLocalStorage(
    scope: CoroutineScope,
    cut: HairCut,
    onResult: (HairCut) -> Unit,
    bitmap: Bitmap
) {
    // 保存到本地文件
    val outputFile = fileUtils.getHaircutFile(cut.source.fileName) ?: run {
        loadingStatesByHaircutId.remove(cut.cutId)
        updateHaircutLoadingStateInHairList(cut, LoadingState.Complete)
        return
    }
    // The write runs on Dispatchers.IO, and its Boolean result picks the branch below.
    val isSaveResult = withContext(Dispatchers.IO) {
        BitmapSaveCheck(this@saveDownloadBitmapToLocalStorage, bitmap, outputFile).execute()
    }

    if (isSaveResult) {
        loadingStatesByHaircutId.remove(cut.cutId)

        // Both original and thumbnail point at the same saved file, and type becomes Local.
        val source = cut.source.copy(
            original = outputFile.path,
            type = ImageSourceType.Local,
            thumbnail = outputFile.path
        )
        val newCut = cut.copy(
            source = source
        )
        updateHaircutLoadingStateInHairList(newCut, LoadingState.Complete)
        // SaveDownloadBitmapUpdate runs in the caller's scope, so onResult fires without waiting
        // for it.
        scope.launch {
            SaveDownloadBitmapUpdate(this@saveDownloadBitmapToLocalStorage, newCut).execute()
        }
        onResult.invoke(newCut)
    } else {
        // The failure path keeps the old cut unchanged and shows a toast.
        loadingStatesByHaircutId.remove(cut.cutId)
        updateHaircutLoadingStateInHairList(cut, LoadingState.Complete)

        dispatchEvent(UiEvent.ShowToast())
    }
}
