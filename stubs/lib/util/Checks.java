package util;

import okhttp3.internal.Util;

/** Stand-in for OkHttp's offset/count check and its locale-free format. */
public final class Checks {
    private Checks() {
    }

    public static void checkRange(long arrayLength, long offset, long count) {
        Util.checkOffsetAndCount(arrayLength, offset, count);
    }

    public static String format(String format, Object... args) {
        return Util.format(format, args);
    }
}
