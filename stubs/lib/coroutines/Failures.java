package coroutines;

import kotlin.ResultKt;

/**
 * Part of the ContinuationImpl stand-in: a failure as kotlin stores it inside a Result, and
 * kotlin's Result.throwOnFailure, which Kotlin code can't call.
 */
public final class Failures {
    private Failures() {
    }

    static Object of(Throwable thrown) {
        return ResultKt.createFailure(thrown);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
