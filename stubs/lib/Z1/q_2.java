package Z1;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin's EmptyList: a is emptyList(). */
public final class q_2 {
    public static final List a = CollectionsKt.emptyList();

    private q_2() {
    }
}
