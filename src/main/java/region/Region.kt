package region

import java.util.Locale

/**
 * Whether the device's region is East Asia; picks the Asian or the US model photos.
 */
fun isAsia(): Boolean = Locale.getDefault().country.uppercase(Locale.ROOT) in EAST_ASIA_COUNTRIES

private val EAST_ASIA_COUNTRIES = setOf("CN", "HK", "MO", "TW", "JP", "KR")
