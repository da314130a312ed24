/*
 * Sends the delete request for one ad id when the confirmation's positive button is pressed. It
 * passes the activity's admin key and sends the reply to AdManagerCallback with code 0.
 */
package app.admin.adapter;

import android.content.DialogInterface;

import com.elravan.admin.AdManagerActivity;

/**
 * Click listener for confirming ad deletion.
 */
public final class AdDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AdManagerActivity activity;
    public final int adId;

    public AdDeleteConfirmListener(AdManagerActivity activity, int adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiClient.getApi().deleteAd(activity.adminKey, adId)
                .enqueue(new AdManagerCallback(activity, 0));
    }
}
