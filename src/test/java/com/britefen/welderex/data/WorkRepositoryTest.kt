package com.britefen.welderex.data

import android.app.Application
import android.graphics.Bitmap
import com.solveno.common.utils.FileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Saved works: save under the app's files, list newest first, delete, export to the photo album. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repository = WorkRepositoryImpl(context, FileUtils(context))
    private val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    @Test
    fun savesListsNewestFirstDeletesAndExports() = runBlocking {
        val older = repository.saveImage(bitmap)!!
        Thread.sleep(5)
        val newer = repository.saveImage(bitmap)!!
        // The older file is touched last, so only the time in the name puts it second.
        older.setLastModified(newer.lastModified() + 60_000)
        assertEquals(listOf(newer, older), repository.getWorks().map { it.file })

        val works = repository.getWorks()
        assertTrue(repository.delete(listOf(works[1])).isEmpty())
        assertEquals(listOf(newer), repository.getWorks().map { it.file })

        // Export: the JPEG goes into the photo album through MediaStore.
        var exported: Pair<Boolean, String?>? = null
        repository.saveToPhotoAlbum(bitmap) { ok, uri -> exported = ok to uri }
        assertTrue(exported!!.first)
        context.contentResolver.query(android.net.Uri.parse(exported!!.second), null, null, null, null)!!.use { assertEquals(1, it.count) }
    }
}
