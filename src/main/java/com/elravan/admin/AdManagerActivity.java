/*
 * Shows the admin's ads in a vertical list that reloads on pull-to-refresh, and holds a system
 * media picker whose chosen image is kept in imageUri. onCreate binds the views and reads the
 * admin key from the launching intent. It then wires the toolbar back arrow, the refresh gesture
 * and the add button, and starts the first load. Each load turns the refresh spinner on and hands
 * the ads request to an AdManagerCallback, which receives the activity itself.
 */
package com.elravan.admin;

import E2.d_2;

import views.AdManagerBinding;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.admin.adapter.AdAdapter;
import app.admin.adapter.AdManagerCallback;
import app.admin.adapter.AdManagerClickListener;
import app.admin.adapter.ApiClient;

public final class AdManagerActivity extends AppCompatActivity {
    public AdManagerBinding binding;
    public String adminKey = "";
    public Uri imageUri;
    public ImageView imageView;
    public AdAdapter adAdapter;

    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the activity reaches the started state.
     */
    public final ActivityResultLauncher resultLauncher;

    public AdManagerActivity() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), result -> {
            Uri newImageUri = (Uri) result;
            // A cancelled pick delivers null, which leaves the previous imageUri and any preview
            // untouched; a new image is stored even when imageView is null.
            if (newImageUri != null) {
                imageUri = newImageUri;
                // Show a preview of the selected image
                if (imageView != null) {
                    imageView.setImageURI(newImageUri);
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout's views; a missing required view is reported with its resource name
        View view = getLayoutInflater().inflate(2131427356, null, false);
        // missingId is always set to the id about to be looked up, so the throw at the end names
        // the first lookup that returned null; for example, a null RecyclerView leaves it at
        // 2131231136.
        int missingId = 2131230823;
        MaterialButton addButton = (MaterialButton) d_2.u(view, 2131230823);
        if (addButton != null) {
            missingId = 2131231136;
            RecyclerView recyclerView = (RecyclerView) d_2.u(view, 2131231136);
            if (recyclerView != null) {
                missingId = 2131231204;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) d_2.u(view, 2131231204);
                if (swipeRefresh != null) {
                    missingId = 2131231243;
                    MaterialToolbar toolbar = (MaterialToolbar) d_2.u(view, 2131231243);
                    if (toolbar != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new AdManagerBinding(root, addButton, recyclerView, swipeRefresh, toolbar);
                        setContentView(root);

                        adminKey = getIntent().getStringExtra("admin_key");
                        // An absent extra becomes an empty string, and this screen keeps running
                        // with that empty key.
                        if (adminKey == null) adminKey = "";

                        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(v -> finish());

                        // The adapter receives this activity and starts with an empty list.
                        adAdapter = new AdAdapter(this, new ArrayList<>());
                        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                        ((RecyclerView) binding.recyclerView).setAdapter(adAdapter);

                        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(this::loadAds);
                        ((MaterialButton) binding.addButton).setOnClickListener(new AdManagerClickListener(this, 1));

                        loadAds();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadAds() {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
        // The request is sent with the literal filter "all" rather than adminKey, and nothing in
        // this class turns the spinner back off.
        ApiClient.getApi().getAds("all").enqueue(new AdManagerCallback(this, 1));
    }
}
