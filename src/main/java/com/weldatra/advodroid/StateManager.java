package com.weldatra.advodroid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in state that the API requests need: the current program and the session id. Login
 * stores them; they are read back from the app's preferences (empty when nobody is signed in).
 */
public final class StateManager {
    private static final String PREFERENCES = "weldatra_state";
    private static final String KEY_CURRENT_PROGRAM_ID = "current_program_id";
    private static final String KEY_SESSION_ID = "session_id";

    private StateManager() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getCurrentProgramId(Context context) {
        return preferences(context).getString(KEY_CURRENT_PROGRAM_ID, "");
    }

    public static void setCurrentProgramId(Context context, String programId) {
        preferences(context).edit().putString(KEY_CURRENT_PROGRAM_ID, programId).apply();
    }

    public static String getSessionId(Context context) {
        return preferences(context).getString(KEY_SESSION_ID, "");
    }

    public static void setSessionId(Context context, String sessionId) {
        preferences(context).edit().putString(KEY_SESSION_ID, sessionId).apply();
    }
}
