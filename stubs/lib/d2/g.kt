package d2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Stand-in for kotlin's ContinuationImpl under the name the app uses: k is invokeSuspend, given
 * the result as kotlin stores it (the value, or a failure that throwOnFailure rethrows). Resumed,
 * it runs k and hands k's value, or its failure, to the completion, unless k suspended.
 */
abstract class g(private val completion: Continuation<Any?>) : Continuation<Any?> {
    abstract fun k(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        val outcome = try {
            val value = k(if (failure != null) Failures.of(failure) else result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (thrown: Throwable) {
            Result.failure(thrown)
        }
        completion.resumeWith(outcome)
    }
}
