/*
 * Handles a tap on one ad's action control. Action 0 sends a toggle request for the ad at once.
 * Any other value opens a confirmation dialog, and its DELETE button passes the ad's id to
 * AdDeleteConfirmListener. The toggle reply goes to AdManagerCallback with code 2, and the admin
 * key is read from the activity at click time, not at construction.
 */
package app.admin.adapter;

import android.view.View;

import builders.DialogBuilder;

import com.elravan.admin.Ad;
import com.elravan.admin.AdManagerActivity;

import dialog.DialogParams;

/**
 * Click listener for ad item actions (toggle, delete) in AdManagerActivity.
 */
public final class AdActionClickListener implements View.OnClickListener {
    public final AdManagerActivity activity;
    public final Ad ad;
    public final int action;

    public AdActionClickListener(AdManagerActivity activity, Ad ad, int action) {
        this.activity = activity;
        this.ad = ad;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        AdManagerActivity activity = this.activity;
        Ad ad = this.ad;
        // Only 0 means toggle, so any other action code, not just 1, leads to the delete
        // confirmation.
        if (action == 0) {
            // Toggle ad
            int id = ad.getId();
            ApiClient.getApi().toggleAd(activity.adminKey, id).enqueue(new AdManagerCallback(activity, 2));
        } else {
            // Ask before deleting the ad
            int id = ad.getId();
            DialogBuilder builder = new DialogBuilder(activity);
            DialogParams params = (DialogParams) builder.params;
            params.title = "Delete Ad";
            params.message = "Are you sure?";
            // Only the int id is captured here, so the later deletion targets this ad even if the
            // list is reloaded while the dialog is open.
            AdDeleteConfirmListener confirmListener = new AdDeleteConfirmListener(activity, id);
            params.positiveText = "DELETE";
            params.positiveListener = confirmListener;
            params.negativeText = "CANCEL";
            params.negativeListener = null;
            builder.create().show();
        }
    }
}
