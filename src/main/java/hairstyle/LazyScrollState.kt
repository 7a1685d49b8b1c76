/*
 * Holds a visible index and offset, both defaulting to zero.
 */
package hairstyle

import javax.annotation.concurrent.Immutable

@Immutable
data class LazyScrollState(val visibleIndex: Int = 0, val visibleOffset: Int = 0)
