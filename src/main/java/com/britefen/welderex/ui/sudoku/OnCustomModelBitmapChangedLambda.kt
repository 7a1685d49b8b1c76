/*
 * Runs face detection on a new custom model bitmap, switches gender when the detected one differs,
 * and emits an edit model built from the eye landmarks. Any detection failure shows a failure
 * dialog instead.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.britefen.welderex.DialogState
import com.britefen.welderex.R
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.HaircutEditUiModel
import com.britefen.welderex.util.hms.FaceDetectorException
import kotlinx.coroutines.launch

internal suspend fun onCustomModelBitmapChangedLambda(
    viewModel: SudokuViewModel,
    bitmap: Bitmap,
    isRealPhoto: Boolean,
) {
    try {
        val result = viewModel.faceDetector.detectFace(bitmap)
        // Landmarks 0 and 1 are taken as left and right eye; if there are fewer, indexing throws
        // and the generic catch shows the face-detection error text.
        val leftEye = result.landmarks[0]
        val rightEye = result.landmarks[1]
        // A score of 0.5 or less maps to Male, so 0.5 gives Male and 0.51 gives Female.
        val newGender = if (result.genderScore <= 0.5) Gender.Male else Gender.Female
        if (newGender != viewModel.uiState.value.gender)
            viewModel.onGenderChanged(newGender, 0, 0)
        viewModel.viewModelScope.launch {
            viewModel.editSignals.emit(
                HaircutEditUiModel.createFromEyePoints(
                    bitmap,
                    leftEye,
                    rightEye,
                    newGender,
                    isRealPhoto
                )
            )
        }
    } catch (error: FaceDetectorException) {
        // The detector's own error text is shown; this catch must stay above the generic one to be
        // reached.
        val dialogState = DialogState.FailedState(isShow = true, content = error.error)
        viewModel.dispatchCustomDialogEvent(dialogState)
        error.printStackTrace()
    } catch (error: Exception) {
        val dialogState = DialogState.FailedState(
            isShow = true,
            content = viewModel.resourceHandler.getString(R.string.err_detect_face_failed)
        )
        viewModel.dispatchCustomDialogEvent(dialogState)
        error.printStackTrace()
    }
}
