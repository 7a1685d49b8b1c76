package mywork

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.britefen.welderex.R
import java.io.File

/**
 * Shares a saved work through the system share sheet; the file goes out as a content URI of the
 * app's FileProvider with read permission granted to the receiver.
 */
fun Fragment.shareWork(path: String) {
    val uri = FileProvider.getUriForFile(
        requireContext(),
        "com.britefen.welderex.fileprovider",
        File(path)
    )
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(intent, getString(R.string.share)))
}
