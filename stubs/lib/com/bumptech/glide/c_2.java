package com.bumptech.glide;

import kotlin.ResultKt;

/** Stand-in for two helpers the app uses: L is kotlin's Result.throwOnFailure, c appends a multipart quoted string. */
public final class c_2 {
    private c_2() {
    }

    public static void L(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void c(StringBuilder builder, String value) {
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
}
