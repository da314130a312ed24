package Y1;

import kotlin.Lazy;

/** Stand-in for kotlin.Lazy under the name the app uses: a is getValue. */
public final class f {
    private final Lazy<Object> lazy;

    public f(Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    public Object a() {
        return lazy.getValue();
    }
}
