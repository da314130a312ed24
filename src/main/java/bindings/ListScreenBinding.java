/*
 * Gives the list screens one shared holder for their list, refresh layout and toolbar.
 * LoadCallback can then stop the spinner of any of them through the same swipeRefresh field after
 * a failed load.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

/** Views of a list screen: users, bus companies or a bus fleet. */
public final class ListScreenBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;

    public ListScreenBinding(LinearLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                             MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
