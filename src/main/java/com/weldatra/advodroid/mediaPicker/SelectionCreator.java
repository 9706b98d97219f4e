package com.weldatra.advodroid.mediaPicker;

import com.weldatra.advodroid.analytics.MediaPickerAnalytics;
import com.weldatra.advodroid.mediaPicker.engine.ImageEngine;
import com.weldatra.advodroid.mediaPicker.internal.entity.CaptureStrategy;
import com.weldatra.advodroid.mediaPicker.internal.entity.SelectionSpec;

import java.util.Set;

/**
 * Fills in the current selection spec, which MediaSelectionFragment reads when it opens.
 */
public final class SelectionCreator {
    private final SelectionSpec spec;

    SelectionCreator(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypes = mimeTypes;
        spec.mediaTypeExclusive = mediaTypeExclusive;
    }

    /** Whether exactly one item may be chosen (a new choice replaces the last). */
    public SelectionCreator singleSelection(boolean singleSelection) {
        spec.singleSelection = singleSelection;
        return this;
    }

    /** Whether chosen items show their order number instead of a check mark. */
    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        spec.captureStrategy = captureStrategy;
        return this;
    }

    /** How many items may be chosen at most. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be at least 1");
        }
        spec.maxSelectable = maxSelectable;
        return this;
    }

    /** The screen orientation asked for (an ActivityInfo.SCREEN_ORIENTATION_ value). */
    public SelectionCreator restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    /** Thumbnail size as a share of a grid cell, in (0, 1]. */
    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be in (0, 1]");
        }
        spec.thumbnailScale = scale;
        return this;
    }

    /** What loads the thumbnails. */
    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator showOriginal(boolean showOriginal) {
        spec.showOriginal = showOriginal;
        return this;
    }

    public SelectionCreator autoHideToolbar(boolean autoHideToolbar) {
        spec.autoHideToolbar = autoHideToolbar;
        return this;
    }

    public SelectionCreator showPreview(boolean showPreview) {
        spec.showPreview = showPreview;
        return this;
    }

    public SelectionCreator capture(boolean capture) {
        spec.capture = capture;
        return this;
    }

    public SelectionCreator multiMediaType(boolean multiMediaType) {
        spec.multiMediaType = multiMediaType;
        return this;
    }

    /** Where the picker reports its use. */
    public SelectionCreator analytics(MediaPickerAnalytics analytics) {
        spec.analytics = analytics;
        return this;
    }
}
