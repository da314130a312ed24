/*
 * Tests the login screen and the dashboard against the shared test backend. Login trims the typed
 * key and shows progress with the button disabled while the key is checked. On success it saves
 * the key in admin_prefs and starts the dashboard with the admin_key extra; a blank or refused key
 * leaves the form open. The dashboard loads its stats, reloads them on a pull and toasts on
 * failure. It finishes itself without a key, forwards the key to every screen it opens, and on
 * logout clears the saved key.
 */
package com.elravan.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.admin.adapter.ApiClient;
import backend.AdminBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginDashboardTest {
    /**
     * Reseeded before each test, so the stat values below always start from the same seed data.
     */
    private AdminBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestServer.fresh();
    }

    /**
     * Builds a fresh login screen, types the key and clicks login without waiting, so callers can
     * check the in-progress state before the request ends.
     */
    private LoginActivity typeAndLogin(String key) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.etAdminKey)).setText(key);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /**
     * Starts the dashboard with the test key in the admin_key extra, the same way login hands it
     * over.
     */
    private static AdminMainActivity dashboard() {
        Intent intent = new Intent().putExtra("admin_key", TestServer.KEY);
        return Robolectric.buildActivity(AdminMainActivity.class, intent).setup().get();
    }

    /**
     * Reads the seven stat fields in a fixed order so a test can compare them as one space-joined
     * string; index 0 is total users and index 5 is pending IDs.
     */
    private static String[] stats(AdminMainActivity main) {
        return new String[]{main.binding.totalUsersText.getText().toString(),
                main.binding.totalMechanicsText.getText().toString(), main.binding.live15mText.getText().toString(),
                main.binding.live1hText.getText().toString(), main.binding.live24hText.getText().toString(),
                main.binding.pendingIdsText.getText().toString(), main.binding.pendingOfficeText.getText().toString()};
    }

    @Test
    public void loginSavesTheKeyAndOpensTheDashboard() throws Exception {
        // The spaces around the key check trimming: both the saved key and the forwarded key must
        // equal the bare key.
        LoginActivity login = typeAndLogin(" " + TestServer.KEY + " ");
        assertEquals(View.VISIBLE, login.findViewById(R.id.progressBar).getVisibility());
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        // Login finishes its activity on success, so finishing is the completion signal to poll
        // for.
        TestServer.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AdminMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestServer.KEY, next.getStringExtra("admin_key"));
        assertEquals(TestServer.KEY, login.getSharedPreferences("admin_prefs", 0).getString("admin_key", null));
    }

    @Test
    public void blankOrRefusedKeyStaysOnTheForm() throws Exception {
        LoginActivity blank = typeAndLogin("   ");
        // The toast is checked without waiting, so a blank key is refused before any request, and
        // the button and progress bar stay idle.
        assertEquals("Enter the admin key", ShadowToast.getTextOfLatestToast());
        assertTrue(blank.findViewById(R.id.btnLogin).isEnabled());
        assertEquals(View.GONE, blank.findViewById(R.id.progressBar).getVisibility());

        LoginActivity refused = typeAndLogin("wrong-key");
        // A wrong key is refused by the server, so the test polls for the toast; afterwards
        // nothing is started or saved and the screen stays open.
        TestServer.await(() -> "Invalid admin key".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, refused.findViewById(R.id.progressBar).getVisibility());
        assertTrue(refused.findViewById(R.id.btnLogin).isEnabled());
        assertFalse(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertNull(refused.getSharedPreferences("admin_prefs", 0).getString("admin_key", null));
    }

    @Test
    public void dashboardShowsTheStatsAndReloadsOnPull() throws Exception {
        AdminMainActivity main = dashboard();
        TestServer.await(() -> !main.binding.swipeRefresh.isRefreshing());
        // These values come from the seed data that fresh() reloads.
        assertEquals("5 2 2 3 4 2 1", String.join(" ", stats(main)));

        // Calling verifyProvider for request 11 with status 2 straight through the API between
        // loads changes the server's counts, so a changed pending-ID value proves that the pull
        // really fetches again.
        ApiClient.getApi().verifyProvider(TestServer.KEY, "11", 2).execute();
        SwipeRefreshLayout.OnRefreshListener pull = refreshListener(main.binding.swipeRefresh);
        pull.onRefresh();
        assertTrue(main.binding.swipeRefresh.isRefreshing());
        TestServer.await(() -> !main.binding.swipeRefresh.isRefreshing());
        assertEquals("1", stats(main)[5]);
    }

    @Test
    public void dashboardStatsFailureStopsTheSpinnerAndToasts() throws Exception {
        TestServer.down();
        AdminMainActivity main = dashboard();
        TestServer.await(() -> !main.binding.swipeRefresh.isRefreshing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Load failed"));
        // After a failed load, total users still shows its initial "0".
        assertEquals("0", stats(main)[0]);
    }

    @Test
    public void dashboardWithoutKeyCloses() {
        // Without an admin_key extra, the dashboard finishes during setup.
        assertTrue(Robolectric.buildActivity(AdminMainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void dashboardButtonsOpenTheirScreensWithTheKey() {
        AdminMainActivity main = dashboard();
        // The arrays are parallel: each button at index i must start the screen at index i, and
        // every start must forward the key.
        int[] buttons = {R.id.cardUsers, R.id.btnHub, R.id.cardBroadcast, R.id.cardAds, R.id.cardFleet, R.id.cardPortal};
        Class<?>[] screens = {UserManagementActivity.class, VerificationHubActivity.class, BroadcastActivity.class,
                AdManagerActivity.class, BusFleetActivity.class, BusPortalActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(TestServer.KEY, next.getStringExtra("admin_key"));
        }
    }

    @Test
    public void logoutClearsTheSavedKeySoLoginShowsTheForm() {
        // A throwaway dashboard is used only to reach the admin_prefs file, so a saved key exists
        // before the tested dashboard is opened.
        SharedPreferences prefs = dashboard().getSharedPreferences("admin_prefs", 0);
        prefs.edit().putString("admin_key", TestServer.KEY).commit();
        AdminMainActivity main = dashboard();
        main.binding.logoutButton.performClick();
        assertNull(prefs.getString("admin_key", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // With the key cleared, a new login screen must stay open and show its form.
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }

    /**
     * Reads SwipeRefreshLayout's private mListener field by reflection so tests can run a screen's
     * reload without simulating a drag; ListsTest shares this helper, and it depends on the
     * library keeping that field name.
     */
    static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }
}
