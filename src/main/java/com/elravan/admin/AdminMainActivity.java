/*
 * Runs the admin dashboard: it binds a pull-to-refresh root holding seven stat text views and six
 * buttons, requires an admin key from the launching intent, and fetches statistics. Without a key
 * it closes before wiring anything. Five menu buttons open the fleet, portal, user, broadcast and
 * ad screens, each carrying the same key under "admin_key", which those screens read back in their
 * own onCreate. Each refresh, at startup or by pulling down, turns the spinner on and sends a
 * stats request keyed by adminKey to a LoadCallback that receives this activity.
 */
package com.elravan.admin;

import E2.d_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.LoadCallback;

import app.admin.adapter.AdminMenuClickListener;
import app.admin.adapter.ApiClient;

import bindings.AdminMainBinding;

public final class AdminMainActivity extends AppCompatActivity {
    public AdminMainBinding binding;
    public String adminKey = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing required view is reported with its resource name
        View view = getLayoutInflater().inflate(2131427357, null, false);
        // Each lookup first records its id in missingId, so the throw at the end reports exactly
        // the first null result; if the fourth stat text fails, missingId holds 2131231269 there.
        int missingId = 2131230828;
        ImageButton logoutButton = (ImageButton) d_2.u(view, 2131230828);
        if (logoutButton != null) {
            missingId = 2131230840;
            MaterialButton broadcastButton = (MaterialButton) d_2.u(view, 2131230840);
            if (broadcastButton != null) {
                missingId = 2131230841;
                MaterialButton usersButton = (MaterialButton) d_2.u(view, 2131230841);
                if (usersButton != null) {
                    missingId = 2131230842;
                    MaterialButton adsButton = (MaterialButton) d_2.u(view, 2131230842);
                    if (adsButton != null) {
                        missingId = 2131230843;
                        MaterialButton fleetButton = (MaterialButton) d_2.u(view, 2131230843);
                        if (fleetButton != null) {
                            missingId = 2131230844;
                            MaterialButton portalButton = (MaterialButton) d_2.u(view, 2131230844);
                            if (portalButton != null) {
                                // The inflated root is itself cast to SwipeRefreshLayout, and that
                                // same object is passed to the binding in two positions.
                                SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                                missingId = 2131231242;
                                LinearLayout contentLayout = (LinearLayout) d_2.u(view, 2131231242);
                                if (contentLayout != null) {
                                    missingId = 2131231258;
                                    TextView firstStatText = (TextView) d_2.u(view, 2131231258);
                                    if (firstStatText != null) {
                                        missingId = 2131231267;
                                        TextView secondStatText = (TextView) d_2.u(view, 2131231267);
                                        if (secondStatText != null) {
                                            missingId = 2131231268;
                                            TextView thirdStatText = (TextView) d_2.u(view, 2131231268);
                                            if (thirdStatText != null) {
                                                missingId = 2131231269;
                                                TextView fourthStatText = (TextView) d_2.u(view, 2131231269);
                                                if (fourthStatText != null) {
                                                    missingId = 2131231272;
                                                    TextView fifthStatText = (TextView) d_2.u(view, 2131231272);
                                                    if (fifthStatText != null) {
                                                        missingId = 2131231277;
                                                        TextView sixthStatText = (TextView) d_2.u(view, 2131231277);
                                                        if (sixthStatText != null) {
                                                            missingId = 2131231278;
                                                            TextView seventhStatText = (TextView) d_2.u(view, 2131231278);
                                                            if (seventhStatText != null) {
                                                                this.binding = new AdminMainBinding(root, logoutButton,
                                                                        broadcastButton, usersButton, adsButton,
                                                                        fleetButton, portalButton, root, contentLayout,
                                                                        firstStatText, secondStatText, thirdStatText,
                                                                        fourthStatText, fifthStatText, sixthStatText,
                                                                        seventhStatText);
                                                                setContentView(root);

                                                                String key = getIntent().getStringExtra("admin_key");
                                                                // An absent extra becomes an empty string, which the
                                                                // check below rejects.
                                                                this.adminKey = key != null ? key : "";

                                                                // finish() only schedules the close, so the return
                                                                // is what stops the listeners from being set and a
                                                                // stats request from being sent with an empty key.
                                                                if (adminKey.isEmpty()) {
                                                                    finish();
                                                                    return;
                                                                }

                                                                // Menu Buttons
                                                                binding.fleetButton.setOnClickListener(v -> startActivity(new Intent(AdminMainActivity.this, BusFleetActivity.class).putExtra("admin_key", adminKey)));
                                                                binding.portalButton.setOnClickListener(v -> startActivity(new Intent(AdminMainActivity.this, BusPortalActivity.class).putExtra("admin_key", adminKey)));
                                                                binding.usersButton.setOnClickListener(v -> startActivity(new Intent(AdminMainActivity.this, UserManagementActivity.class).putExtra("admin_key", adminKey)));
                                                                binding.broadcastButton.setOnClickListener(v -> startActivity(new Intent(AdminMainActivity.this, BroadcastActivity.class).putExtra("admin_key", adminKey)));
                                                                binding.adsButton.setOnClickListener(v -> startActivity(new Intent(AdminMainActivity.this, AdManagerActivity.class).putExtra("admin_key", adminKey)));
                                                                // This button is found with findViewById rather than
                                                                // through the null-checked chain above, so a layout
                                                                // without it throws a plain NullPointerException
                                                                // here instead of the named error below.
                                                                findViewById(R.id.btnHub).setOnClickListener(new AdminMenuClickListener(this, 1));
                                                                binding.logoutButton.setOnClickListener(new AdminMenuClickListener(this, 5));

                                                                // The first load runs before the refresh listener is
                                                                // set; both paths call the same method, so a
                                                                // pull-down repeats exactly the startup request.
                                                                loadAdminData();
                                                                binding.swipeRefresh.setOnRefreshListener(this::loadAdminData);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null; the message appends the resource name
        // of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadAdminData() {
        // The spinner goes on before the request is enqueued; the call runs asynchronously and
        // this method returns at once.
        binding.swipeRefresh.setRefreshing(true);

        // The key sent here is never empty, because onCreate finishes before this method can be
        // reached when it is.
        ApiClient.getApi().getStats(this.adminKey).enqueue(new LoadCallback(8, this));
    }
}
