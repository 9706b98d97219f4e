package com.weldatra.advodroid.mediaPicker;

import android.app.Activity;
import android.content.Intent;

import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;

import java.util.Set;

/**
 * Entry of the media picker: from(activity).choose(...) gives the SelectionCreator that sets up the
 * MediaSelectionFragment about to open; obtainResult reads its result (request code 23).
 */
public final class MediaPickerBuilder {
    public static MediaPickerBuilder from(Activity activity) {
        return new MediaPickerBuilder();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mimeTypes, mediaTypeExclusive);
    }

    public static void obtainResult(SelectedItemCollection collection, Intent data) {
        collection.restore(data.getExtras());
    }
}
