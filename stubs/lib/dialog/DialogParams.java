package dialog;

import android.content.DialogInterface;
import android.view.View;

/** Stand-in for AlertDialog.Builder's settings: title, message, view and the two buttons. */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
