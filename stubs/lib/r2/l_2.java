package r2;

import kotlin.text.StringsKt;

/** Stand-in for kotlin's StringsKt: g0 is startsWith. */
public final class l_2 {
    private l_2() {
    }

    public static boolean g0(String value, String prefix) {
        return StringsKt.startsWith(value, prefix, false);
    }
}
