package com.weldatra.advodroid.mediaPicker.internal.entity;

import com.weldatra.advodroid.analytics.MediaPickerAnalytics;
import com.weldatra.advodroid.mediaPicker.MimeType;
import com.weldatra.advodroid.mediaPicker.engine.ImageEngine;
import com.weldatra.advodroid.mediaPicker.engine.impl.GlideEngine;

import java.util.Set;

/**
 * The settings of the picker being opened, written by SelectionCreator and read by
 * MediaSelectionFragment. Capture, preview, original-size and toolbar settings are kept for the
 * callers but this picker has no camera, preview or toolbar.
 */
public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypes;
    public boolean mediaTypeExclusive;
    public boolean singleSelection;
    public boolean countable;
    public CaptureStrategy captureStrategy;
    public int maxSelectable;
    public int orientation;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean showOriginal;
    public boolean autoHideToolbar;
    public boolean showPreview;
    public boolean capture;
    public boolean multiMediaType;
    public MediaPickerAnalytics analytics;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** The spec, back to its defaults. */
    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    /** Whether one item at most may be chosen. */
    public boolean singleSelectionModeEnabled() {
        return singleSelection || maxSelectable == 1;
    }

    private void reset() {
        mimeTypes = MimeType.ofImage();
        mediaTypeExclusive = true;
        singleSelection = false;
        countable = false;
        captureStrategy = null;
        maxSelectable = 1;
        orientation = -1;
        thumbnailScale = 0.5f;
        imageEngine = new GlideEngine();
        showOriginal = false;
        autoHideToolbar = false;
        showPreview = true;
        capture = false;
        multiMediaType = false;
        analytics = null;
    }
}
