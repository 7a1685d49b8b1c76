/*
 * Empty sealed base type that @Keep keeps from being stripped or renamed.
 */
package com.britefen.ad

import androidx.annotation.Keep

@Keep
sealed class AdEvent
