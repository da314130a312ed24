/*
 * Checks that the launch intent the package manager resolves from the manifest targets
 * LoginActivity, and that the started screen shows the key field and a visible login button.
 */
package com.elravan.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherFromManifestShowsKeyFieldAndLoginButton() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elravan.admin");
        // Loading the class named by the launch component tests the manifest entry itself, so a
        // different launcher activity fails here rather than at a view lookup.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        assertEquals(LoginActivity.class, launcher);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.etAdminKey).getVisibility());
        assertTrue(activity.findViewById(R.id.btnLogin).isShown());
    }
}
