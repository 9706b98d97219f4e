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
    /** Alpha of a disabled view. */
    static final float DISABLED_ALPHA = 0.4f;

    private BindingAdapters() {
    }

    /**
     * Shows the acknowledge label; the button can be pressed only when the item asks to be
     * acknowledged. Without an item it is disabled.
     */
    public static void setAcknowledgeButton(AutoDecodeButton button, Feed feedItem) {
        button.setText(R.string.sc_action_acknowledge);
        setViewEnabled(button, feedItem != null && feedItem.showAcknowledgeButton());
    }

    /**
     * Enables or disables the view, and a group's children with it; a disabled view is faded.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : DISABLED_ALPHA);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setEnabled(enabled);
            }
        }
    }
}
