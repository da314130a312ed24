/*
 * Tests the verification hub, which shows ID badge requests on its first tab and specialist
 * requests on its second, in one list. The binding's first view is that RecyclerView and its
 * second is the SwipeRefreshLayout whose spinner marks a load in progress. The hub is opened
 * through the dashboard button, so it gets the intent the app builds. Approve and reject clicks
 * change the request on the server, reload the tab and toast with the request id.
 */
package com.elravan.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AdminBackend;

@RunWith(RobolectricTestRunner.class)
public class VerificationHubTest {
    /**
     * Reseeded before each test, and read after clicks to check the status stored for each
     * request.
     */
    private AdminBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestServer.fresh();
    }

    /**
     * Opens the hub from the dashboard's button and waits for its first load, so each test starts
     * on a filled badge tab.
     */
    private static VerificationHubActivity openFromDashboard() throws Exception {
        AdminMainActivity main = Robolectric.buildActivity(AdminMainActivity.class,
                TestServer.withKey()).setup().get();
        main.findViewById(R.id.btnHub).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        VerificationHubActivity hub = Robolectric.buildActivity(VerificationHubActivity.class, intent).setup().get();
        TestServer.await(() -> !((SwipeRefreshLayout) hub.binding.second).isRefreshing());
        return hub;
    }

    private static RecyclerView list(VerificationHubActivity hub) {
        return (RecyclerView) hub.binding.first;
    }

    /**
     * Selecting tab index 1 starts a specialist load; waiting for the spinner to clear ensures
     * rows are bound before they are read.
     */
    private static void selectSpecialists(VerificationHubActivity hub) throws Exception {
        TabLayout tabs = hub.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        TestServer.await(() -> !((SwipeRefreshLayout) hub.binding.second).isRefreshing());
    }

    @Test
    public void hubListsThePendingIdRequests() throws Exception {
        VerificationHubActivity hub = openFromDashboard();
        // One RecyclerView serves both tabs by swapping adapters, so assertSame checks that the
        // badge adapter is the one attached on the first tab.
        assertSame(hub.badgeAdapter, list(hub).getAdapter());
        assertEquals(2, hub.badgeAdapter.getItemCount());
        View juma = TestServer.row(list(hub), 0);
        assertEquals("Juma Ally NIDA: 19900101-11111 ID VERIFICATION", TestServer.text(juma, R.id.tvBadgeName) + " "
                + TestServer.text(juma, R.id.tvNidaNumber) + " " + TestServer.text(juma, R.id.tvRequestType));
        // A Glide target tag on the proof image is taken as proof that its load was requested.
        assertNotNull(juma.findViewById(R.id.ivIdProof).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // The second request has no NIDA number, so its row shows N/A.
        assertEquals("NIDA: N/A", TestServer.text(TestServer.row(list(hub), 1), R.id.tvNidaNumber));
    }

    @Test
    public void secondTabShowsTheSpecialistRequests() throws Exception {
        VerificationHubActivity hub = openFromDashboard();
        selectSpecialists(hub);
        assertSame(hub.specAdapter, list(hub).getAdapter());
        String[] names = {"Juma Ally", "Kweka Garage", "Unknown Mechanic"};
        String[] requests = {"REQUEST: TOYOTA", "REQUEST: NISSAN", "REQUEST: BMW"};
        // The request text colour follows each request's status, and the three seeded rows expect
        // three different colours in order.
        int[] colours = {Color.parseColor("#FF9800"), Color.parseColor("#4CAF50"), Color.parseColor("#F44336")};
        for (int i = 0; i < 3; i++) {
            View row = TestServer.row(list(hub), i);
            assertEquals(names[i], TestServer.text(row, R.id.tvSpecialistName));
            assertEquals(requests[i], TestServer.text(row, R.id.tvSpecialistRequest));
            assertEquals(colours[i], ((TextView) row.findViewById(R.id.tvSpecialistRequest)).getCurrentTextColor());
        }
    }

    @Test
    public void approveAndRejectChangeTheRequestsAndReload() throws Exception {
        VerificationHubActivity hub = openFromDashboard();
        // Approving the first badge request drops it from the pending list after the reload and
        // stores status 2 on the server.
        TestServer.row(list(hub), 0).findViewById(R.id.btnApproveBadge).performClick();
        TestServer.await(() -> hub.badgeAdapter.getItemCount() == 1);
        assertEquals("ID request 11 approved", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.table("badge_requests").get(0).getAsJsonObject().get("status").getAsInt());
        // After that reload the remaining request sits at row 0; rejecting it empties the list and
        // stores status 0.
        TestServer.row(list(hub), 0).findViewById(R.id.btnRejectBadge).performClick();
        TestServer.await(() -> hub.badgeAdapter.getItemCount() == 0);
        assertEquals(0, backend.table("badge_requests").get(1).getAsJsonObject().get("status").getAsInt());

        selectSpecialists(hub);
        TestServer.row(list(hub), 0).findViewById(R.id.btnApproveSpecialist).performClick();
        // The toast and the stored status are polled separately, so neither depends on the order
        // in which the two changes appear.
        TestServer.await(() -> "Specialist request 21 approved".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(() -> "approved".equals(backend.table("specialist_requests").get(0).getAsJsonObject().get("status").getAsString()));
        TestServer.row(list(hub), 1).findViewById(R.id.btnRejectSpecialist).performClick();
        TestServer.await(() -> "Specialist request 22 rejected".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected specialist request stays in the list and is re-coloured, unlike badge
        // requests, which drop out.
        TestServer.await(() -> ((TextView) TestServer.row(list(hub), 1).findViewById(R.id.tvSpecialistRequest))
                .getCurrentTextColor() == Color.parseColor("#F44336"));
    }

    @Test
    public void failedLoadStopsTheSpinner() throws Exception {
        TestServer.down();
        VerificationHubActivity hub = Robolectric.buildActivity(VerificationHubActivity.class,
                TestServer.withKey()).setup().get();
        TestServer.await(() -> !((SwipeRefreshLayout) hub.binding.second).isRefreshing());
        // Here the toast is exactly the failure text, while the list screens only check its start.
        assertEquals("Load failed", ShadowToast.getTextOfLatestToast());
        assertTrue(hub.badgeAdapter.getItemCount() == 0);
    }
}
