package com.weldatra.advodroid.statemanagers;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldatra.advodroid.WeldaTraApplication;

/** App-wide state kept in the application's SharedPreferences. */
public final class AppStateManger {
    private static final String KEY_MULTITENANT_ORG = "is_multitenant_org";

    /** Whether the user's organization has several programs; false until set. */
    public static boolean isMultitenantOrg() {
        return preferences().getBoolean(KEY_MULTITENANT_ORG, false);
    }

    public static void setMultitenantOrg(boolean multitenantOrg) {
        preferences().edit().putBoolean(KEY_MULTITENANT_ORG, multitenantOrg).apply();
    }

    private static SharedPreferences preferences() {
        return WeldaTraApplication.getInstance().getSharedPreferences("app_state", Context.MODE_PRIVATE);
    }
}
