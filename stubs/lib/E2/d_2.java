package E2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Stand-in for androidx.viewbinding.ViewBindings under the name the app uses: u is findChildViewById. */
public final class d_2 {
    private d_2() {
    }

    public static View u(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
