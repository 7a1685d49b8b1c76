/*
 * Contract for storing bitmaps as app works or in the photo album, listing the saved works, and
 * deleting works while returning any that could not be removed.
 */
package com.britefen.welderex.data

import android.graphics.Bitmap
import works.WorkFile
import java.io.File

interface WorkRepository {

    suspend fun saveImage(bitmap: Bitmap): File?

    suspend fun saveToPhotoAlbum(bitmap: Bitmap, callback: ((Boolean, String?) -> Unit)?)

    fun getWorks(): List<WorkFile>

    suspend fun delete(files: Collection<WorkFile>): Collection<WorkFile>
}
