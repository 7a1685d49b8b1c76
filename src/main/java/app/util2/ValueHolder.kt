/*
 * Holds a fixed value of type T next to a mutable flag that starts false.
 */
package app.util2

class ValueHolder<T>(value: T) {
    var flag = false
    val value: T = value
}
