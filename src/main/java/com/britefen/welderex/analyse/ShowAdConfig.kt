/*
 * Groups two ShowAdConfigArgument values, one named enter and one named exit.
 */
package com.britefen.welderex.analyse

import androidx.annotation.Keep

@Keep
data class ShowAdConfig(
    val enter: ShowAdConfigArgument,
    val exit: ShowAdConfigArgument
)
