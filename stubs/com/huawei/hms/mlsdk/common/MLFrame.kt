// Stand-in for com.huawei.hms.mlsdk.common.MLFrame (Huawei HMS ML Kit, not served by any registry):
// a frame that holds the bitmap it is made from.
package com.huawei.hms.mlsdk.common

import android.graphics.Bitmap

class MLFrame private constructor(val previewBitmap: Bitmap) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): MLFrame = MLFrame(bitmap)
    }
}
