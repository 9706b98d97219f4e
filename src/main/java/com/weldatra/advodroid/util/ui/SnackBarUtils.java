package com.weldatra.advodroid.util.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the bottom of a screen.
 */
public final class SnackBarUtils {

    private SnackBarUtils() {
    }

    /**
     * Shows the string on the activity's content view, for a long time when longDuration is set.
     * Nothing is shown for a finishing activity.
     */
    public static void showSnackBar(Activity activity, int stringRes, boolean longDuration) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        Snackbar.make(content, stringRes, longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }
}
