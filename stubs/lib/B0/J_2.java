package B0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView.Adapter under the name the app uses: a is getItemCount, d is
 * onBindViewHolder, e is onCreateViewHolder, c and notifyChanged are notifyDataSetChanged.
 */
public abstract class J_2 extends RecyclerView.Adapter<j0_2> {
    public abstract int a();

    public abstract void d(j0_2 holder, int position);

    public abstract j0_2 e(ViewGroup parent);

    public final void c() {
        notifyDataSetChanged();
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(j0_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final j0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent);
    }
}
