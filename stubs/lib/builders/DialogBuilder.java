package builders;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import dialog.DialogParams;

/** Stand-in for AlertDialog.Builder: params holds the settings, create() builds the dialog. */
public final class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Unlike AlertDialog.Builder, offers no neutral button, icon, item list or cancelable setting.
     */
    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
