package com.weldatra.advodroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.weldatra.stubs.ApiStandIn;

import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the API stand-in on a free port with the app's API address setting pointed at
 * it, and a wait that keeps Robolectric's main looper running while Volley and the jobs work.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Call before anything asks the app for its component. */
    public static ApiStandIn startApi() throws Exception {
        ApiStandIn server = ApiStandIn.start(0);
        PreferenceManager.getDefaultSharedPreferences(WeldaTraApplication.getInstance()).edit()
                .putString(WeldaTraApplication.KEY_API_BASE_URL, server.baseUrl()).commit();
        return server;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
