/*
 * Collects the picker's options through one setter per field. Three options are static, so every
 * creator shares them and the picker reads them directly. A setter on any creator changes those
 * three for every picker opened later. The other fields stay on the instance as given.
 */
package com.weldatra.advodroid.mediaPicker;

import com.weldatra.advodroid.analytics.MediaPickerAnalytics;
import com.weldatra.advodroid.mediaPicker.engine.impl.GlideEngine;
import com.weldatra.advodroid.mediaPicker.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Settings of the picker about to open. MediaSelectionFragment reads the static ones; the others are
 * kept as given, as this picker lists images only (no camera, preview or toolbar).
 */
public final class SelectionCreator {
    /**
     * A value of 1 gives the picker single choice; any other value gives multiple choice, and the
     * picker keeps at most this many images.
     */
    public static int maxSelectable = 1;
    public static MediaPickerAnalytics analytics = new MediaPickerAnalytics();
    public static GlideEngine imageEngine = new GlideEngine();
    public Set<MimeType> mimeTypes;
    public boolean mediaTypeExclusive, singleSelection, countable, showOriginal, autoHideToolbar, showPreview, capture,
            multiMediaType;
    public CaptureStrategy captureStrategy;
    public int orientation;
    public float thumbnailScale;

    /**
     * Package-private, so creators come from MediaPickerBuilder.choose.
     */
    SelectionCreator(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public void singleSelection(boolean value) {
        singleSelection = value;
    }

    public void countable(boolean value) {
        countable = value;
    }

    public void captureStrategy(CaptureStrategy value) {
        captureStrategy = value;
    }

    public void maxSelectable(int value) {
        // Writes the shared static, not this creator's state, so the value stays in force after
        // this creator is gone.
        maxSelectable = value;
    }

    public void restrictOrientation(int value) {
        orientation = value;
    }

    public void thumbnailScale(float value) {
        thumbnailScale = value;
    }

    public void imageEngine(GlideEngine value) {
        imageEngine = value;
    }

    public void showOriginal(boolean value) {
        showOriginal = value;
    }

    public void autoHideToolbar(boolean value) {
        autoHideToolbar = value;
    }

    public void showPreview(boolean value) {
        showPreview = value;
    }

    public void capture(boolean value) {
        capture = value;
    }

    public void multiMediaType(boolean value) {
        multiMediaType = value;
    }

    public void analytics(MediaPickerAnalytics value) {
        analytics = value;
    }
}
