package d2;

import kotlin.ResultKt;

/** Part of the d2.g stand-in: a failure as kotlin stores it inside a Result. */
final class Failures {
    private Failures() {
    }

    static Object of(Throwable thrown) {
        return ResultKt.createFailure(thrown);
    }
}
