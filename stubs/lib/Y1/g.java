package Y1;

import kotlin.Unit;

/** Stand-in for kotlin.Unit under the name the app uses: b is Unit.INSTANCE. */
public final class g {
    public static final Unit b = Unit.INSTANCE;

    private g() {
    }
}
