package j2;

/** Stand-in for kotlin's Function3 under the name the app uses: g is invoke(x, y, z). */
public interface f extends Y1.a_2 {
    Object g(Object first, Object second, Object third);
}
