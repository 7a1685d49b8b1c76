/*
 * Singleton object whose string form is the fixed text kotlin.Unit.
 */
package stdlib

public object Unit {
    override fun toString(): String = "kotlin.Unit"
}
