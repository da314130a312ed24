/*
 * Shows a broadcast form with a message field and a send button, using the admin key read from the
 * launching intent. Only the toolbar's back arrow and the send button are wired. Sending is
 * delegated to a BroadcastClickListener, which receives this activity along with its public
 * binding and adminKey fields.
 */
package com.elravan.admin;

import E2.d_2;

import forms.FormBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import app.admin.adapter.BroadcastClickListener;

public final class BroadcastActivity extends AppCompatActivity {
    public FormBinding binding;
    public String adminKey = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing required view is reported with its resource name
        View view = getLayoutInflater().inflate(2131427358, null, false);
        // missingId tracks the lookup in progress, so a null message field leaves it at 2131230930
        // for the throw below.
        int missingId = 2131230832;
        MaterialButton sendButton = (MaterialButton) d_2.u(view, 2131230832);
        if (sendButton != null) {
            missingId = 2131230930;
            TextInputEditText messageInput = (TextInputEditText) d_2.u(view, 2131230930);
            if (messageInput != null) {
                missingId = 2131231243;
                MaterialToolbar toolbar = (MaterialToolbar) d_2.u(view, 2131231243);
                if (toolbar != null) {
                    LinearLayout root = (LinearLayout) view;
                    // The toolbar goes into the binding's extraView slot, which is why the
                    // back-arrow line casts extraView back to MaterialToolbar.
                    this.binding = new FormBinding(root, sendButton, messageInput, toolbar, 19);
                    setContentView(root);

                    String key = getIntent().getStringExtra("admin_key");
                    // An empty key is not rejected here; the screen stays open either way.
                    this.adminKey = key != null ? key : "";

                    ((MaterialToolbar) this.binding.extraView).setNavigationOnClickListener(v -> finish());

                    ((MaterialButton) this.binding.button).setOnClickListener(new BroadcastClickListener(this, 1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
