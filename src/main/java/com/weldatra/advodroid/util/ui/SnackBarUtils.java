/*
 * Shows a Snackbar anchored on the activity's content view, with the long or short length chosen
 * by the flag.
 */
package com.weldatra.advodroid.util.ui;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

public final class SnackBarUtils {
    public static void showSnackBar(Activity activity, int stringRes, boolean longDuration) {
        Snackbar.make(activity.findViewById(android.R.id.content), stringRes,
                longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }
}
