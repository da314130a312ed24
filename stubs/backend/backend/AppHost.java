package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elravan.admin.AdminMainActivity;
import com.elravan.admin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bindings.AdminMainBinding;

/**
 * The start: plays the host's part for the app, with Robolectric standing in for the device. It
 * starts AdminBackend with the key given as -Dadmin.key, points the app at it (admin.base_url),
 * launches the manifest's launcher activity, types the key, presses login and prints what the
 * dashboard then shows. Run it with `mvn -B test -Dtest=AppHost -Dadmin.key=KEY`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        java.util.logging.Logger.getLogger("okhttp3.OkHttpClient").setLevel(java.util.logging.Level.WARNING);
        String key = System.getProperty("admin.key", "");
        AdminBackend backend = new AdminBackend(Integer.getInteger("admin.port", 0), key);
        System.setProperty("admin.base_url", backend.baseUrl());
        System.out.println("Backend started at " + backend.baseUrl());

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity login = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Opened " + launcher.getSimpleName());
        ((TextView) login.findViewById(R.id.etAdminKey)).setText(key);
        login.findViewById(R.id.btnLogin).performClick();
        Intent next = null;
        for (int i = 0; i < 500 && next == null && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        if (next == null) {
            System.out.println("Login refused: " + ShadowToast.getTextOfLatestToast());
            backend.stop();
            return;
        }
        AdminMainActivity main = Robolectric.buildActivity(AdminMainActivity.class, next).setup().get();
        System.out.println("Opened " + AdminMainActivity.class.getSimpleName());
        AdminMainBinding b = main.binding;
        for (int i = 0; i < 500 && b.swipeRefresh.isRefreshing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TextView[] stats = {b.totalUsersText, b.totalMechanicsText, b.live15mText, b.live1hText,
                b.live24hText, b.pendingIdsText, b.pendingOfficeText};
        int[] labels = {R.string.total_users, R.string.total_mechanics, R.string.live_15m, R.string.live_1h,
                R.string.live_24h, R.string.pending_ids, R.string.pending_office};
        for (int i = 0; i < stats.length; i++) {
            System.out.println("  " + main.getString(labels[i]) + ": " + stats[i].getText());
        }
        backend.stop();
    }
}
