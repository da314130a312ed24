/*
 * Shows pending verification requests in one list, and two tabs switch between them.
 * Pull-to-refresh reloads the requests from the API using the admin key. Each adapter gets its own
 * approve and reject callbacks, told apart by an action number from 0 to 3, plus a trailing flag.
 * The hub starts on the ID list, the tab listener receives the activity, and the loaded answer
 * goes to VerificationCallback.
 */
package com.elravan.admin;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.admin.adapter.ApiClient;
import app.admin.adapter.HubListAdapter;
import app.admin.adapter.VerificationActionCallback;
import app.admin.adapter.VerificationCallback;
import app.admin.adapter.VerificationTabSelectedListener;

import views.ViewPair;

/**
 * Verification hub: pending ID requests on the first tab and specialist requests on the second,
 * each with approve and reject.
 */
public final class VerificationHubActivity extends AppCompatActivity {
    public ViewPair binding;
    /**
     * Set to an empty string instead of null when the intent has no key, so the requests send an
     * empty key rather than null.
     */
    public String adminKey = "";
    public HubListAdapter badgeAdapter;
    public HubListAdapter specAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_hub);
        // Both views are looked up once and kept in a ViewPair: first is the list and second is
        // the refresh layout. The casts below rely on that order.
        binding = new ViewPair(findViewById(R.id.rvRequests), findViewById(R.id.swipeRefresh));

        String key = getIntent().getStringExtra("admin_key");
        adminKey = key != null ? key : "";

        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());

        badgeAdapter = new HubListAdapter(new ArrayList<>(), new VerificationActionCallback(0, this),
                new VerificationActionCallback(1, this), 1);
        specAdapter = new HubListAdapter(new ArrayList<>(), new VerificationActionCallback(2, this),
                new VerificationActionCallback(3, this), 0);
        RecyclerView recyclerView = (RecyclerView) binding.first;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(badgeAdapter);

        TabLayout tabs = findViewById(R.id.tabLayout);
        tabs.addTab(tabs.newTab().setText(R.string.id_verification));
        tabs.addTab(tabs.newTab().setText(R.string.specialists));
        tabs.addOnTabSelectedListener(new VerificationTabSelectedListener(this));

        ((SwipeRefreshLayout) binding.second).setOnRefreshListener(this::loadRequests);
        // The first load runs right after setup, and loadRequests shows the spinner for it.
        loadRequests();
    }

    public final void loadRequests() {
        ((SwipeRefreshLayout) binding.second).setRefreshing(true);
        ApiClient.getApi().getVerifications(adminKey).enqueue(new VerificationCallback(this, 0));
    }
}
