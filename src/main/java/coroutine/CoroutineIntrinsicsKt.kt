/*
 * Turns a suspend function object with a receiver into a continuation that has not started yet. A
 * suspend lambda that is already a BaseContinuationImpl creates a fresh instance of itself, and
 * any other function object is wrapped in a small state machine that calls it on the first resume.
 * In both cases completion receives the final result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.functions.Function2

/**
 * Nothing of the function runs here; the coroutine starts only when the returned continuation is
 * resumed.
 */
fun Function2<Any?, Continuation<Any?>, Any?>.createCoroutine(
    receiver: Any?,
    completion: Continuation<Any?>
): Continuation<Any?> =
if (this is BaseContinuationImpl)
 (this.create(receiver, completion) as Continuation<Any?>)
else {
    // Plain function object: wrap it in a continuation that calls it on the first resume.
    val context = completion.context
    // Only a non-empty context needs ContinuationImpl, which holds the context and supports
    // interception.
    if (context === EmptyCoroutineContext)
        CreateCoroutineFromSuspendFunctionNoContext(completion, this, receiver)
    else
        CreateCoroutineFromSuspendFunctionWithContext(completion, context, this, receiver)
}

/**
 * A ContinuationImpl goes through its context's interceptor; any other continuation comes back
 * unchanged.
 */
fun Continuation<Any?>.interceptedContinuation(): Continuation<Any?> {
    return (this as? ContinuationImpl)?.intercepted() ?: this
}

private class CreateCoroutineFromSuspendFunctionNoContext(
    completion: Continuation<Any?>,
    private val function: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    private var label = 0

    /**
     * Label 0 rethrows a failed start result, or else runs the function with this object as its
     * continuation and returns its value or the suspension marker. Label 1 unwraps the result the
     * function resumed with. Any later resume throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                function.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("Coroutine has already completed")
        }
}

private class CreateCoroutineFromSuspendFunctionWithContext(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val function: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                function.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("Coroutine has already completed")
        }
}
