package com.weldatra.advodroid.mediaPicker.internal.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.ehi.android.googleplay.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The media chosen in the picker, in the order they were chosen, and once applied the paths of
 * their local copies (what is uploaded, and deleted afterwards, so the originals stay untouched).
 */
public class SelectedItemCollection {
    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_SELECTION_PATHS = "state_selection_paths";

    private final Context context;
    private final ArrayList<Uri> items = new ArrayList<>();
    private final ArrayList<String> paths = new ArrayList<>();

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    /** Replaces the selection with the one saved in the bundle; null empties it. */
    public void restore(Bundle bundle) {
        List<Uri> savedItems = null;
        List<String> savedPaths = null;
        if (bundle != null) {
            savedItems = bundle.getParcelableArrayList(STATE_SELECTION);
            savedPaths = bundle.getStringArrayList(STATE_SELECTION_PATHS);
        }
        overwrite(savedItems, savedPaths);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        bundle.putStringArrayList(STATE_SELECTION_PATHS, new ArrayList<>(paths));
        return bundle;
    }

    /** Replaces the selection; either list may be null. */
    public void overwrite(List<Uri> newItems, List<String> newPaths) {
        items.clear();
        paths.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (newPaths != null) {
            paths.addAll(newPaths);
        }
    }

    public boolean isEmpty() {
        return items.isEmpty() && paths.isEmpty();
    }

    /** Local paths of the chosen media, once applyLocalCopies or a picker result gave them. */
    public List<String> getPaths() {
        return new ArrayList<>(paths);
    }

    public ArrayList<Uri> asListOfUri() {
        return new ArrayList<>(items);
    }

    public int count() {
        return items.size();
    }

    public boolean isSelected(Uri uri) {
        return items.contains(uri);
    }

    /** 1-based position of the item in the selection, or 0 if it is not chosen. */
    public int checkedNumOf(Uri uri) {
        return items.indexOf(uri) + 1;
    }

    public void add(Uri uri) {
        if (!items.contains(uri)) {
            items.add(uri);
            paths.clear();
        }
    }

    public void remove(Uri uri) {
        if (items.remove(uri)) {
            paths.clear();
        }
    }

    public boolean maxSelectableReached(int maxSelectable) {
        return items.size() >= maxSelectable;
    }

    /** Tells the user how many items may be chosen at most. */
    public String maxSelectableMessage(int maxSelectable) {
        return context.getString(R.string.media_picker_max_selectable, maxSelectable);
    }

    /**
     * Copies each chosen item into the app's cache and keeps the copies' paths. Items that cannot
     * be read are left out of the paths.
     */
    public List<String> applyLocalCopies() {
        paths.clear();
        for (Uri uri : items) {
            File copy = FileUtil.getFile(uri);
            if (copy != null && copy.exists()) {
                paths.add(copy.getPath());
            }
        }
        return getPaths();
    }
}
