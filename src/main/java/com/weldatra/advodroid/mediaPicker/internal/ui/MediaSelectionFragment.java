package com.weldatra.advodroid.mediaPicker.internal.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.mediaPicker.MediaPickerBuilder;
import com.weldatra.advodroid.mediaPicker.MimeType;
import com.weldatra.advodroid.mediaPicker.internal.entity.Album;
import com.weldatra.advodroid.mediaPicker.internal.entity.SelectionSpec;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;
import com.weldatra.ehi.android.googleplay.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * The media picker: a dialog listing the device's images (MediaStore) of the album in the
 * arguments ("extra_album", all images when absent) as a grid, where the user chooses one or up to
 * the spec's maximum. Applying a choice hands the host activity's onActivityResult the result of
 * request code 23 (MediaPickerBuilder.REQUEST_CODE_CHOOSE): RESULT_OK with "extra_result_apply" and
 * the chosen items and their local copies' paths, which MediaPickerBuilder.obtainResult reads.
 * Closing it without a choice tells the selection provider instead.
 */
public class MediaSelectionFragment extends DialogFragment {
    public static final String EXTRA_ALBUM = "extra_album";
    private static final int COLUMNS = 3;

    public interface SelectionProvider {
        /** The picker was closed without a choice. */
        void onMediaSelectionDismissed();
    }

    private SelectionProvider selectionProvider;
    private SelectionSpec spec;
    private SelectedItemCollection selection;
    private final List<Uri> images = new ArrayList<>();
    private ImagesAdapter adapter;
    // Set once the picker has ended (result handed over or provider told), so it ends only once.
    private boolean finished;

    /** The arguments may hold a saved selection (SelectedItemCollection.toBundle) and the album. */
    public static MediaSelectionFragment newInstance(Bundle args) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MediaSelectionFragment setSelectionProvider(SelectionProvider provider) {
        selectionProvider = provider;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionSpec.getInstance();
        selection = new SelectedItemCollection(requireContext());
        selection.restore(savedInstanceState != null ? savedInstanceState : getArguments());
        if (savedInstanceState == null && spec.analytics != null) {
            spec.analytics.onPickerOpened();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(selection.toBundle());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Album album = null;
        if (args != null) {
            args.setClassLoader(Album.class.getClassLoader());
            album = args.getParcelable(EXTRA_ALBUM);
        }
        loadImages(album);

        View content;
        if (images.isEmpty()) {
            TextView empty = new TextView(requireContext());
            empty.setText(R.string.media_picker_empty);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, dp(32), 0, dp(32));
            content = empty;
        } else {
            int cellSize = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f / COLUMNS);
            GridView grid = new GridView(requireContext());
            grid.setNumColumns(COLUMNS);
            adapter = new ImagesAdapter(cellSize);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
            content = grid;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(spec.singleSelectionModeEnabled() ? R.string.media_picker_title_single : R.string.media_picker_title)
                .setView(content)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        if (!images.isEmpty()) {
            builder.setPositiveButton(R.string.media_picker_apply, (dialog, which) -> apply());
        }
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog closed for a configuration change comes back, and one closed with its finishing
        // host needs no answer; only a real close ends the picker.
        Activity activity = getActivity();
        if (finished || activity == null || activity.isChangingConfigurations() || activity.isFinishing()) {
            return;
        }
        finished = true;
        if (spec.analytics != null) {
            spec.analytics.onPickerDismissed();
        }
        if (selectionProvider != null) {
            selectionProvider.onMediaSelectionDismissed();
        }
    }

    /** Hands the choice to the host, or leaves it to onDismiss when nothing usable was chosen. */
    private void apply() {
        if (selection.count() == 0) {
            return;
        }
        List<String> paths = selection.applyLocalCopies();
        if (paths.isEmpty()) {
            Toast.makeText(requireContext(), R.string.media_picker_copy_failed, Toast.LENGTH_LONG).show();
            return;
        }
        finished = true;
        if (spec.analytics != null) {
            spec.analytics.onMediaSelected(paths.size());
        }
        Intent data = new Intent();
        data.putExtra(MediaPickerBuilder.EXTRA_RESULT_APPLY, true);
        data.putParcelableArrayListExtra(MediaPickerBuilder.EXTRA_RESULT_SELECTION, selection.asListOfUri());
        data.putStringArrayListExtra(MediaPickerBuilder.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(paths));
        deliverResult(requireActivity(), data);
    }

    /**
     * Activity declares onActivityResult protected; a host that takes the picker's result
     * overrides it as public, and gets the result through that override.
     */
    private static void deliverResult(Activity host, Intent data) {
        try {
            host.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class)
                    .invoke(host, MediaPickerBuilder.REQUEST_CODE_CHOOSE, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            Timber.e(e, "%s does not take media picker results", host.getClass().getName());
        }
    }

    /** Lists the album's images of the spec's types, newest first. */
    private void loadImages(Album album) {
        images.clear();
        StringBuilder where = new StringBuilder();
        List<String> whereArgs = new ArrayList<>();
        Set<MimeType> mimeTypes = spec.mimeTypes != null ? spec.mimeTypes : MimeType.ofImage();
        for (MimeType mimeType : mimeTypes) {
            where.append(where.length() == 0 ? MediaStore.Images.Media.MIME_TYPE + " IN (?" : ",?");
            whereArgs.add(mimeType.getMimeTypeName());
        }
        if (where.length() > 0) {
            where.append(")");
        }
        if (album != null && !album.isAll()) {
            where.append(where.length() == 0 ? "" : " AND ").append(MediaStore.Images.Media.BUCKET_ID).append("=?");
            whereArgs.add(album.getId());
        }
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = requireContext().getContentResolver().query(collection,
                new String[]{MediaStore.Images.Media._ID},
                where.length() == 0 ? null : where.toString(),
                whereArgs.toArray(new String[0]),
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return;
            }
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            while (cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
            }
        } catch (RuntimeException e) {
            // No access to the media (permission missing, no media provider): an empty list.
            Timber.e(e, "Could not list images");
        }
    }

    private void toggle(Uri uri) {
        if (selection.isSelected(uri)) {
            selection.remove(uri);
        } else if (spec.singleSelectionModeEnabled()) {
            selection.restore(null);
            selection.add(uri);
        } else if (selection.maxSelectableReached(spec.maxSelectable)) {
            Toast.makeText(requireContext(), selection.maxSelectableMessage(spec.maxSelectable), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selection.add(uri);
        }
        adapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Grid cells: the thumbnail, dimmed and marked (a check, or the order number) when chosen. */
    private final class ImagesAdapter extends BaseAdapter {
        private final int cellSize;
        private final ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);

        ImagesAdapter(int cellSize) {
            this.cellSize = cellSize;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Uri getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                cell.setPadding(dp(2), dp(2), dp(2), dp(2));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(parent.getContext());
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mark.setPadding(dp(6), dp(2), dp(6), dp(2));
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            Uri uri = images.get(position);
            if (spec.imageEngine != null) {
                spec.imageEngine.loadThumbnail(image.getContext(), (int) (cellSize * spec.thumbnailScale),
                        placeholder, image, uri);
            }
            boolean chosen = selection.isSelected(uri);
            image.setAlpha(chosen ? 0.6f : 1f);
            mark.setText(!chosen ? "" : spec.countable ? String.valueOf(selection.checkedNumOf(uri)) : "\u2713");
            mark.setBackgroundColor(chosen ? 0xCC1E88E5 : Color.TRANSPARENT);
            cell.setContentDescription(uri.toString());
            return cell;
        }
    }
}
