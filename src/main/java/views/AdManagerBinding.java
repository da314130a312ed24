/*
 * Gives the ad manager screen one holder for its add button, ad list, refresh layout and toolbar.
 * The ads test reads recyclerView to find rows and swipeRefresh to check that loading has stopped.
 * The constructor stores each view once in a public final field.
 */
package views;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** Views of the ad manager layout. */
public final class AdManagerBinding {
    public final LinearLayout root;
    public final MaterialButton addButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;

    public AdManagerBinding(LinearLayout root, MaterialButton addButton, RecyclerView recyclerView,
                            SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.root = root;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
