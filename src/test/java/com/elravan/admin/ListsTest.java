/*
 * Robolectric tests for the users, bus company and bus fleet list screens, run against the shared
 * test backend. setUp reseeds the backend before each test, so a test may change rows freely. Each
 * test starts a screen with the admin key extra and then polls with TestServer.await, because
 * loading finishes asynchronously on the main looper. Rows are read after TestServer.row forces a
 * layout. Changes made on the server are checked by reading backend tables directly.
 */
package com.elravan.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.AdminBackend;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Reseeded handle to the backend, used to reset data mid-test or inspect table rows after a UI
     * action.
     */
    private AdminBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestServer.fresh();
    }

    /**
     * Pops the next activity start recorded by the application shadow; each call consumes one
     * entry, so a test can drain earlier starts before clicking.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void usersListShowsEachUserWithDefaults() throws Exception {
        UserManagementActivity users = Robolectric.buildActivity(UserManagementActivity.class, TestServer.withKey()).setup().get();
        // The list fills asynchronously, so wait for all five seeded users before reading rows; by
        // then the spinner must already be off.
        TestServer.await(() -> users.adapter.getItemCount() == 5);
        assertTrue(!users.binding.swipeRefresh.isRefreshing());
        View asha = TestServer.row(users.binding.recyclerView, 0);
        assertEquals("Asha Mushi asha@example.com CUSTOMER Active", TestServer.text(asha, R.id.tvUserName) + " "
                + TestServer.text(asha, R.id.tvUserEmail) + " " + TestServer.text(asha, R.id.tvUserRole) + " " + TestServer.text(asha, R.id.tvUserStatus));
        // The third row covers the defaults named in the test: its email cell shows the fallback
        // text instead of an empty field.
        View neema = TestServer.row(users.binding.recyclerView, 2);
        assertEquals("No Email MECHANIC Active", TestServer.text(neema, R.id.tvUserEmail) + " " + TestServer.text(neema, R.id.tvUserRole)
                + " " + TestServer.text(neema, R.id.tvUserStatus));
        assertEquals("CUSTOMER", TestServer.text(TestServer.row(users.binding.recyclerView, 3), R.id.tvUserRole));

        // Reseeding and then calling the refresh listener directly acts as a pull without a drag
        // gesture; the spinner must come on at once and go off after the reload, with the count
        // still five.
        backend.reset();
        LoginDashboardTest.refreshListener(users.binding.swipeRefresh).onRefresh();
        assertTrue(users.binding.swipeRefresh.isRefreshing());
        TestServer.await(() -> !users.binding.swipeRefresh.isRefreshing());
        assertEquals(5, users.adapter.getItemCount());
    }

    @Test
    public void failedListLoadStopsTheSpinnerAndToasts() throws Exception {
        // Stopping the backend before the screen is built makes its first load fail: the spinner
        // must clear, a toast must start with the failure text and the list must stay empty.
        TestServer.down();
        UserManagementActivity users = Robolectric.buildActivity(UserManagementActivity.class, TestServer.withKey()).setup().get();
        TestServer.await(() -> !users.binding.swipeRefresh.isRefreshing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Load failed"));
        assertEquals(0, users.adapter.getItemCount());
    }

    @Test
    public void companiesShowTheirDetailsAndStatusColours() throws Exception {
        BusPortalActivity portal = Robolectric.buildActivity(BusPortalActivity.class, TestServer.withKey()).setup().get();
        TestServer.await(() -> portal.adapter.getItemCount() == 3);
        View kili = TestServer.row(portal.binding.recyclerView, 0);
        assertEquals("Kilimanjaro Express", TestServer.text(kili, R.id.tvCompanyName));
        assertEquals("Manager: Hamisi Omari\n0755000001", TestServer.text(kili, R.id.tvCompanyManager));
        assertEquals("2 Magari", TestServer.text(kili, R.id.tvBusCount));
        TextView status = kili.findViewById(R.id.tvCompanyStatus);
        assertEquals("ACTIVE", status.getText().toString());
        // The status text colour depends on the status: the active first row and the second row
        // must show two different parsed colours.
        assertEquals(Color.parseColor("#4CAF50"), status.getCurrentTextColor());
        // A non-null Glide target tag on the logo view is taken as proof that a logo load was
        // requested; the second row has no tag, so no load was started for it.
        assertNotNull(kili.findViewById(R.id.ivCompanyLogo).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        View lux = TestServer.row(portal.binding.recyclerView, 1);
        assertEquals(Color.parseColor("#F44336"), ((TextView) lux.findViewById(R.id.tvCompanyStatus)).getCurrentTextColor());
        assertNull(lux.findViewById(R.id.ivCompanyLogo).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void companyStatusButtonsChangeItOnTheServerAndReload() throws Exception {
        BusPortalActivity portal = Robolectric.buildActivity(BusPortalActivity.class, TestServer.withKey()).setup().get();
        TestServer.await(() -> portal.adapter.getItemCount() == 3);
        // Activating the second company updates the server and reloads; the test waits for the
        // re-bound row text instead of a fixed delay, then checks the toast and that the stored
        // row reads status active with is_verified 1.
        TestServer.row(portal.binding.recyclerView, 1).findViewById(R.id.btnActivate).performClick();
        TestServer.await(() -> "ACTIVE".equals(TestServer.text(TestServer.row(portal.binding.recyclerView, 1), R.id.tvCompanyStatus)));
        assertEquals("Dar Lux Coach is now active", ShadowToast.getTextOfLatestToast());
        JsonObject lux = backend.table("companies").get(1).getAsJsonObject();
        assertEquals("active 1", lux.get("status").getAsString() + " " + lux.get("is_verified").getAsInt());

        // Suspending the first company must also clear its is_verified flag on the server.
        TestServer.row(portal.binding.recyclerView, 0).findViewById(R.id.btnSuspend).performClick();
        TestServer.await(() -> "SUSPENDED".equals(TestServer.text(TestServer.row(portal.binding.recyclerView, 0), R.id.tvCompanyStatus)));
        assertEquals(0, backend.table("companies").get(0).getAsJsonObject().get("is_verified").getAsInt());
    }

    @Test
    public void companyFleetButtonOpensThatCompanysBuses() throws Exception {
        BusPortalActivity portal = Robolectric.buildActivity(BusPortalActivity.class, TestServer.withKey()).setup().get();
        TestServer.await(() -> portal.adapter.getItemCount() == 3);
        // Discards any start already recorded, so the next read is the one made by the fleet
        // button.
        nextStarted();
        TestServer.row(portal.binding.recyclerView, 0).findViewById(R.id.btnViewFleet).performClick();
        Intent intent = nextStarted();
        assertEquals(BusFleetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(TestServer.KEY, intent.getStringExtra("admin_key"));

        // Building the fleet screen from the captured intent carries the chosen company through:
        // the toolbar shows that company's name and only its two buses load.
        BusFleetActivity fleet = Robolectric.buildActivity(BusFleetActivity.class, intent).setup().get();
        assertEquals("Kilimanjaro Express", fleet.binding.toolbar.getTitle().toString());
        TestServer.await(() -> fleet.adapter.getItemCount() == 2);
        View moon = TestServer.row(fleet.binding.recyclerView, 1);
        assertEquals("Kili Moon T 102 AAA 56 Viti", TestServer.text(moon, R.id.tvBusName) + " " + TestServer.text(moon, R.id.tvPlateNumber)
                + " " + TestServer.text(moon, R.id.tvSeatCount));
        ImageView image = moon.findViewById(R.id.ivBusImage);
        // The second bus's image view must hold the platform gallery drawable, checked through the
        // resource id that the drawable shadow recorded.
        assertEquals(android.R.drawable.ic_menu_gallery, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dashboardFleetButtonListsEveryBus() throws Exception {
        // Opened from the dashboard card, the fleet screen has no company filter, so it shows the
        // generic title and all four seeded buses.
        AdminMainActivity main = Robolectric.buildActivity(AdminMainActivity.class, TestServer.withKey()).setup().get();
        main.findViewById(R.id.cardFleet).performClick();
        BusFleetActivity fleet = Robolectric.buildActivity(BusFleetActivity.class, nextStarted()).setup().get();
        assertEquals("Bus Fleet", fleet.binding.toolbar.getTitle().toString());
        TestServer.await(() -> fleet.adapter.getItemCount() == 4);
    }
}
