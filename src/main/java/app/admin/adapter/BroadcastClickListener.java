/*
 * Handles two buttons of the broadcast screen: type 0 closes the screen, and any other type sends
 * the typed message through sendBroadcast with the screen's admin key.
 */
package app.admin.adapter;

import android.view.View;
import android.widget.Toast;

import com.elravan.admin.BroadcastActivity;
import com.google.android.material.textfield.TextInputEditText;

import callbacks.LoadCallback;
import forms.FormBinding;

public final class BroadcastClickListener implements View.OnClickListener {
   public final int type;
   public final BroadcastActivity activity;

   public BroadcastClickListener(BroadcastActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      BroadcastActivity activity = this.activity;
      switch (this.type) {
         case 0:
            activity.finish();
            break;
         default:
            FormBinding binding = activity.binding;

            String message = String.valueOf(((TextInputEditText) binding.input).getText()).trim();
            // Whitespace-only input trims to empty and only shows a prompt. The button is disabled
            // before enqueueing, so repeated taps cannot send the message again while the request
            // is in flight.
            if (message.length() > 0) {
               binding.button.setEnabled(false);
               ApiClient.getApi().sendBroadcast(activity.adminKey, message).enqueue(new LoadCallback(9, activity));
            } else {
               Toast.makeText(activity, "Enter message", 0).show();
            }
      }

   }
}
