package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin's emptyList(). */
public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
