/*
 * Wraps one lock-state marker object; toString prints it as Empty[marker].
 */
package sync.mutex

class Empty(
    @JvmField val locked: Any
) {
    override fun toString(): String = "Empty[$locked]"
}
