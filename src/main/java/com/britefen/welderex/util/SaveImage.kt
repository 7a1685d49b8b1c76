/*
 * Writes a bitmap as a full-quality JPEG named fileName.jpg into the shared Pictures folder, then
 * asks the media scanner to index it. On Android Q and later it inserts a MediaStore row and
 * writes through the content resolver; on earlier versions it writes straight to a file. Success
 * is reported through onSaved with the resulting Uri, and either a missing stream or any thrown
 * exception leads to onFailed.
 */
package com.britefen.welderex.util

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.solveno.common.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

suspend fun saveImage(
    context: FileUtils, fileName: String, bitmap: Bitmap,
    onSaved: ((Uri) -> Unit)? = null, onFailed: (() -> Unit)? = null
) {
    try {
        var fos: OutputStream?
        var storageUri : Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver: ContentResolver = context.context.contentResolver
            val contentValues = ContentValues()
            contentValues.apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            storageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            fos = storageUri?.let {
                resolver.openOutputStream(it)
            }
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
            val file = File(imagesDir, "$fileName.jpg")
            storageUri = Uri.fromFile(file)
            fos = FileOutputStream(file)
        }

        // Only the Q branch can reach this with null, when insert or openOutputStream returns
        // null.
        if (fos == null) {
            onFailed?.invoke()
            return
        }

        // use closes the stream even if compress or a callback throws.
        fos.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            // onSaved runs before the scan is requested, so the image may not be indexed yet when
            // the caller receives the Uri.
            onSaved?.invoke(storageUri!!)
            MediaScannerConnection.scanFile(
                context.context,
                arrayOf(storageUri!!.path),
                null,
                ScanCompletedListener
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        onFailed?.invoke()
    }
}

object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
