/*
 * Shows toasts; showError needs no caller context because it uses the application instance, and it
 * always uses the long duration.
 */
package com.weldatra.advodroid.util.ui;

import android.content.Context;
import android.widget.Toast;

import com.weldatra.advodroid.WeldaTraApplication;

public final class ToastUtil {
    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showError(String message) {
        showToast(WeldaTraApplication.getInstance(), message, Toast.LENGTH_LONG);
    }
}
