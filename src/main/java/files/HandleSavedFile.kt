package files

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Acts on a picture the editor has just saved (the success dialog's confirm button, "Share"):
 * offers the saved file to other apps through the app's file provider.
 */
fun Fragment.handleSavedFile(file: File) {
    val context = requireContext()
    val uri = FileProvider.getUriForFile(context, "com.britefen.welderex.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}
