package j2;

/** Stand-in for kotlin's Function1 under the name the app uses: i is invoke(x). */
public interface c_2 extends Y1.a_2 {
    Object i(Object value);
}
