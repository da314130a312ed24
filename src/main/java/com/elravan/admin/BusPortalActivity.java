/*
 * Lists hub managers in a vertical list with pull-to-refresh, using the admin key from the
 * launching intent. onCreate binds the views, wires the back arrow, builds a HubListAdapter over
 * an empty list with a CompanyStatusFunction tied to this activity, and starts the first load.
 * loadPortal turns the spinner on and sends a managers request keyed by adminKey to a LoadCallback
 * that receives this activity.
 */
package com.elravan.admin;

import E2.d_2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.LoadCallback;

import java.util.ArrayList;

import app.admin.adapter.ApiClient;
import app.admin.adapter.CompanyStatusFunction;
import app.admin.adapter.HubListAdapter;

import bindings.ListScreenBinding;

public final class BusPortalActivity extends AppCompatActivity {
    public ListScreenBinding binding;
    public String adminKey = "";
    public HubListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing required view is reported with its resource name
        View view = getLayoutInflater().inflate(2131427360, null, false);
        // missingId follows each lookup, so a null RecyclerView here leaves 2131231137 for the
        // throw below.
        int missingId = 2131231137;
        RecyclerView recyclerView = (RecyclerView) d_2.u(view, 2131231137);
        if (recyclerView != null) {
            missingId = 2131231204;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) d_2.u(view, 2131231204);
            if (swipeRefresh != null) {
                missingId = 2131231243;
                MaterialToolbar toolbar = (MaterialToolbar) d_2.u(view, 2131231243);
                if (toolbar != null) {
                    LinearLayout root = (LinearLayout) view;
                    this.binding = new ListScreenBinding(root, recyclerView, swipeRefresh, toolbar);
                    setContentView(root);

                    String key = getIntent().getStringExtra("admin_key");
                    // An absent key becomes an empty string, and it is still sent with each
                    // managers request.
                    this.adminKey = key != null ? key : "";

                    this.binding.toolbar.setNavigationOnClickListener(v -> finish());

                    // The adapter receives this activity and an empty list, plus a
                    // CompanyStatusFunction that is also built from this activity.
                    adapter = new HubListAdapter(this, new ArrayList<>(), new CompanyStatusFunction(this));
                    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    this.binding.recyclerView.setAdapter(adapter);

                    // Pull-to-refresh and the initial load both call the same method.
                    this.binding.swipeRefresh.setOnRefreshListener(this::loadPortal);

                    loadPortal();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadPortal() {
        binding.swipeRefresh.setRefreshing(true);

        ApiClient.getApi().getManagers(this.adminKey)
                .enqueue(new LoadCallback(11, this));
    }
}
