package app.coroutine.suspend

import coroutines.ContinuationImpl
import coroutines.Failures
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Continuation that runs a suspending block once with its [receiver].
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambda(
    completion: Continuation<*>,
    val block: Function2<*, *, *>,
    val receiver: Any?
) : ContinuationImpl(completion as Continuation<Any?>) {

    // 0 = not started, 1 = block started, 2 = completed
    var label = 0

    /**
     * Block runs on the first call; its eventual result arrives on the second call and is
     * returned.
     */
    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                label = 1
                // Called on the incoming result before starting the block.
                Failures.throwOnFailure(result)
                val outcome = (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
                // A block that returns without suspending has completed.
                if (outcome !== COROUTINE_SUSPENDED) label = 2
                outcome
            }
            1 -> {
                label = 2
                Failures.throwOnFailure(result)
                // Passes the block's resumed result straight through as the final value.
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
