/*
 * Builds and sends a multipart add-ad request when the dialog's upload button is pressed. It reads
 * the description and selected category and requires the image uri that the picker stored on the
 * activity. It reads the whole image into memory and wraps it as a form-data part named ad_image.
 * The admin key, description and category go as plain-text parts, and the reply goes to
 * AdManagerCallback with code 3.
 */
package app.admin.adapter;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.elravan.admin.AdManagerActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

/**
 * Click listener for the Upload button in the ad dialog.
 * Handles the ad upload logic including API call.
 */
public final class AdUploadDialogListener implements DialogInterface.OnClickListener {
    public final EditText descriptionInput;
    public final Spinner categorySpinner;
    public final AdManagerActivity activity;

    public AdUploadDialogListener(EditText descriptionInput, Spinner categorySpinner, AdManagerActivity activity) {
        this.descriptionInput = descriptionInput;
        this.categorySpinner = categorySpinner;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            String description = descriptionInput.getText().toString();
            String category = categorySpinner.getSelectedItem().toString();
            AdManagerActivity activity = this.activity;
            Uri uri = activity.imageUri;

            if (uri != null) {
                InputStream inputStream = activity.getContentResolver()
                        .openInputStream(uri);

                // If the resolver yields no stream, nothing is sent and nothing is shown.
                // The stream is closed when the block ends, on a read error too.
                if (inputStream != null) try (inputStream) {
                    // The starting capacity is 8192 bytes or the stream's estimate of available
                    // bytes, whichever is larger. The buffer still grows if the estimate is short.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(
                            Math.max(8192, inputStream.available()));
                    byte[] buffer = new byte[8192];
                    // Reads in 8 KB chunks until read returns -1. A read of 0 bytes simply loops
                    // again.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    byte[] imageBytes = byteArrayOutputStream.toByteArray();

                    MediaType imageType = MediaType.parse("image/*");
                    int length = imageBytes.length;
                    // With offset 0 and the array's own length this check always passes, so the
                    // body covers every byte read.
                    Util.checkOffsetAndCount(imageBytes.length, 0, length);
                    RequestBody imageBody = RequestBody.create(imageBytes, imageType, 0, length);
                    // The name uses the current time in milliseconds, so a time of 1234 gives
                    // ad_1234.jpg. The extension is .jpg whatever format was picked.
                    String fileName = "ad_" + System.currentTimeMillis() + ".jpg";

                    // Content-Disposition value for the multipart image part
                    StringBuilder builder = new StringBuilder();
                    builder.append("form-data; name=");
                    appendQuotedString(builder, "ad_image");
                    // fileName was just built and is not null, so the filename parameter is always
                    // written.
                    if (fileName != null) {
                        builder.append("; filename=");
                        appendQuotedString(builder, fileName);
                    }
                    String disposition = builder.toString();

                    ArrayList list = new ArrayList<>(20);
                    // The bound 19 is the length of "Content-Disposition", so every character of
                    // the header name is checked to lie between '!' and '~'.
                    for (int i = 0; i < 19; i++) {
                        char charAt = "Content-Disposition".charAt(i);
                        if ('!' > charAt || charAt >= '\u007f') {
                            String message = Util.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, i,
                                    "Content-Disposition");
                            throw new IllegalArgumentException(message.toString());
                        }
                    }
                    list.add("Content-Disposition");
                    list.add(disposition.trim());
                    Headers headers = Headers.of((String[]) list.toArray(new String[0]));
                    // A part must not carry its own Content-Type or Content-Length, because the
                    // body supplies them. The headers here hold only Content-Disposition, so both
                    // checks pass.
                    if (headers.get("Content-Type") != null) {
                        throw new IllegalArgumentException("Unexpected header: Content-Type".toString());
                    }
                    if (headers.get("Content-Length") != null) {
                        throw new IllegalArgumentException("Unexpected header: Content-Length".toString());
                    }
                    MultipartBody.Part imagePart = MultipartBody.Part.create(headers, imageBody);

                    String adminKey = activity.adminKey;
                    // Each text field is sent as its own text/plain part, in the order key,
                    // description, category, image, matching addAd's parameters.
                    RequestBody keyBody = RequestBody.create(adminKey, MediaType.parse("text/plain"));
                    RequestBody descriptionBody = RequestBody.create(description, MediaType.parse("text/plain"));
                    RequestBody categoryBody = RequestBody.create(category, MediaType.parse("text/plain"));
                    ApiClient.getApi().addAd(keyBody, descriptionBody, categoryBody, imagePart)
                            .enqueue(new AdManagerCallback(activity, 3));
                    return;
                }
            } else {
                // Duration 0 is Toast.LENGTH_SHORT. Without an image no request is built.
                Toast.makeText(activity, "Select an image", 0).show();
            }
        } catch (Throwable thrown) {
            // Any failure, such as an unreadable uri or a read error, leaves onClick unchecked
            // rather than being shown to the user.
            throw sneakyThrow(thrown);
        }
    }

    // Appends value as a multipart quoted-string, escaping line breaks and quotes.
    private static void appendQuotedString(StringBuilder builder, String value) {
        // Wraps the value in double quotes and replaces \n, \r and " with %0A, %0D and %22, so the
        // value cannot end the quoted string or the header line. For example, a"b becomes "a%22b".
        builder.append('"');
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '\n') {
                builder.append("%0A");
            } else if (ch == '\r') {
                builder.append("%0D");
            } else if (ch == '"') {
                builder.append("%22");
            } else {
                builder.append(ch);
            }
        }
        builder.append('"');
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, checked or not.
        // The declared RuntimeException return only lets callers write throw.
        throw (T) thrown;
    }

}
