package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Stand-in for kotlin's internal ContinuationImpl, which Kotlin code can't extend: invokeSuspend
 * is given the result as kotlin stores it (the value, or a failure that throwOnFailure rethrows).
 * Resumed, it runs invokeSuspend and hands its value, or its failure, to the completion, unless it
 * suspended.
 */
abstract class ContinuationImpl(private val completion: Continuation<Any?>) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion.context

    /**
     * The outcome goes straight to completion.resumeWith, one nested call per frame, whereas
     * kotlin's own version walks the chain in a loop.
     */
    override fun resumeWith(result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        val outcome = try {
            val value = invokeSuspend(if (failure != null) Failures.of(failure) else result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (thrown: Throwable) {
            Result.failure(thrown)
        }
        completion.resumeWith(outcome)
    }
}
