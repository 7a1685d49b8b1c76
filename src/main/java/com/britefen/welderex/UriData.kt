package com.britefen.welderex

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image handed to the image viewer (ScreenEvent.MainToImageViewer).
 */
@Parcelize
data class UriData(val uri: Uri) : Parcelable
