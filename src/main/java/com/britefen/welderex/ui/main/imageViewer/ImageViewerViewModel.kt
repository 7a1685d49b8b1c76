/*
 * Exposes the viewer's current page and image list as LiveData backed by SavedStateHandle. The
 * handle is seeded from the fragment's arguments, so both values survive process recreation.
 */
package com.britefen.welderex.ui.main.imageViewer

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImageViewerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val currentPageMutable: MutableLiveData<Int> =
        savedStateHandle.getLiveData("INITIAL_PAGE", 0)
    /**
     * This is the same object as currentPageMutable: the fragment writes through one name and
     * observes the other.
     */
    val currentPage: MutableLiveData<Int> = currentPageMutable

    val imageUris: LiveData<List<Uri>> =
        savedStateHandle.getLiveData<Array<Uri>>("IMAGE_URI_LIST_KEY").map { uris ->
            uris.toList()
        }
}
