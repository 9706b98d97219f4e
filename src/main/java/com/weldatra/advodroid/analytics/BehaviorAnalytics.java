package com.weldatra.advodroid.analytics;

import timber.log.Timber;

/** Records user-behaviour events by name in the log. */
public final class BehaviorAnalytics {

    public static void trackEvent(String eventName) {
        Timber.i("Analytics event %s", eventName);
    }
}
