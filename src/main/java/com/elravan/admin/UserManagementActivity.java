/*
 * Lists users in a vertical list with pull-to-refresh, using the admin key from the launching
 * intent. onCreate binds the views, wires the back arrow, installs an InfoListAdapter whose items
 * start as an empty list, and starts the first load. loadUsers turns the spinner on and sends a
 * users request keyed by adminKey to a LoadCallback that receives this activity.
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
import app.admin.adapter.InfoListAdapter;

import bindings.ListScreenBinding;

public final class UserManagementActivity extends AppCompatActivity {
    public ListScreenBinding binding;
    public String adminKey = "";
    public InfoListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing required view is reported with its resource name
        View view = getLayoutInflater().inflate(2131427362, null, false);
        // missingId is updated before each lookup, so a null toolbar leaves 2131231243 for the
        // throw below.
        int missingId = 2131231139;
        RecyclerView recyclerView = (RecyclerView) d_2.u(view, 2131231139);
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

                    this.binding.toolbar.setNavigationOnClickListener(v -> finish());

                    // This is the same adapter class as the fleet screen, but constructed with 1
                    // instead of 0 and laid out in a single column rather than a grid.
                    this.adapter = new InfoListAdapter(1);
                    this.adapter.items = new ArrayList<>();
                    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    this.binding.recyclerView.setAdapter(adapter);

                    this.binding.swipeRefresh.setOnRefreshListener(this::loadUsers);

                    // The first load runs immediately, and pulling down later calls the same
                    // method.
                    loadUsers();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadUsers() {
        binding.swipeRefresh.setRefreshing(true);

        ApiClient.getApi().getUsers(this.adminKey)
                .enqueue(new LoadCallback(12, this));
    }
}
