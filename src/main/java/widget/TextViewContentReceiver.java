/*
 * Implements a receive-content listener for TextViews that hold Editable text. Each clip item is
 * coerced to text, plain or styled depending on the payload flag, and written at the selection. It
 * returns null, meaning the content was consumed, except for input-method payloads, which it
 * returns untouched.
 */
package widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

/**
 * Inserts received clip content into a TextView, replacing the current selection with the
 * first item and appending further items on new lines.
 */
public final class TextViewContentReceiver implements OnReceiveContentListener {

    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Payloads from an input method are handed back unhandled to the caller.
        if (payload.getSource() == ContentInfoCompat.SOURCE_INPUT_METHOD) {
            return payload;
        }

        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        // The view must be a TextView whose text is Editable, or these casts throw
        // ClassCastException.
        TextView tv = (TextView) view;
        Editable editable = (Editable) tv.getText();
        Context context = tv.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence text;
            if ((flags & ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
                text = clip.getItemAt(i).coerceToText(context);
                // Spanned plain-text results are flattened to String, so no styling spans are
                // inserted.
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = clip.getItemAt(i).coerceToStyledText(context);
            }
            // Items that coerce to null are skipped and do not count as the first item.
            if (text != null) {
                if (didFirst) {
                    // Each later item is placed after a newline at the current selection end.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                } else {
                    int selStart = Selection.getSelectionStart(editable);
                    int selEnd = Selection.getSelectionEnd(editable);
                    // Normalizes a reversed or missing selection. A start of 8 and end of 3
                    // replaces 3..8, and -1 for no selection becomes 0, so the text goes in at the
                    // start.
                    int start = Math.max(0, Math.min(selStart, selEnd));
                    int end = Math.max(0, Math.max(selStart, selEnd));
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, text);
                    didFirst = true;
                }
            }
        }
        return null;
    }
}
