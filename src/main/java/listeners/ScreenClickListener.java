package listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elravan.admin.LoginActivity;

import app.admin.adapter.ApiClient;
import callbacks.LoadCallback;
import forms.FormBinding;

/**
 * Click listener of a screen's main button; type 6 is the login button, which checks the typed
 * key with the stats request.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int type;
    public final LoginActivity activity;

    public ScreenClickListener(int type, LoginActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FormBinding binding = activity.binding;
        String key = String.valueOf(((TextView) binding.input).getText()).trim();
        // A blank or all-space key stops here with a toast, before any request is sent.
        if (key.isEmpty()) {
            Toast.makeText(activity, "Enter the admin key", 0).show();
            return;
        }
        // Progress stays visible and the button stays disabled until a failure re-enables it. A
        // success finishes the screen.
        binding.extraView.setVisibility(View.VISIBLE);
        binding.button.setEnabled(false);
        // The stats request doubles as the key check. Type becomes the callback's code.
        ApiClient.getApi().getStats(key).enqueue(new LoadCallback(type, activity));
    }
}
