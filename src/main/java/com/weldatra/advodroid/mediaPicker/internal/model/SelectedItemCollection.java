package com.weldatra.advodroid.mediaPicker.internal.model;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// The picked images: paths of their local copies (uploaded, then deleted; the originals stay).
public class SelectedItemCollection {
    public static final String STATE_SELECTION_PATHS = "state_selection_paths";
    private final ArrayList<String> paths = new ArrayList<>();

    public SelectedItemCollection(Context context) {
    }

    /** Takes the selection saved in the bundle; null empties it. */
    public void restore(Bundle bundle) {
        paths.clear();
        if (bundle != null && bundle.getStringArrayList(STATE_SELECTION_PATHS) != null) {
            paths.addAll(bundle.getStringArrayList(STATE_SELECTION_PATHS));
        }
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(STATE_SELECTION_PATHS, new ArrayList<>(paths));
        return bundle;
    }

    public boolean isEmpty() {
        return paths.isEmpty();
    }

    public List<String> getPaths() {
        return new ArrayList<>(paths);
    }
}
