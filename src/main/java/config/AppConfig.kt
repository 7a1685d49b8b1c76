package config

import java.util.Locale

/**
 * App-wide settings. isCN: the device's region is mainland China.
 */
object AppConfig {
    val isCN: Boolean
        get() = Locale.getDefault().country == "CN"
}
