package com.weldatra.advodroid;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weldatra.ehi.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions. A request asks the system only for the permissions not yet granted; the
 * answer arrives in the activity's onRequestPermissionsResult with the request code.
 */
public final class PermissionManager {

    public interface PermissionGrantedCallback {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);
    }

    private PermissionManager() {
    }

    /**
     * Requests the permissions (keys of the map; each value says what it is needed for). When all
     * are granted already, the callback's onPermissionGranted is called at once. When the system
     * advises explaining first, a dialog with the title, the description, the picture and the
     * reasons comes before the system request; declining it calls onPermissionDenied.
     *
     * @param extra not used; kept for the callers that pass one
     */
    public static void requestPermissions(Map<String, String> permissions, String title, String description,
                                          int drawableRes, Object extra, int requestCode,
                                          PermissionGrantedCallback callback, Activity activity) {
        List<String> missing = new ArrayList<>();
        List<String> reasons = new ArrayList<>();
        boolean explain = false;
        for (Map.Entry<String, String> permission : permissions.entrySet()) {
            if (!hasPermission(permission.getKey(), activity)) {
                missing.add(permission.getKey());
                if (!TextUtils.isEmpty(permission.getValue())) {
                    reasons.add(permission.getValue());
                }
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getKey());
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onPermissionGranted(requestCode);
            }
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (!explain) {
            ActivityCompat.requestPermissions(activity, request, requestCode);
            return;
        }
        StringBuilder message = new StringBuilder(description == null ? "" : description);
        for (String reason : reasons) {
            message.append("\n• ").append(reason);
        }
        new AlertDialog.Builder(activity)
                .setIcon(drawableRes)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.permission_rationale_continue,
                        (dialog, which) -> ActivityCompat.requestPermissions(activity, request, requestCode))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (callback != null) {
                        callback.onPermissionDenied(requestCode);
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static boolean hasPermission(String permission, Activity activity) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
