/*
 * Handles Retrofit results for the ad manager screen, with type choosing the behaviour for one
 * kind of request. Types 0 and 2 reload the ad list after any HTTP response and ignore network
 * failures. Type 1 receives the ad list itself, and any other type reports the outcome of an
 * upload. ApiServiceFactory runs these callbacks on the main thread, so touching views and showing
 * toasts here is allowed.
 */
package app.admin.adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elravan.admin.AdManagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import views.AdManagerBinding;

public final class AdManagerCallback implements Callback {
    public final int type;
    public final AdManagerActivity activity;

    public AdManagerCallback(AdManagerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Runs when no usable HTTP response arrived, such as on a network error, a timeout or a body
     * that could not be converted.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.type) {
            case 0:
                break;
            case 1:
                AdManagerActivity activity = this.activity;
                AdManagerBinding binding = activity.binding;

                ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                Toast.makeText(this.activity, ("Load failed: " + t.getMessage()), 0).show();
                break;
            case 2:
                break;
            default:
                Toast.makeText(this.activity, ("Upload failed: " + t.getMessage()), 0).show();
                break;
        }

    }

    /**
     * Retrofit calls this for every HTTP status, including 4xx and 5xx, so types 0 and 2 reload
     * even when the server rejected the request.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0:
                this.activity.loadAds();
                break;
            case 1:
                AdManagerActivity activity = this.activity;

                AdManagerBinding binding = activity.binding;
                ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                // A non-2xx response leaves the current list in place and shows no message.
                if (response.raw().isSuccessful()) {
                    AdAdapter adapter = activity.adAdapter;

                    List ads = (List) response.body();
                    // A null body becomes an empty list, and copying into a new ArrayList gives
                    // the adapter a list separate from the response body.
                    adapter.ads = new ArrayList<>(ads == null ? Collections.EMPTY_LIST : ads);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                this.activity.loadAds();
                break;
            default:
                AdManagerActivity activity1 = this.activity;
                okhttp3.Response rawResponse = response.raw();
                // isSuccessful means a 2xx code. For example, a 500 shows "Server Error: 500" and
                // does not reload.
                if (rawResponse.isSuccessful()) {
                    Toast.makeText(activity1, ("Ad Uploaded!"), 0).show();
                    activity1.loadAds();
                } else {
                    Toast.makeText(activity1, ("Server Error: " + rawResponse.code()), 0).show();
                }
                break;
        }
    }
}
