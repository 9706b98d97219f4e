package com.weldatra.advodroid.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Asks for a link's text and address. OK hands a new UrlLinkModel (with the editing flag it was
 * opened with) to the listener's onLinkEntered; cancelling, or OK with no address, calls its
 * resetArticle instead.
 */
public class UrlEntryDialogFragment extends DialogFragment {
    public static final String TAG = "UrlEntryDialogFragment";
    private static final String ARG_LINK = "link";
    private static final String ARG_SHOW_TITLE = "show_title";

    public interface OnLinkEnteredListener {
        void onLinkEntered(UrlLinkModel url);

        /** The dialog was closed without a link. */
        void resetArticle();
    }

    private OnLinkEnteredListener onLinkEnteredListener;
    private EditText titleInput;
    private EditText urlInput;

    /**
     * @param link      the link to show: its text and address fill the fields (null: empty fields, a
     *                  new link)
     * @param showTitle whether the text field is shown; without it only the address is asked for
     */
    public static UrlEntryDialogFragment newInstance(UrlLinkModel link, boolean showTitle) {
        UrlEntryDialogFragment fragment = new UrlEntryDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LINK, link);
        args.putBoolean(ARG_SHOW_TITLE, showTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public UrlEntryDialogFragment setOnLinkEnteredListener(OnLinkEnteredListener listener) {
        onLinkEnteredListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        UrlLinkModel link = (UrlLinkModel) args.getSerializable(ARG_LINK);
        boolean editing = link != null && link.editing;

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout fields = new LinearLayout(requireContext());
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.setPadding(padding, padding / 2, padding, 0);

        // Fixed ids let the dialog's saved state keep what was typed across a re-creation.
        titleInput = new EditText(requireContext());
        titleInput.setId(R.id.link_dialog_title);
        titleInput.setHint(R.string.link_dialog_text_hint);
        titleInput.setInputType(InputType.TYPE_CLASS_TEXT);
        urlInput = new EditText(requireContext());
        urlInput.setId(R.id.link_dialog_url);
        urlInput.setHint(R.string.link_dialog_url_hint);
        urlInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        if (link != null) {
            titleInput.setText(link.title);
            urlInput.setText(link.url);
        }
        if (args.getBoolean(ARG_SHOW_TITLE, true)) {
            fields.addView(titleInput);
        }
        fields.addView(urlInput);

        return new AlertDialog.Builder(requireContext())
                .setTitle(editing ? R.string.link_dialog_edit_title : R.string.link_dialog_insert_title)
                .setView(fields)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String url = urlInput.getText().toString().trim();
                    OnLinkEnteredListener listener = listener();
                    if (listener == null) {
                        return;
                    }
                    if (url.isEmpty()) {
                        listener.resetArticle();
                    } else {
                        listener.onLinkEntered(new UrlLinkModel(titleInput.getText().toString().trim(), url, editing));
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        OnLinkEnteredListener listener = listener();
        if (listener != null) {
            listener.resetArticle();
        }
    }

    /** The listener given, or after a re-creation (which drops it) the hosting activity if it listens. */
    private OnLinkEnteredListener listener() {
        if (onLinkEnteredListener == null && getActivity() instanceof OnLinkEnteredListener) {
            onLinkEnteredListener = (OnLinkEnteredListener) getActivity();
        }
        return onLinkEnteredListener;
    }
}
