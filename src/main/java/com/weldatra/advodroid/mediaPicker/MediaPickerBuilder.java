package com.weldatra.advodroid.mediaPicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;

import java.util.ArrayList;
import java.util.Set;

/**
 * Entry point of the media picker: from(activity).choose(types, …) starts a fresh selection spec,
 * which the returned SelectionCreator fills in before MediaSelectionFragment is shown. The picker's
 * result reaches the activity's onActivityResult with REQUEST_CODE_CHOOSE, and obtainResult reads
 * it.
 */
public final class MediaPickerBuilder {
    /** Request code of the picker's result. */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /** Boolean extra: the user applied a selection. */
    public static final String EXTRA_RESULT_APPLY = "extra_result_apply";
    /** ArrayList&lt;Uri&gt; extra: the chosen media. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    /** ArrayList&lt;String&gt; extra: local copies of the chosen media, in the same order. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private MediaPickerBuilder() {
    }

    /** A builder for a picker shown over the activity. */
    public static MediaPickerBuilder from(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("The picker needs an activity");
        }
        return new MediaPickerBuilder();
    }

    /**
     * Starts a new selection spec listing the given types.
     *
     * @param mediaTypeExclusive whether one selection may hold only one kind of media
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mimeTypes, mediaTypeExclusive);
    }

    /** Puts the picker's result (the chosen media and their local paths) into the collection. */
    public static void obtainResult(SelectedItemCollection collection, Intent data) {
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        collection.overwrite(uris, paths);
    }
}
