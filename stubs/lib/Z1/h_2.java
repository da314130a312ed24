package Z1;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin's CollectionsKt: X is toMutableList. */
public final class h_2 {
    private h_2() {
    }

    public static List X(Collection values) {
        return CollectionsKt.toMutableList(values);
    }
}
