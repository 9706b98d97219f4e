package com.weldatra.advodroid.util;

import android.os.SystemClock;

/**
 * General helpers.
 */
public final class Util {
    private static volatile long sExternalActivityStartedAt;

    private Util() {
    }

    /**
     * Notes that the app is handing the user to another app's screen (a picker, the camera, the
     * settings), so leaving the app now is expected.
     */
    public static void onStartExternalActivity() {
        sExternalActivityStartedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Whether an external screen was started and not yet accounted for; reading it clears the note.
     */
    public static boolean consumeExternalActivityStart() {
        boolean started = sExternalActivityStartedAt != 0;
        sExternalActivityStartedAt = 0;
        return started;
    }
}
