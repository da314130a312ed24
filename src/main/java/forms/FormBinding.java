package forms;

import android.view.View;
import android.widget.LinearLayout;

/** Views of a one-field form: its button, its input and one extra view; layout names the form. */
public final class FormBinding {
    public final LinearLayout root;
    public final View button;
    public final View input;
    /**
     * Login shows this while the key check runs and hides it again after a failure.
     */
    public final View extraView;
    public final int layout;

    public FormBinding(LinearLayout root, View button, View input, View extraView, int layout) {
        this.root = root;
        this.button = button;
        this.input = input;
        this.extraView = extraView;
        this.layout = layout;
    }
}
