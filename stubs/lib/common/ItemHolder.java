package common;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder under another name the app uses; the same holder as B0.j0_2. */
public class ItemHolder extends B0.j0_2 {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
