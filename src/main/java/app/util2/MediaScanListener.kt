/*
 * A scan-completion callback that only logs, at error level, the referenced result URI along with
 * the path and URI it receives.
 */
package app.util2

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import kotlin.jvm.internal.Ref

class MediaScanListener(private val resultRef: Ref.ObjectRef<Uri>) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // The ref is read at callback time, so a value assigned after registration is what gets
        // logged.
        Log.e(
            "ExternalStorageScanned",
            "resultUri: ${resultRef.element}, path:  $path, uri: $uri"
        )
    }
}
