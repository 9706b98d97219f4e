package com.weldatra.advodroid.util;

import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Binding helpers shared by the layouts.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** The acknowledge button can be pressed only when the item asks to be acknowledged. */
    public static void setAcknowledgeButton(AutoDecodeButton button, Feed feedItem) {
        button.setText(R.string.sc_action_acknowledge);
        setViewEnabled(button, feedItem != null && feedItem.showAcknowledgeButton());
    }

    /** Enables or disables the view and a group's children; a disabled view is faded. */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.4f);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ((ViewGroup) view).getChildAt(i).setEnabled(enabled);
            }
        }
    }
}
