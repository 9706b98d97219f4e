package com.weldatra.advodroid;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions. The system's answer to a request reaches the activity's
 * onRequestPermissionsResult with the request code.
 */
public final class PermissionManager {
    public interface PermissionGrantedCallback {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);
    }

    /**
     * Asks for the permissions (map keys) not granted yet; with all granted the callback hears so at
     * once. Where the system advises explaining first, a dialog with the picture, title, description
     * and the reasons (map values) comes first, and declining it is a denial. extra is unused.
     */
    public static void requestPermissions(Map<String, String> permissions, String title, String description,
                                          int drawableRes, Object extra, int requestCode,
                                          PermissionGrantedCallback callback, Activity activity) {
        List<String> missing = new ArrayList<>();
        StringBuilder message = new StringBuilder(description);
        boolean explain = false;
        for (Map.Entry<String, String> permission : permissions.entrySet()) {
            if (!hasPermission(permission.getKey(), activity)) {
                missing.add(permission.getKey());
                message.append("\n• ").append(permission.getValue());
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getKey());
            }
        }
        String[] request = missing.toArray(new String[0]);
        if (missing.isEmpty()) {
            callback.onPermissionGranted(requestCode);
        } else if (!explain) {
            ActivityCompat.requestPermissions(activity, request, requestCode);
        } else {
            new AlertDialog.Builder(activity).setIcon(drawableRes).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(activity, request, requestCode))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onPermissionDenied(requestCode))
                    .setCancelable(false)
                    .show();
        }
    }

    public static boolean hasPermission(String permission, Activity activity) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
