/*
 * Runs when the photo dialog's album option is chosen. Without any image-read permission, it
 * requests the set of permissions that fits the API level and shows a banner; the answer goes to
 * PickImageResultCallback. With permission already granted, it opens the system picker over
 * external images, and the picked result goes to MainActivityResultCallback.
 */
package com.britefen.welderex

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.View
import logging.Logger

internal class PickImageAction(private val activity: MainActivity) :
    () -> Unit {
    override fun invoke() {
        if (!activity.checkHasPermissionToReadImageCompat()) {
            Logger.tag("MainActivity").debug("requestReadImagePermissionCompat")
            // 从相册读取图片照片权限
            // 适配版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // API 34 adds partial photo access, so both permissions are requested together; a
                // grant of either one passes checkHasPermissionToReadImageCompat.
                activity.requestMultiplePermissionsLauncher
                    .launch(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                        ),
                    )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.requestMultiplePermissionsLauncher
                    .launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            } else {
                // Before API 33 the single storage permission covers image reads.
                activity.requestMultiplePermissionsLauncher
                    .launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
            activity.binding.requestPermission.setText(R.string.read_photo_permission)
            activity.binding.requestPermission.visibility = View.VISIBLE
        } else {
            val intent =
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                )
            activity.pickImageLauncher.launch(intent)
        }
    }
}
