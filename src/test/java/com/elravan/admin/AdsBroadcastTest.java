/*
 * Drives the broadcast and ad manager screens under Robolectric against a backend, checking both
 * what the screens show and what the backend stored. Each test gets a new backend, builds an
 * activity with the admin key, and waits with TestServer.await for the asynchronous answer before
 * asserting. The ad tests start from two stored ads and cover the list, a failed load, toggling,
 * deleting behind a confirm dialog, and uploading through the add dialog, with the photo pick
 * answered inside the test.
 */
package com.elravan.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import backend.AdminBackend;

// Native graphics, so that the dialog's preview decodes the picked image as a device would.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AdsBroadcastTest {
    /**
     * The tests read this after each action to check what the requests actually changed.
     */
    private AdminBackend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend is assigned before every test.
        backend = TestServer.fresh();
    }

    private static AdManagerActivity adManager() throws Exception {
        AdManagerActivity ads = Robolectric.buildActivity(AdManagerActivity.class, TestServer.withKey()).setup().get();
        // Waits until both stored ads are in the adapter, so the row lookups in the tests find
        // views.
        TestServer.await(() -> ads.adAdapter.getItemCount() == 2);
        return ads;
    }

    private static AlertDialog latestDialog() {
        // The add and delete dialogs are read as the most recently shown dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void broadcastSendsTheMessageAndShowsTheAnswer() throws Exception {
        BroadcastActivity broadcast = Robolectric.buildActivity(BroadcastActivity.class, TestServer.withKey()).setup().get();
        View send = broadcast.findViewById(R.id.btnSend);
        ((TextView) broadcast.findViewById(R.id.etMessage)).setText("   ");
        send.performClick();
        assertEquals("Enter message", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());

        ((TextView) broadcast.findViewById(R.id.etMessage)).setText("  Service update  ");
        send.performClick();
        // The button is disabled while the send is in flight and re-enabled when the answer
        // arrives, and the wait uses that as its signal.
        assertFalse(send.isEnabled());
        TestServer.await(send::isEnabled);
        assertEquals("Broadcast sent to 5 users", ShadowToast.getTextOfLatestToast());
        JsonArray stored = backend.table("broadcasts");
        assertEquals(1, stored.size());
        // The stored message has the spaces typed around it trimmed away.
        assertEquals("Service update", stored.get(0).getAsString());
    }

    @Test
    public void adsListShowsCategoryLinkAndState() throws Exception {
        AdManagerActivity ads = adManager();
        // The spinner has stopped once the list has loaded.
        assertFalse(ads.binding.swipeRefresh.isRefreshing());
        View first = TestServer.row(ads.binding.recyclerView, 0);
        // An active ad's button reads ACTIVE in the #4CAF50 green. An inactive ad's button reads
        // INACTIVE in gray, and an ad without a link shows No Link.
        assertEquals("CATEGORY: CARWASH", TestServer.text(first, R.id.tvAdCategory));
        assertEquals("https://carwash.example/offer", TestServer.text(first, R.id.tvAdUrl));
        TextView firstState = first.findViewById(R.id.btnToggleStatus);
        assertEquals("ACTIVE", firstState.getText().toString());
        assertEquals(Color.parseColor("#4CAF50"), firstState.getCurrentTextColor());
        View second = TestServer.row(ads.binding.recyclerView, 1);
        assertEquals("No Link", TestServer.text(second, R.id.tvAdUrl));
        assertEquals("INACTIVE", TestServer.text(second, R.id.btnToggleStatus));
        assertEquals(Color.GRAY, ((TextView) second.findViewById(R.id.btnToggleStatus)).getCurrentTextColor());
    }

    @Test
    public void failedAdsLoadStopsTheSpinner() throws Exception {
        // After TestServer.down the load fails, yet the spinner must still stop and a "Load
        // failed: " toast must appear.
        TestServer.down();
        AdManagerActivity ads = Robolectric.buildActivity(AdManagerActivity.class, TestServer.withKey()).setup().get();
        TestServer.await(() -> !ads.binding.swipeRefresh.isRefreshing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Load failed: "));
    }

    @Test
    public void statusButtonTogglesTheAd() throws Exception {
        AdManagerActivity ads = adManager();
        TestServer.row(ads.binding.recyclerView, 0).findViewById(R.id.btnToggleStatus).performClick();
        // Polls the re-bound row until its label flips, then checks that the backend stored
        // is_active as 0.
        TestServer.await(() -> "INACTIVE".equals(TestServer.text(TestServer.row(ads.binding.recyclerView, 0), R.id.btnToggleStatus)));
        assertEquals(0, backend.table("ads").get(0).getAsJsonObject().get("is_active").getAsInt());
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheAd() throws Exception {
        AdManagerActivity ads = adManager();
        TestServer.row(ads.binding.recyclerView, 1).findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals("Delete Ad", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("CANCEL", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.await(() -> !dialog.isShowing());
        // The sleep and the always-true wait give any delete request time to arrive before the
        // count is checked. A cancel starts no request whose end could be awaited.
        Thread.sleep(300);
        TestServer.await(() -> true);
        assertEquals(2, backend.table("ads").size());

        TestServer.row(ads.binding.recyclerView, 1).findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = latestDialog();
        assertEquals("DELETE", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Confirming deletes row 1, which leaves the ad with id 1 as the only one.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> ads.adAdapter.getItemCount() == 1);
        assertEquals(1, backend.table("ads").get(0).getAsJsonObject().get("id").getAsInt());
    }

    private static AlertDialog openAddDialog(AdManagerActivity ads) {
        ads.findViewById(R.id.btnAddAd).performClick();
        AlertDialog dialog = latestDialog();
        // The category spinner offers ten choices. Index 4 is selected, and the upload test
        // expects it to be stored as towing.
        assertEquals(10, ((Spinner) dialog.findViewById(R.id.spinnerCategory)).getAdapter().getCount());
        ((TextView) dialog.findViewById(R.id.etTargetUrl)).setText("https://towing.example/24h");
        ((Spinner) dialog.findViewById(R.id.spinnerCategory)).setSelection(4);
        return dialog;
    }

    @Test
    public void uploadWithoutImageAsksForOne() throws Exception {
        AdManagerActivity ads = adManager();
        // Confirming with no image picked shows a toast and stores nothing.
        openAddDialog(ads).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "Select an image".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, backend.table("ads").size());
    }

    @Test
    public void uploadSendsThePickedImageAndReloads() throws Exception {
        AdManagerActivity ads = adManager();
        AlertDialog dialog = openAddDialog(ads);
        byte[] image = pickImage(ads, dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> ads.adAdapter.getItemCount() == 3);
        assertEquals("Ad Uploaded!", ShadowToast.getTextOfLatestToast());
        JsonObject added = backend.table("ads").get(2).getAsJsonObject();
        // The URL, category and active flag are joined into one string, so one assertion checks
        // all three. A new ad is stored as active, with flag 1.
        assertEquals("https://towing.example/24h towing 1", added.get("target_url").getAsString() + " "
                + added.get("category").getAsString() + " " + added.get("is_active").getAsInt());
        // The uploaded file must be byte-for-byte the PNG that was picked.
        assertArrayEquals(image, Files.readAllBytes(backend.uploads().resolve(added.get("image_name").getAsString())));
        // The new row loads the sent image from the backend; Glide crops it to the row's size.
        ImageView shown = TestServer.row(ads.binding.recyclerView, 2).findViewById(R.id.ivAdImage);
        TestServer.await(() -> shown.getDrawable() != null);
        // The 4x4 image is solid magenta, so any pixel of the cropped result is magenta.
        assertEquals(Color.MAGENTA, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void uploadRefusedByTheServerShowsItsCode() throws Exception {
        AdManagerActivity ads = adManager();
        AlertDialog dialog = openAddDialog(ads);
        pickImage(ads, dialog);
        // A wrong key set after the pick makes the server refuse the upload. The toast shows the
        // HTTP code, and no ad is added.
        ads.adminKey = "wrong-key";
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "Server Error: 403".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, backend.table("ads").size());
    }

    // Answers the photo picker that the dialog's button launched, as the framework would; the
    // content resolver serves the picked file.
    private static byte[] pickImage(AdManagerActivity ads, AlertDialog dialog) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 solid magenta bitmap saved as PNG gives known bytes to compare against the
        // uploaded file.
        Bitmap picked = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.MAGENTA);
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), bytes);
        Uri uri = Uri.fromFile(file);
        dialog.findViewById(R.id.btnSelectImage).performClick();
        ShadowActivity.IntentForResult launched = shadowOf(ads).getNextStartedActivityForResult();
        // Delivers the file URI as the result of the launched intent, which sets the activity's
        // imageUri that the next line checks.
        shadowOf(ads).receiveResult(launched.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri, ads.imageUri);
        return bytes;
    }
}
