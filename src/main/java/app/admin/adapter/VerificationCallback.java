/*
 * Handles replies for the verification hub's network calls, and tab selects the role: 0 is the
 * request-list load and any other value is an action on one request. A list load stops the
 * swipe-refresh indicator and, on success, fills the badge and specialist adapters. An action
 * shows the server's message and reloads both lists through loadRequests. Only a failed list load
 * is reported; other failures do nothing.
 */
package app.admin.adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elravan.admin.AdminResponse;
import com.elravan.admin.SpecialistRequest;
import com.elravan.admin.VerificationHubActivity;
import com.elravan.admin.VerificationListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class VerificationCallback implements Callback {

    public final int tab;
    public final VerificationHubActivity activity;


    public VerificationCallback(VerificationHubActivity activity, int tab) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (tab) {
            case 0:
                VerificationHubActivity activity = this.activity;
                ((SwipeRefreshLayout) activity.binding.second).setRefreshing(false);
                // The refresh indicator was cleared just before, so it stops on failure as well as
                // success. Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Load failed", 0).show();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (tab) {
            case 0:
                VerificationHubActivity activity = this.activity;
                ((SwipeRefreshLayout) activity.binding.second).setRefreshing(false);
                // A non-2xx reply leaves both lists as they were; only the indicator is stopped.
                if (response.raw().isSuccessful()) {
                    VerificationListResponse verificationListResponse = (VerificationListResponse) response.body();
                    HubListAdapter badgeAdapter = activity.badgeAdapter;
                    List empty = Collections.EMPTY_LIST;
                    List list;
                    // A null body or a null list becomes an empty list, so the adapter is cleared
                    // rather than keeping old rows.
                    if (verificationListResponse == null || (list = verificationListResponse.getBadgeRequests()) == null) {
                        list = empty;
                    }
                    // A new ArrayList copies the rows, so the adapter gets its own mutable list,
                    // separate from the response object.
                    badgeAdapter.items = new ArrayList<>(list);
                    badgeAdapter.notifyDataSetChanged();
                    HubListAdapter specAdapter = activity.specAdapter;
                    List specList = empty;
                    if (verificationListResponse != null) {
                        List<SpecialistRequest> specialistRequests = verificationListResponse.getSpecialistRequests();
                        if (specialistRequests != null) {
                            specList = specialistRequests;
                        }
                    }
                    specAdapter.items = new ArrayList<>(specList);
                    specAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                VerificationHubActivity activity2 = this.activity;
                // An unsuccessful action reply shows nothing and triggers no reload.
                if (response.raw().isSuccessful()) {
                    AdminResponse adminResponse = (AdminResponse) response.body();
                    // A null body passes null as the toast text.
                    Toast.makeText(activity2, adminResponse != null ? adminResponse.getMessage() : null, 0).show();
                    // The reload refetches both lists, so the handled request's new state appears.
                    activity2.loadRequests();
                    return;
                }
        }
    }

}
