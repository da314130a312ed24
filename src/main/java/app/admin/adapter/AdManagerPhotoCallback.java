/*
 * Serves two activity hooks with one object. A swipe-to-refresh gesture reloads the ad list. A
 * photo picker result is stored as the activity's image uri and previewed in the dialog's
 * ImageView when that view exists.
 */
package app.admin.adapter;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elravan.admin.AdManagerActivity;

/**
 * Stores the picked image for the ad dialog and reloads the ad list on refresh.
 */
public final class AdManagerPhotoCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final AdManagerActivity activity;

    public AdManagerPhotoCallback(AdManagerActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onRefresh() {
        activity.loadAds();
    }

    @Override
    public void onActivityResult(Object uri) {
        Uri imageUri = (Uri) uri;
        // A null result means the picker closed without a choice, so any earlier image is kept.
        if (imageUri != null) {
            activity.imageUri = imageUri;
            if (activity.imageView != null) {
                activity.imageView.setImageURI(imageUri);
            }
        }
    }

}
