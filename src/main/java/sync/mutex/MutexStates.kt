/*
 * Shares lock-state marker objects, Empty wrappers around the locked and unlocked markers, and a
 * mutex factory.
 */
package sync.mutex

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.MutexImpl
import s5.s

object MutexStates {

    @JvmField
    val UNLOCK_FAIL = s("UNLOCK_FAIL")

    @JvmField
    val locked = s("LOCKED")

    @JvmField
    val unlocked = s("UNLOCKED")

    @JvmField
    val lockedEmpty = Empty(locked)

    @JvmField
    val unlockedEmpty = Empty(unlocked)

    @JvmStatic
    fun createMutex(): Mutex = MutexImpl(false)

}
