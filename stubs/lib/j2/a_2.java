package j2;

/** Stand-in for kotlin's Function0 under the name the app uses: a is invoke(). */
public interface a_2 extends Y1.a_2 {
    Object a();
}
