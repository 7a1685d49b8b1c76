/*
 * Writes bitmaps to storage: a PNG to a given file, or a JPEG into the shared Pictures collection;
 * it also hands out files under a private haircut directory. saveImage runs on the IO dispatcher
 * and reports through callbacks, while saveBitmap and getHaircutFile block and report failure as
 * false or null.
 */
package com.solveno.common.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.util2.MediaScanListener
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class FileUtils @Inject constructor(
    @ApplicationContext val context: Context
) {

    /**
     * Returns true when opening the file and compressing throw nothing; PNG ignores the quality
     * value of 100.
     */
    fun saveBitmap(image: Bitmap, output: File): Boolean {
        return kotlin.runCatching {
            FileOutputStream(output).use {
                image.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }.onFailure {
            it.printStackTrace()
        }.isSuccess
    }

    /**
     * On Android 10 and later the image is inserted through MediaStore under a relative Pictures
     * path; earlier versions write straight to the public Pictures directory. Either way the uri
     * goes into a shared ref read by the scan listener and the result.
     */
    suspend fun saveImage(bitmap: Bitmap, name: String, onFailure: (() -> Unit)?, onSuccess: ((Uri)->Unit)?) = withContext(Dispatchers.IO) {
        var imageUri: Uri? = null

        kotlin.runCatching {
            val u: Ref.ObjectRef<Uri> = Ref.ObjectRef()
            val out: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver:ContentResolver = context.contentResolver;
                val contentValues:ContentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri != null) {
                    u.element = imageUri
                    resolver.openOutputStream(u.element!!)
                } else null
            } else {
                // 保存先のフォルダ
                val imagesDir: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                // 保存先ファイル
                val file: File = File(imagesDir, "$name.jpg")
                u.element = Uri.fromFile(file)
                FileOutputStream(file)
            }
            out?.use {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                    //MediaScanner起動
                    MediaScannerConnection.scanFile(context, arrayOf(u.element.path), null, MediaScanListener(u))
                    imageUri = u.element!!
                }
            }
        }.onFailure {
            it.printStackTrace()
        }

        // Both callbacks run on the IO dispatcher; onFailure also fires when compression failed or
        // when onSuccess is null.
        if(imageUri != null && onSuccess != null){
            onSuccess(imageUri!!)
        }else{
            onFailure?.invoke()
        }
    }

    /**
     * Creates filesDir/haircut on demand and returns null only if it is missing and cannot be
     * made; the returned file itself is not created.
     */
    fun getHaircutFile(fileName:String):File?{

        val dir = File(context.filesDir.absolutePath, "haircut")
        if (!dir.exists()) {
            if(!dir.mkdirs()){
                return null
            }
        }

        return File("${dir.path}${File.separator}${fileName}")
    }
}
