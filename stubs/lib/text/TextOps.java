package text;

import kotlin.text.StringsKt;

/** Stand-in for kotlin's CharSequence.trim(). */
public final class TextOps {
    private TextOps() {
    }

    public static CharSequence trim(CharSequence value) {
        return StringsKt.trim(value);
    }
}
