/*
 * Holds direct references to the dashboard's views, so the code that fills or updates the screen
 * reads fields instead of looking views up. The one constructor takes every view and stores each
 * in a public final field, and none can be replaced afterwards. LoadCallback's stats branch writes
 * the seven stat texts and stops this refresh layout's spinner when a load ends.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/** Views of the dashboard: its buttons, the refresh layout and the seven stat texts. */
public final class AdminMainBinding {
    public final SwipeRefreshLayout root;
    public final ImageButton logoutButton;
    public final MaterialButton broadcastButton;
    public final MaterialButton usersButton;
    public final MaterialButton adsButton;
    public final MaterialButton fleetButton;
    public final MaterialButton portalButton;
    /**
     * LoadCallback turns this spinner off on both the success and the failure path of the stats
     * load, so a failed load does not leave it spinning.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout contentLayout;
    /**
     * The seven texts from here down show plain numbers written with String.valueOf, and they keep
     * their previous values when a load fails, because a failure only shows a toast.
     */
    public final TextView totalUsersText;
    public final TextView totalMechanicsText;
    public final TextView live15mText;
    public final TextView live1hText;
    public final TextView live24hText;
    public final TextView pendingIdsText;
    public final TextView pendingOfficeText;

    public AdminMainBinding(SwipeRefreshLayout root, ImageButton logoutButton, MaterialButton broadcastButton,
                            MaterialButton usersButton, MaterialButton adsButton, MaterialButton fleetButton,
                            MaterialButton portalButton, SwipeRefreshLayout swipeRefresh, LinearLayout contentLayout,
                            TextView totalUsersText, TextView totalMechanicsText, TextView live15mText,
                            TextView live1hText, TextView live24hText, TextView pendingIdsText,
                            TextView pendingOfficeText) {
        this.root = root;
        this.logoutButton = logoutButton;
        this.broadcastButton = broadcastButton;
        this.usersButton = usersButton;
        this.adsButton = adsButton;
        this.fleetButton = fleetButton;
        this.portalButton = portalButton;
        this.swipeRefresh = swipeRefresh;
        this.contentLayout = contentLayout;
        this.totalUsersText = totalUsersText;
        this.totalMechanicsText = totalMechanicsText;
        this.live15mText = live15mText;
        this.live1hText = live1hText;
        this.live24hText = live24hText;
        this.pendingIdsText = pendingIdsText;
        this.pendingOfficeText = pendingOfficeText;
    }
}
