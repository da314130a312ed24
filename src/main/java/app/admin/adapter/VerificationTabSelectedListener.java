/*
 * Switches the hub's RecyclerView between the two request lists when a tab is chosen. Position 0
 * shows the badge adapter, and any other position shows the specialist adapter. Each selection
 * then reloads requests from the server. Unselect and reselect do nothing.
 */
package app.admin.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.elravan.admin.VerificationHubActivity;

import com.google.android.material.tabs.TabLayout;

import views.ViewPair;

public final class VerificationTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final VerificationHubActivity activity;


    public VerificationTabSelectedListener(VerificationHubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is treated as position 0, the badge list.
        int position = 0;
        if (tab != null) {
            position = tab.getPosition();
        }
        VerificationHubActivity activity = this.activity;
        ViewPair binding = activity.binding;
        HubListAdapter hubListAdapter;
        if (position == 0) {
            hubListAdapter = activity.badgeAdapter;
        } else {
            hubListAdapter = activity.specAdapter;
        }
        ((RecyclerView) binding.first).setAdapter(hubListAdapter);
        activity.loadRequests();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

}
