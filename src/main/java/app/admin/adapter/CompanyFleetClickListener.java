/*
 * Launches BusFleetActivity when a company row's fleet button is clicked, passing the admin key
 * read from the portal activity and the company's id and name as intent extras.
 */
package app.admin.adapter;

import android.content.Intent;
import android.view.View;

import com.elravan.admin.BusCompany;
import com.elravan.admin.BusFleetActivity;
import com.elravan.admin.BusPortalActivity;

// Opens the fleet screen of a bus company
public final class CompanyFleetClickListener implements View.OnClickListener {
    public final CompanyViewHolder holder;
    public final BusPortalActivity activity;
    public final BusCompany company;

    public CompanyFleetClickListener(CompanyViewHolder holder, BusPortalActivity activity, BusCompany company) {
        this.holder = holder;
        this.activity = activity;
        this.company = company;
    }

    @Override
    public final void onClick(View view) {
        // The context comes from the holder's item view at click time; the activity field is read
        // only for its admin key.
        Intent intent = new Intent(this.holder.itemView.getContext(), BusFleetActivity.class);
        intent.putExtra("admin_key", activity.adminKey);
        intent.putExtra("company_id", this.company.getId());
        intent.putExtra("company_name", this.company.getName());
        this.holder.itemView.getContext().startActivity(intent);
    }
}
