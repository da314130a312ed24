package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's RequestManager as the app reads it: a is its Glide, b its context. */
public final class l_2 {
    public final Glide a;
    public final Context b;
    public final RequestManager manager;

    public l_2(RequestManager manager) {
        this.manager = manager;
        this.a = manager.glide;
        this.b = manager.context;
    }
}
