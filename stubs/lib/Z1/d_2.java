package Z1;

/** Stand-in for kotlin.collections.AbstractCollection under the name the app uses. */
public abstract class d_2<E> extends kotlin.collections.AbstractCollection<E> {
}
