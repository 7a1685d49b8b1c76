/*
 * Lists the two ad platforms the code can pick between.
 */
package com.britefen.ad

enum class AdPlatform {
    Toutiao, Tecent
}
