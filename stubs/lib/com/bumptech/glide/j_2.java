package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

/** Stand-in for Glide's RequestBuilder under the name the app uses: B is load, z is into. */
public final class j_2 extends RequestBuilder<Drawable> {
    public j_2(Glide glide, l_2 requestManager, Class<Drawable> transcodeClass, Context context) {
        super(glide, requestManager.manager, transcodeClass, context);
    }

    public j_2 B(Object model) {
        return (j_2) load(model);
    }

    public ViewTarget<ImageView, Drawable> z(ImageView view) {
        return into(view);
    }
}
