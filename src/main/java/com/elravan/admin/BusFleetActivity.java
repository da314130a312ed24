/*
 * Lists buses in a two-column grid for one company, identified by the company_id extra, and
 * reloads on pull-to-refresh. onCreate binds the views, reads the key, company id and company name
 * from the intent, and titles the toolbar. It then installs an adapter that starts empty and
 * begins the first load. Each load turns the spinner on and sends a fleet request for adminKey and
 * companyId to a LoadCallback that receives this activity.
 */
package com.elravan.admin;

import E2.d_2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.LoadCallback;

import java.util.ArrayList;

import app.admin.adapter.ApiClient;
import app.admin.adapter.InfoListAdapter;

import bindings.ListScreenBinding;

public final class BusFleetActivity extends AppCompatActivity {
    public ListScreenBinding binding;
    public String adminKey = "";
    public int companyId = 0;
    public InfoListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing required view is reported with its resource name
        View view = getLayoutInflater().inflate(2131427359, null, false);
        // missingId is set before each lookup; a null SwipeRefreshLayout leaves it at 2131231204
        // for the throw below.
        int missingId = 2131231138;
        RecyclerView recyclerView = (RecyclerView) d_2.u(view, 2131231138);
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
                    this.adminKey = key != null ? key : "";
                    // A missing company_id extra yields 0. The dashboard's fleet button passes
                    // only the key, so a launch from there requests companyId 0 and shows the
                    // title "Bus Fleet".
                    this.companyId = getIntent().getIntExtra("company_id", 0);
                    String companyName = getIntent().getStringExtra("company_name");

                    binding.toolbar.setTitle(companyName != null ? companyName : "Bus Fleet");
                    binding.toolbar.setNavigationOnClickListener(v -> finish());

                    this.adapter = new InfoListAdapter(0);
                    // The adapter's items list is assigned directly after construction and starts
                    // empty.
                    this.adapter.items = new ArrayList<>();
                    // A span count of 2 places the items two per row.
                    this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                    this.binding.recyclerView.setAdapter(adapter);

                    this.binding.swipeRefresh.setOnRefreshListener(this::loadFleet);

                    loadFleet();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadFleet() {
        binding.swipeRefresh.setRefreshing(true);

        ApiClient.getApi().getFleet(this.adminKey, this.companyId)
                .enqueue(new LoadCallback(10, this));
    }
}
