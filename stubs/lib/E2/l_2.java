package E2;

import j2.a_2;

/** Stand-in for kotlin's LazyKt under the name the app uses: N is lazy(initializer). */
public final class l_2 {
    private l_2() {
    }

    public static Y1.f N(a_2 initializer) {
        return new Y1.f(kotlin.LazyKt.lazy(initializer::a));
    }
}
