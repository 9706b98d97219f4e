package com.weldatra.advodroid.mediaPicker.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the picker's images.
 */
public interface ImageEngine {
    /** Loads a square thumbnail of about resize pixels into the view, showing placeholder meanwhile. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
