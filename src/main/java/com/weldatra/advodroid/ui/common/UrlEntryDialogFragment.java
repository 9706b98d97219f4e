package com.weldatra.advodroid.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Asks for a link's text and address, filled from the given link. OK with an address hands a new
 * UrlLinkModel (editing as given) to onLinkEntered; cancelling, or OK without one, calls resetArticle.
 */
public class UrlEntryDialogFragment extends DialogFragment {
    public static final String TAG = "UrlEntryDialogFragment";

    public interface OnLinkEnteredListener {
        void onLinkEntered(UrlLinkModel url);

        void resetArticle();
    }

    private OnLinkEnteredListener onLinkEnteredListener;

    /** showTitle: whether the text field is shown, or only the address asked for. */
    public static UrlEntryDialogFragment newInstance(UrlLinkModel link, boolean showTitle) {
        UrlEntryDialogFragment fragment = new UrlEntryDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("link", link);
        args.putBoolean("show_title", showTitle);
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
        if (onLinkEnteredListener == null && getActivity() instanceof OnLinkEnteredListener) {
            // Re-created by the system: the listener set before is gone, the host listens instead.
            onLinkEnteredListener = (OnLinkEnteredListener) getActivity();
        }
        UrlLinkModel link = (UrlLinkModel) requireArguments().getSerializable("link");
        EditText title = new EditText(requireContext());
        EditText url = new EditText(requireContext());
        title.setHint(R.string.link_dialog_text_hint);
        url.setHint(R.string.link_dialog_url_hint);
        // Ids keep what was typed across a re-creation.
        title.setId(android.R.id.text1);
        url.setId(android.R.id.text2);
        LinearLayout fields = new LinearLayout(requireContext());
        fields.setOrientation(LinearLayout.VERTICAL);
        if (requireArguments().getBoolean("show_title")) {
            fields.addView(title);
        }
        fields.addView(url);
        if (link != null) {
            title.setText(link.title);
            url.setText(link.url);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.link)
                .setView(fields)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String address = url.getText().toString().trim();
                    if (address.isEmpty()) {
                        onLinkEnteredListener.resetArticle();
                    } else {
                        onLinkEnteredListener.onLinkEntered(new UrlLinkModel(title.getText().toString().trim(),
                                address, link != null && link.editing));
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        onLinkEnteredListener.resetArticle();
    }
}
