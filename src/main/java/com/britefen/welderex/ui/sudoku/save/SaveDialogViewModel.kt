package com.britefen.welderex.ui.sudoku.save

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SaveDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Filled from the fragment's arguments, so the caller must store the bitmap under this exact
     * key. Taken out of the handle, so the full-size bitmap is not written to the saved state.
     */
    val hairBitmap = MutableLiveData(savedStateHandle.remove<Bitmap>("HAIR_BITMAP_KEY"))
}
