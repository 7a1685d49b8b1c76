/*
 * Runs when the photo dialog's camera option is chosen and decides how to reach the camera. With
 * camera permission granted it goes straight to the sample dialog or the camera. After an earlier
 * denial it only shows a toast. Otherwise it shows a permission banner on the activity and asks
 * for camera access.
 */
package com.britefen.welderex

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.britefen.welderex.ui.main.dialog.SelectPhotoDialog
import ui.showFragmentToast

internal class RequestCameraPermissionAction(
    private val activity: MainActivity,
    private val dialog: SelectPhotoDialog,
) :
    () -> Unit {
    override fun invoke() {
        val hasPermission =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        when {
            hasPermission -> {
                activity.showPhotoSampleDialogOrToTakePhoto()
            }

            // The rationale check exists only from API 23; it is true after an earlier denial, so
            // in that case no new request is made and only the toast appears.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                dialog.shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA,
                )
            -> {
                dialog.showFragmentToast(R.string.denied_camera_tips)
            }

            else -> {
                // The banner text is set before launching; the grant result arrives in the
                // activity's PermissionResultCallback.
                activity.binding.requestPermission.setText(R.string.start_photo_permission)
                activity.binding.requestPermission.visibility = View.VISIBLE
                activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
