@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package stdlib

import kotlin.PublishedApi
import kotlin.SinceKotlin

/** Wraps the given exception in a [Result.Failure]. */
@PublishedApi
@SinceKotlin("1.3")
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

/** Throws the wrapped exception if this value is a [Result.Failure]. */
@PublishedApi
@SinceKotlin("1.3")
internal fun Any.throwOnFailure() {
    // Any other value, null included, returns normally, so only a wrapped failure interrupts the
    // caller.
    if (this is Result.Failure) throw exception
}
