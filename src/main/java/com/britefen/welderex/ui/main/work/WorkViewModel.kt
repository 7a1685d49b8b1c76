/*
 * Holds the work screen's edit mode and selection state as LiveData, and runs deletion and album
 * saving in viewModelScope. selectedWorks is a public mutable list that WorkFragmentListener edits
 * directly. After each change, updateHasSelection must be called so that hasSelectionLiveData
 * matches the list. Delete and save results come back through callbacks.
 */
package com.britefen.welderex.ui.main.work

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britefen.welderex.data.WorkRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import logging.Logger
import works.WorkFile
import java.io.FileInputStream
import javax.inject.Inject

@HiltViewModel
class WorkViewModel @Inject constructor(
    private val repository: WorkRepository
) : ViewModel() {

    private val editModeFlag = MutableLiveData(false)
    val editModeLiveData: LiveData<Boolean> = editModeFlag

    private val hasSelectionFlag = MutableLiveData(false)
    val hasSelectionLiveData: LiveData<Boolean> = hasSelectionFlag

    val selectedWorks = ArrayList<WorkFile>()

    /**
     * For example, one selected work gives true and an empty list gives false.
     */
    fun updateHasSelection() {
        hasSelectionFlag.value = selectedWorks.isNotEmpty()
    }

    /**
     * 删除已经选中的项目
     */
    fun deleteSelectedWorks(callback: (Boolean, Collection<WorkFile>) -> Unit) {
        viewModelScope.launch {
            // The repository returns the works it failed to delete. The list is cleared and then
            // refilled with only those, so they stay selected and can be retried.
            val failFiles = repository.delete(selectedWorks)
            selectedWorks.clear()
            if (failFiles.isEmpty()) {
                Logger.debug("全部删除成功}")
                callback(true, listOf())
            } else {
                selectedWorks.addAll(failFiles)
                Logger.error("没有全部删除成功, failed file size : ${failFiles.size}")
                callback(false, failFiles)
            }
            // Runs on both branches, so a full success switches hasSelection to false.
            updateHasSelection()
        }
    }

    fun toggleEditMode() {
        viewModelScope.launch {
            // A null value counts as off, so the first toggle turns edit mode on.
            val editMode = (editModeLiveData.value ?: false).not()
            // Leaving edit mode clears every selected work's flag and empties the list before
            // observers see editMode turn false.
            if (editMode.not()) {
                selectedWorks.forEach { file -> file.isSelected = false }
                selectedWorks.clear()
                updateHasSelection()
            }

            editModeFlag.value = editMode
        }
    }

    fun saveToAlbum(work: WorkFile, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            var bitmap: Bitmap? = null
            try {
                // A failed open throws and is caught here, while data that cannot be decoded makes
                // decodeStream return null; either way bitmap stays null.
                bitmap = FileInputStream(work.file).use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            bitmap?.let {
                repository.saveToPhotoAlbum(it, onResult)
            }
            // Only the null case reports here; a decoded bitmap gets its result from
            // saveToPhotoAlbum.
            if (bitmap == null) {
                onResult(false, null)
            }
        }
    }
}
