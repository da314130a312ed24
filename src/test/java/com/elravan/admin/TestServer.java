package com.elravan.admin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.AdminBackend;

/** One backend stand-in for the whole test run, since the app builds its API once per sandbox. */
final class TestServer {
    static final String KEY = "test-key";
    private static AdminBackend backend;
    private static int port;

    private TestServer() {
    }

    /** The running backend with its seed data loaded again. */
    static AdminBackend fresh() throws Exception {
        // The backend is started once per run. port keeps the first run's port, so a restart after
        // down() returns at the address the app's once-built API still uses.
        if (backend == null) {
            backend = new AdminBackend(port, KEY);
            port = URI.create(backend.baseUrl()).getPort();
            // Set before any activity builds the API, so the app reaches this backend.
            System.setProperty("admin.base_url", backend.baseUrl());
        }
        // Each test starts from the seed data, even though the server keeps running.
        backend.reset();
        return backend;
    }

    /** Stops the backend; the next fresh() starts it again on the same port. */
    static void down() {
        backend.stop();
        backend = null;
    }

    static Intent withKey() {
        return new Intent().putExtra("admin_key", KEY);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lays the list out on a large screen and returns the row at that position. */
    static View row(RecyclerView list, int position) {
        // A fixed exact size forces a layout pass. Without one, findViewHolderForAdapterPosition
        // returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms gives ten seconds. The looper is idled before each check so posted
        // callbacks can run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
