/*
 * Builds an AlertDialog around a ListView of MediaStore image names, with each row's thumbnail
 * loaded by the shared SelectionCreator engine. On OK it copies the checked images and passes
 * their paths to the host activity's onActivityResult by reflection. The images list and the
 * adapter's names are filled together from one query, so a list position indexes both. Cancel
 * calls dialog.cancel(), which reaches onCancel and the provider; SelectionCreator's analytics
 * records open, dismiss and the selection count.
 */
package com.weldatra.advodroid.mediaPicker.internal.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.mediaPicker.SelectionCreator;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.ehi.android.googleplay.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The media picker: a dialog listing the device's images (MediaStore) with thumbnails, newest
 * first, to pick one or up to SelectionCreator.maxSelectable. The pick reaches the host's
 * onActivityResult as request code 23 with "extra_result_apply" and the local copies' paths;
 * cancelling tells the SelectionProvider instead.
 */
public class MediaSelectionFragment extends DialogFragment {
    public interface SelectionProvider {
        void onMediaSelectionDismissed();
    }

    private SelectionProvider selectionProvider;
    private final List<Uri> images = new ArrayList<>();

    public static MediaSelectionFragment newInstance(Bundle args) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MediaSelectionFragment setSelectionProvider(SelectionProvider provider) {
        selectionProvider = provider;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> names = new ArrayList<>();
        // Cleared first so a re-created dialog does not append the images a second time.
        images.clear();
        // Newest modified first. Try-with-resources closes the cursor, and a null cursor leaves
        // both lists empty.
        try (Cursor cursor = requireContext().getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media._ID, Media.DISPLAY_NAME}, null, null, Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                names.add(cursor.getString(1));
            }
        }
        ListView list = new ListView(requireContext());
        // A maxSelectable of 1 gives single choice, where checking a row unchecks the previous
        // one. Any other value allows several checks.
        list.setChoiceMode(SelectionCreator.maxSelectable == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_multiple_choice, names) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // The multiple-choice row layout is a single CheckedTextView, so the cast holds
                // and the thumbnail can sit beside its text.
                TextView row = (TextView) super.getView(position, convertView, parent);
                SelectionCreator.imageEngine.loadThumbnail(row, images.get(position));
                return row;
            }
        });
        SelectionCreator.analytics.track("Opened");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.media_picker_title)
                .setView(list)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> apply(list.getCheckedItemPositions()))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        SelectionCreator.analytics.track("Dismissed");
        // setSelectionProvider must have been called before the dialog can be cancelled.
        selectionProvider.onMediaSelectionDismissed();
    }

    /** Hands the host local copies of the picked images, up to the maximum. */
    private void apply(SparseBooleanArray picked) {
        ArrayList<String> paths = new ArrayList<>();
        // Walks the images in order and stops once maxSelectable paths are collected. For example,
        // with a maximum of 2 and rows 1, 4 and 6 checked, rows 1 and 4 are copied and row 6 is
        // ignored.
        for (int i = 0; i < images.size() && paths.size() < SelectionCreator.maxSelectable; i++) {
            // Unchecked rows read as false. getFile copies a content URI into the cache and
            // returns null on failure, so an unreadable image is skipped without counting toward
            // the maximum.
            File copy = picked.get(i) ? FileUtil.getFile(images.get(i)) : null;
            if (copy != null) {
                paths.add(copy.getPath());
            }
        }
        SelectionCreator.analytics.track("Selected:" + paths.size());
        Intent data = new Intent().putExtra("extra_result_apply", true)
                .putStringArrayListExtra(SelectedItemCollection.STATE_SELECTION_PATHS, paths);
        // Activity.onActivityResult is protected; the host overrides it as public to take this result.
        Activity host = requireActivity();
        try {
            // getMethod finds only public methods, so a host that keeps onActivityResult protected
            // ends in NoSuchMethodException, rethrown as IllegalStateException.
            host.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class)
                    .invoke(host, 23, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
