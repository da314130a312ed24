package k2;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for kotlin's Intrinsics: f is checkNotNullParameter, a is areEqual. */
public final class f {
    private f() {
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
