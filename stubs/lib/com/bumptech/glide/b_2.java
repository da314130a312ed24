package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide.with(context) under the name the app uses: d. */
public final class b_2 {
    private b_2() {
    }

    public static l_2 d(Context context) {
        return new l_2(Glide.with(context));
    }
}
