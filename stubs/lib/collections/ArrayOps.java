package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin's listOf(vararg). */
public final class ArrayOps {
    private ArrayOps() {
    }

    public static List listOf(Object[] values) {
        return CollectionsKt.listOf(values);
    }
}
