package com.weldatra.advodroid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in state that API requests need, read from the app's preferences: the current program
 * and the session id (empty when nobody is signed in).
 */
public final class StateManager {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("weldatra_state", Context.MODE_PRIVATE);
    }

    public static String getCurrentProgramId(Context context) {
        return preferences(context).getString("current_program_id", "");
    }

    public static String getSessionId(Context context) {
        return preferences(context).getString("session_id", "");
    }
}
