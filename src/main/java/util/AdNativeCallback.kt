package util

import config.AppConfig

/**
 * Picks the region of the bundled model photos: the Asian models for a device in mainland China.
 */
object AdNativeCallback {
    fun isAsianRegion(): Boolean = AppConfig.isCN
}
