package app.admin.adapter;

import android.view.View;
import android.widget.Toast;

import com.elravan.admin.BroadcastActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Type 0 closes the screen; any other type sends the broadcast.
 */
public final class BroadcastClickListener implements View.OnClickListener {
   public final int type;
   public final BroadcastActivity activity;

   public BroadcastClickListener(BroadcastActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void onClick(View it) {
      BroadcastActivity activity = this.activity;
      switch (this.type) {
         case 0:
            activity.finish();
            break;
         default:
            B0.d_2 binding = activity.binding;

            // Trimmed text; input that is blank or only whitespace counts as empty and is not
            // sent.
            String message = r2.e_2.u0(String.valueOf(((TextInputEditText) binding.c).getText())).toString();
            if (message.length() > 0) {
               B0.d_2 currentBinding = activity.binding;

               ((MaterialButton) currentBinding.b).setEnabled(false);
               ApiClient.getApi().sendBroadcast(activity.adminKey, message).i(new f0.v_2(9, activity));
            } else {
               Toast.makeText(activity, "Enter message", 0).show();
            }
      }

   }
}
