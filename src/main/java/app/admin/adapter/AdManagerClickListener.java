/*
 * Dispatches three taps in the ad manager screen by action code: 0 closes the activity, 1 builds
 * the add-ad dialog, and any other value opens the photo picker. The dialog's pick button gets a
 * new instance of this class with code 2, so picking runs through the activity's result launcher.
 * The UPLOAD button gets an AdUploadDialogListener, which reads the description field and spinner
 * only when pressed.
 */
package app.admin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import builders.DialogBuilder;

import com.elravan.admin.AdManagerActivity;

import dialog.DialogParams;

import java.util.Arrays;
import java.util.List;

/**
 * Click listener for various UI elements in AdManagerActivity.
 */
public final class AdManagerClickListener implements View.OnClickListener {
    public final AdManagerActivity activity;
    public final int action;

    public AdManagerClickListener(AdManagerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        AdManagerActivity activity = this.activity;
        if (action == 0) {
            // Close the screen
            activity.finish();
        } else if (action == 1) {
            // Show the add-ad dialog
            View dialogView = LayoutInflater.from(activity).inflate(2131427380, null);
            EditText descriptionInput = (EditText) dialogView.findViewById(2131230928);
            Spinner categorySpinner = (Spinner) dialogView.findViewById(2131231182);
            // The ImageView is stored on the activity so the picker callback, which runs later,
            // can preview the chosen image in this dialog. Each opening of the dialog replaces the
            // stored view.
            activity.imageView = (ImageView) dialogView.findViewById(2131230977);
            View pickButton = dialogView.findViewById(2131230831);
            // These exact strings become the ad's category, since the upload listener sends the
            // spinner's selected item as text.
            List list = Arrays.asList(new String[]{"all", "auto-mechanic", "electrician", "body-shop", "towing",
                    "air-conditioning", "carwash", "spea-duka", "insurance", "car-rental"});
            categorySpinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, list));
            pickButton.setOnClickListener(new AdManagerClickListener(activity, 2));
            DialogBuilder builder = new DialogBuilder(activity);
            DialogParams params = (DialogParams) builder.params;
            params.title = "Add New Ad";
            params.view = dialogView;
            AdUploadDialogListener uploadListener = new AdUploadDialogListener(descriptionInput, categorySpinner, activity);
            params.positiveText = "UPLOAD";
            params.positiveListener = uploadListener;
            params.negativeText = "CANCEL";
            params.negativeListener = null;
            builder.create().show();
        } else {
            // Launch the image picker
            ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
            activity.resultLauncher.launch(request);
        }
    }
}
