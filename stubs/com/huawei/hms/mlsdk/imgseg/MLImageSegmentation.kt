// Stand-in for com.huawei.hms.mlsdk.imgseg.MLImageSegmentation (Huawei HMS ML Kit, not served by any
// registry): a segmentation result; the app only reads its bitmaps.
package com.huawei.hms.mlsdk.imgseg

import android.graphics.Bitmap

class MLImageSegmentation(val foreground: Bitmap?, val original: Bitmap?)
