/*
 * Handles the answer to each admin request and updates the screen that sent it. The code picks
 * which activity type the activity is cast to and what is done with the body. A success fills
 * texts or replaces an adapter's list and refreshes it, while a failure or a non-success status
 * mostly shows a toast with the error message or the HTTP code. Each branch that started a spinner
 * or disabled a button undoes that on both paths, so the screen can be used again. A code paired
 * with the wrong activity type throws a ClassCastException at the first cast.
 */
package callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elravan.admin.AdminMainActivity;
import com.elravan.admin.AdminResponse;
import com.elravan.admin.AdminStats;
import com.elravan.admin.AdminSummaryResponse;
import com.elravan.admin.BroadcastActivity;
import com.elravan.admin.BusFleetActivity;
import com.elravan.admin.BusPortalActivity;
import com.elravan.admin.LoginActivity;
import com.elravan.admin.UserManagementActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bindings.AdminMainBinding;
import bindings.ListScreenBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One callback class serves several screens, chosen by code: 5 company status, 6 login key check,
 * 8 dashboard stats, 9 broadcast, 10 fleet, 11 companies and any other value users.
 */
public final class LoadCallback implements Callback {
    public final int code;
    public final Object activity;

    public LoadCallback(int code, Object activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Retrofit calls this when no HTTP response exists, for example on a network error. So
        // each message uses the throwable's message instead of an HTTP code.
        switch (code) {
            case 5:
                // Unlike a successful update, a failed one does not reload the portal.
                Toast.makeText((BusPortalActivity) activity, "Update failed: " + t.getMessage(), 0).show();
                break;
            case 6:
                loginFailed("Login failed: " + t.getMessage());
                break;
            case 8:
                AdminMainActivity main = (AdminMainActivity) activity;
                main.binding.swipeRefresh.setRefreshing(false);
                Toast.makeText(main, "Load failed: " + t.getMessage(), 0).show();
                break;
            case 9:
                BroadcastActivity broadcast = (BroadcastActivity) activity;
                broadcast.binding.button.setEnabled(true);
                Toast.makeText(broadcast, "Send failed: " + t.getMessage(), 0).show();
                break;
            default:
                // The list screens: 10 fleet, 11 companies, any other value users.
                listBinding().swipeRefresh.setRefreshing(false);
                Toast.makeText((Context) activity, "Load failed: " + t.getMessage(), 0).show();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // isSuccessful is true for HTTP 200 to 299. The body is null for other codes and can also
        // be null on a success with an empty body, which is why the branches test both.
        boolean ok = response.isSuccessful();
        Object body = response.body();
        switch (code) {
            case 5: {
                BusPortalActivity portal = (BusPortalActivity) activity;
                if (ok && body != null) {
                    Toast.makeText(portal, ((AdminResponse) body).getMessage(), 0).show();
                    portal.loadPortal();
                } else {
                    Toast.makeText(portal, "Update failed: " + response.code(), 0).show();
                }
                break;
            }
            case 6: {
                LoginActivity login = (LoginActivity) activity;
                // The key counts as valid only when the stats request succeeds and its status is
                // exactly "success". Any other status or an error code leads to the same "Invalid
                // admin key" message.
                if (ok && body != null && "success".equals(((AdminSummaryResponse) body).getStatus())) {
                    // The key is read back from the input rather than carried with the call, so
                    // whatever the field holds when the answer arrives is what gets saved.
                    String key = String.valueOf(((TextView) login.binding.input).getText()).trim();
                    // The key is saved under admin_key in the private admin_prefs file before the
                    // dashboard is started with the same key as an extra. finish then removes the
                    // login screen from the back stack.
                    login.getSharedPreferences("admin_prefs", Context.MODE_PRIVATE).edit().putString("admin_key", key).apply();
                    login.startActivity(new Intent(login, AdminMainActivity.class).putExtra("admin_key", key));
                    login.finish();
                } else {
                    loginFailed("Invalid admin key");
                }
                break;
            }
            case 8: {
                AdminMainActivity main = (AdminMainActivity) activity;
                AdminMainBinding binding = main.binding;
                binding.swipeRefresh.setRefreshing(false);
                // A failed call, an empty body and a body without stats all give null and so lead
                // to the one failure toast. For example, HTTP 401 shows "Load failed: 401", and a
                // 200 with no stats shows "Load failed: 200".
                AdminStats stats = ok && body != null ? ((AdminSummaryResponse) body).getStats() : null;
                if (stats != null) {
                    binding.totalUsersText.setText(String.valueOf(stats.getTotalUsers()));
                    binding.totalMechanicsText.setText(String.valueOf(stats.getTotalMechanics()));
                    binding.live15mText.setText(String.valueOf(stats.getLive15m()));
                    binding.live1hText.setText(String.valueOf(stats.getLive1h()));
                    binding.live24hText.setText(String.valueOf(stats.getLive24h()));
                    binding.pendingIdsText.setText(String.valueOf(stats.getPendingIds()));
                    binding.pendingOfficeText.setText(String.valueOf(stats.getPendingOffice()));
                } else {
                    Toast.makeText(main, "Load failed: " + response.code(), 0).show();
                }
                break;
            }
            case 9: {
                BroadcastActivity broadcast = (BroadcastActivity) activity;
                // The button is re-enabled before the toast on both paths, so another send can be
                // made whatever the outcome.
                broadcast.binding.button.setEnabled(true);
                Toast.makeText(broadcast, ok && body != null ? ((AdminResponse) body).getMessage()
                        : "Send failed: " + response.code(), 0).show();
                break;
            }
            case 10: {
                BusFleetActivity fleet = (BusFleetActivity) activity;
                fleet.binding.swipeRefresh.setRefreshing(false);
                // On an error code the old list stays shown and no toast appears, unlike in
                // onFailure.
                if (ok) {
                    // copy turns a null body into an empty list, so a 200 answer with no body
                    // clears the shown list.
                    fleet.adapter.items = copy(body);
                    fleet.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 11: {
                BusPortalActivity portal = (BusPortalActivity) activity;
                portal.binding.swipeRefresh.setRefreshing(false);
                if (ok) {
                    portal.adapter.items = copy(body);
                    portal.adapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                UserManagementActivity users = (UserManagementActivity) activity;
                users.binding.swipeRefresh.setRefreshing(false);
                if (ok) {
                    users.adapter.items = copy(body);
                    users.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Only onFailure's default branch uses this to find the refresh layout. Any activity that is
     * neither the fleet nor the portal screen is taken to be the users screen, so another type
     * fails at the cast.
     */
    private ListScreenBinding listBinding() {
        if (activity instanceof BusFleetActivity) {
            return ((BusFleetActivity) activity).binding;
        }
        if (activity instanceof BusPortalActivity) {
            return ((BusPortalActivity) activity).binding;
        }
        return ((UserManagementActivity) activity).binding;
    }

    // A missing list becomes empty, so an adapter never holds null.
    private static List copy(Object list) {
        // The list is copied into a new ArrayList, so the adapter does not hold the response's own
        // list. The cast assumes the body is a List, and any other type throws a
        // ClassCastException.
        return new ArrayList<>(list == null ? Collections.EMPTY_LIST : (List) list);
    }

    /**
     * Undoes what the login click set up: it hides the extra view shown while the key is checked
     * and re-enables the button, then shows the message.
     */
    private void loginFailed(String message) {
        LoginActivity login = (LoginActivity) activity;
        login.binding.extraView.setVisibility(View.GONE);
        login.binding.button.setEnabled(true);
        Toast.makeText(login, message, 0).show();
    }
}
