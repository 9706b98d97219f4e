/*
 * Loads each image as a thumbnail drawn at the start side of a picker row's text, through Glide
 * with a custom view target.
 */
package com.weldatra.advodroid.mediaPicker.engine.impl;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

// Loads the picker's thumbnails with Glide, each at the start of its list row.
public class GlideEngine {
    public void loadThumbnail(TextView row, Uri uri) {
        // override(96) asks for a 96 by 96 pixel image, and centerCrop fills that square by
        // cutting off the excess.
        Glide.with(row).load(uri).override(96).centerCrop().into(new CustomViewTarget<TextView, Drawable>(row) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                // Every callback ends here, so the placeholder, the error drawable and the loaded
                // image each take the start slot in turn; a null drawable leaves the row without
                // one.
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(placeholder, null, null, null);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                onResourceCleared(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                onResourceCleared(resource);
            }
        });
    }
}
