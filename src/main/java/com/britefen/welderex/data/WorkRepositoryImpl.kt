/*
 * Saves bitmaps as full-quality JPEG files in a private "hairstyle_work" folder, using the
 * millisecond timestamp as each file name. getWorks reads those names back through
 * FileTimeComparator to list the newest first. delete removes files and hands back those it could
 * not remove. Saving to the photo album is delegated to FileUtils, which reports the result
 * through a callback. The file work for saving and deleting works runs on Dispatchers.IO.
 */
package com.britefen.welderex.data

import android.content.Context
import android.graphics.Bitmap
import com.solveno.common.utils.FileUtils
import com.britefen.welderex.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import works.WorkFile

@Singleton
class WorkRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val fileUtils: FileUtils
) : WorkRepository {

    /**
     * Resolved on first access, which can be saveImage or getWorks. mkdir creates only this last
     * folder, and a failed mkdir still returns the File, so a later write fails and is caught in
     * saveImage.
     */
    private val saveImageDir by lazy {
        val workDir = File(context.filesDir, "hairstyle_work")
        if (!workDir.exists()) {
            if (workDir.mkdir()) {
                Logger.debug("dir not existed , make new dir ${workDir.path}")
            }
        }
        workDir
    }

    override suspend fun saveImage(bitmap: Bitmap): File? {
        return withContext(Dispatchers.IO) {
            // The millisecond time is the file name; a later free millisecond is taken when that
            // name is in use, so saves in one millisecond (the 9-grid's single images) stay apart.
            var saveTime = System.currentTimeMillis()
            while (File(saveImageDir, "$saveTime.jpg").exists()) saveTime++
            val fileName = "$saveTime.jpg"
            val outputFile = File(saveImageDir, fileName).apply {
                setLastModified(saveTime)
            }
            Logger.debug("outputFile relative path: ${outputFile.path}")
            Logger.debug("save bitmap $bitmap to path: $outputFile")
            try {
                // use closes the stream even when compress throws. Quality 100 is the highest JPEG
                // quality setting.
                FileOutputStream(outputFile).use { outputStream ->
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        outputStream
                    )
                }
                outputFile
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override suspend fun saveToPhotoAlbum(
        bitmap: Bitmap,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        // The album file name is the app_name_zh string followed by the current milliseconds, with
        // no extension added here.
        val filename =
            context.getString(R.string.app_name_zh) + System.currentTimeMillis()
        // Both outcomes reach the optional callback: false with no URI on failure, or true with
        // the saved URI as a string on success.
        fileUtils.saveImage(
            bitmap,
            filename,
            onFailure = {
                callback?.invoke(false, null)
                Logger.error("保存图片失败")
            },
            onSuccess = { uri ->
                callback?.invoke(true, uri.toString())
                Logger.error("保存图片成功: $uri")
            }
        )
    }


    override fun getWorks(): List<WorkFile> {
        // listFiles returns null when the folder cannot be listed, and that case becomes an empty
        // list.
        return saveImageDir.listFiles()?.sortedWith(
            comparator = FileTimeComparator()
        )?.map {
            WorkFile(it)
        } ?: emptyList()
    }

    override suspend fun delete(files: Collection<WorkFile>): Collection<WorkFile> {
        // A set, so a failing file passed twice is reported once. An empty input returns an empty
        // set.
        val deleteFailedFiles = mutableSetOf<WorkFile>()
        withContext(Dispatchers.IO) {
            files.forEach { file ->
                try {
                    // delete reports failure by returning false, while exceptions such as
                    // SecurityException are caught below. Both cases land in the failure set.
                    if (!file.file.delete()) {
                        deleteFailedFiles.add(file)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    deleteFailedFiles.add(file)
                }
            }
        }
        return deleteFailedFiles
    }

    // Newest first, by the timestamp in the file name or else the last-modified time
    class FileTimeComparator : Comparator<File> {
        /**
         * Compares f2's time with f1's time to get descending order. For example, with "1500.jpg"
         * and "1200.jpg", 1200.compareTo(1500) is negative, so 1500 sorts first. A name that is
         * not a number uses its lastModified time instead.
         */
        override fun compare(f1: File, f2: File): Int {
            return f1.nameWithoutExtension.toLongOrNull().let { f1Time ->
                f2.nameWithoutExtension.toLongOrNull().let {
                    (it ?: f2.lastModified()).compareTo(f1Time ?: f1.lastModified())
                }
            }
        }

    }

}
