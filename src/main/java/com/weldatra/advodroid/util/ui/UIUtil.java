/*
 * Opens and closes the soft keyboard through the InputMethodManager service.
 */
package com.weldatra.advodroid.util.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// The soft keyboard.
public final class UIUtil {
    public static void showKeyboard(Activity activity, View view) {
        // Focus comes first because the input method shows the keyboard for the focused view.
        view.requestFocus();
        activity.getSystemService(InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        // The decor view's window token closes the keyboard whichever view in the window holds
        // focus.
        activity.getSystemService(InputMethodManager.class)
                .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
