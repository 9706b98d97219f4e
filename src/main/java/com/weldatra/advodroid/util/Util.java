package com.weldatra.advodroid.util;

import android.os.SystemClock;

public final class Util {
    /** When the app last handed the user to another app's screen (a picker, the settings). */
    public static long externalActivityStartedAt;

    public static void onStartExternalActivity() {
        externalActivityStartedAt = SystemClock.elapsedRealtime();
    }
}
