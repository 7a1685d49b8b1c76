// Stand-in for com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting (Huawei HMS ML Kit, not served by any
// registry): keeps the values it is given; the stand-in analyzer does not read them.
package com.huawei.hms.mlsdk.face

class MLFaceAnalyzerSetting private constructor(
    val keyPointType: Int,
    val featureType: Int,
    val performanceType: Int,
    val isPoseDisabled: Boolean,
) {
    class Factory {
        private var keyPointType = 0
        private var featureType = 0
        private var performanceType = 0
        private var poseDisabled = false

        fun setKeyPointType(type: Int) = apply { keyPointType = type }
        fun setFeatureType(type: Int) = apply { featureType = type }
        fun setPerformanceType(type: Int) = apply { performanceType = type }
        fun setPoseDisabled(disabled: Boolean) = apply { poseDisabled = disabled }
        fun create() = MLFaceAnalyzerSetting(keyPointType, featureType, performanceType, poseDisabled)
    }
}
