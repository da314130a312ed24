package androidx.databinding;

/** What the databinding processor generates for an app that declares no binding adapters. */
public interface DataBindingComponent {
}
