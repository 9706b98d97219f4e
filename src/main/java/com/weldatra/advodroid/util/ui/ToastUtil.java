package com.weldatra.advodroid.util.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Toasts.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Shows an error message for a long time; a blank message shows a general error.
     */
    public static void showError(String message) {
        Context context = WeldaTraApplication.getInstance();
        showToast(context, TextUtils.isEmpty(message) ? context.getString(R.string.error_generic) : message, Toast.LENGTH_LONG);
    }
}
