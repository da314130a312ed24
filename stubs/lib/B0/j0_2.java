package B0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView.ViewHolder under the name the app uses: a is itemView. */
public class j0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public j0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
