package Y1;

/** Stand-in for kotlin.Function, the marker of every function type, under the name the app uses. */
public interface a_2 {
}
