/*
 * Serves every entry of the admin main menu from one listener class, with type, fixed at
 * construction, picking the action. Types 0 to 4 each open one management screen and pass the
 * activity's adminKey as the "admin_key" extra, so that screen can send it with its own requests.
 * Any other type logs out.
 */
package app.admin.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elravan.admin.AdManagerActivity;
import com.elravan.admin.AdminMainActivity;
import com.elravan.admin.BroadcastActivity;
import com.elravan.admin.BusPortalActivity;
import com.elravan.admin.LoginActivity;
import com.elravan.admin.UserManagementActivity;
import com.elravan.admin.VerificationHubActivity;

public final class AdminMenuClickListener implements View.OnClickListener {
    public final int type;
    public final AdminMainActivity activity;

    public AdminMenuClickListener(AdminMainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        AdminMainActivity activity = this.activity;
        Intent intent;
        switch (this.type) {
            case 0:
                intent = new Intent(activity, UserManagementActivity.class);
                intent.putExtra("admin_key", activity.adminKey);
                activity.startActivity(intent);
                break;
            case 1:
                intent = new Intent(activity, VerificationHubActivity.class);
                intent.putExtra("admin_key", activity.adminKey);
                activity.startActivity(intent);
                break;
            case 2:
                intent = new Intent(activity, BroadcastActivity.class);
                intent.putExtra("admin_key", activity.adminKey);
                activity.startActivity(intent);
                break;
            case 3:
                intent = new Intent(activity, AdManagerActivity.class);
                intent.putExtra("admin_key", activity.adminKey);
                activity.startActivity(intent);
                break;
            case 4:
                intent = new Intent(activity, BusPortalActivity.class);
                intent.putExtra("admin_key", activity.adminKey);
                activity.startActivity(intent);
                break;
            // Logout clears every value in "admin_prefs" (mode 0 is MODE_PRIVATE), opens
            // LoginActivity and finishes the main screen so Back cannot return to it. apply()
            // updates memory at once but writes to disk later.
            default:
                SharedPreferences prefs = activity.getSharedPreferences("admin_prefs", 0);
                prefs.edit().clear().apply();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
        }
    }
}
