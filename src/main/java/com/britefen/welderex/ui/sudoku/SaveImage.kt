/*
 * Saves a main bitmap and any extra bitmaps, then sends the main bitmap to the photo album with a
 * SaveImageCallback that carries whether the first save produced a file.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import com.britefen.welderex.data.WorkRepository
import kotlinx.coroutines.delay
import java.io.File

internal suspend fun WorkRepository.saveImage(
    bitmap: Bitmap,
    bitmaps: List<Bitmap>,
    callback: ((Boolean, Boolean, File?) -> Unit)?
) {
    val file = saveImage(bitmap)
    val flag = file != null

    if (bitmaps.isNotEmpty()) {
        //保存原图之后，稍等一会（300ms）再保存素材图片
        delay(300)
    }

    // The extra bitmaps are added to the album with no callback, so their results are never
    // reported.
    bitmaps.forEach {
        saveImage(it)
        saveToPhotoAlbum(it, null)
    }

    saveToPhotoAlbum(bitmap, SaveImageCallback(callback, flag, file))
}
