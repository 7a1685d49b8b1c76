// Stand-in for com.huawei.hms.mlsdk.MLAnalyzerFactory (Huawei HMS ML Kit, not served by any registry):
// only the members this app calls.
package com.huawei.hms.mlsdk

import com.huawei.hms.mlsdk.face.MLFaceAnalyzer
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting

class MLAnalyzerFactory private constructor() {
    fun getFaceAnalyzer(setting: MLFaceAnalyzerSetting): MLFaceAnalyzer = MLFaceAnalyzer(setting)

    companion object {
        private val instance = MLAnalyzerFactory()

        @JvmStatic
        fun getInstance(): MLAnalyzerFactory = instance
    }
}
