package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin's toMutableList. */
public final class ListOps {
    private ListOps() {
    }

    public static List toMutableList(Collection values) {
        return CollectionsKt.toMutableList(values);
    }
}
