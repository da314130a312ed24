/*
 * Shows a key entry form with a login button and a progress bar. When a key is already stored in
 * the "admin_prefs" preferences, it skips straight to the dashboard. The login button's behavior
 * is delegated to a ScreenClickListener created with this activity.
 */
package com.elravan.admin;

import E2.d_2;

import forms.FormBinding;

import listeners.ScreenClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

public final class LoginActivity extends AppCompatActivity {
    public FormBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing required view is reported with its resource name
        View view = getLayoutInflater().inflate(2131427361, null, false);
        int missingId = 2131230827;
        MaterialButton loginButton = (MaterialButton) d_2.u(view, 2131230827);
        if (loginButton != null) {
            missingId = 2131230929;
            TextInputEditText keyInput = (TextInputEditText) d_2.u(view, 2131230929);
            if (keyInput != null) {
                missingId = 2131231003;
                ProgressBar progressBar = (ProgressBar) d_2.u(view, 2131231003);
                if (progressBar != null) {
                    LinearLayout root = (LinearLayout) view;
                    // The progress bar occupies the binding's third view slot, where the broadcast
                    // form holds its toolbar.
                    this.binding = new FormBinding(root, loginButton, keyInput, progressBar, 20);
                    setContentView(root);

                    // Only a null result counts as no saved key. A stored empty string is still
                    // forwarded, and AdminMainActivity then finishes at once because its key is
                    // empty.
                    String savedKey = getSharedPreferences("admin_prefs", MODE_PRIVATE).getString("admin_key", null);

                    if (savedKey != null) {
                        startActivity(new Intent(this, AdminMainActivity.class)
                                .putExtra("admin_key", savedKey));
                        // There is no return after finish(), so the click listener below is still
                        // attached on this closing screen.
                        finish();
                    }

                    ((MaterialButton) this.binding.button).setOnClickListener(new ScreenClickListener(6, this));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
