/*
 * Writes a downloaded bitmap to a new file and moves the cut over to that local copy. On success,
 * the cut's source is pointed at the file path, the map entry is cleared, and the cut is stored
 * before onComplete runs. On failure, the original cut is marked Complete and a toast event is
 * emitted.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.ImageSourceType
import com.britefen.welderex.data.LoadingState
import hairstyle.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.saveDownloadBitmapToLocalStorage(
    model: SudokuViewModel2,
    cut: HairCut,
    onComplete: (newCut: HairCut) -> Unit,
    bitmap: Bitmap,
) {
    // If no file can be created, this returns without changing the map or calling onComplete.
    val newFile = model.fileUtils.createOutputFile(cut.source.fileName)?: return

    val result = withContext(Dispatchers.IO) {
        model.fileUtils.saveBitmap(bitmap, newFile)
    }

    if (result) {
        model.loadingStateByHairCutId.remove(cut.cutId)
        val newCut = cut.copy(
            source = cut.source.copy(
                fileName = newFile.path,
                thumbnail = newFile.path,
                type = ImageSourceType.Local,
            )
        )

        model.updateHairCut(newCut, LoadingState.Complete)
        // The repository write is launched in the receiver scope and is not awaited, so onComplete
        // may run first.
        launch {
            model.hairCutRepository.update(newCut.toEntity())
        }

        onComplete.invoke(newCut)
    } else {
        model.loadingStateByHairCutId.remove(cut.cutId)
        model.updateHairCut(cut, LoadingState.Complete)

        model.viewModelScope.launch {
            model.initEvents.emit(UiEvent.ShowToast())
        }
    }
}
