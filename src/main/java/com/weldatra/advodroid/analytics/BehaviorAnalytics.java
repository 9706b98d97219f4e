package com.weldatra.advodroid.analytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * Records user-behaviour events by name: each event is logged and counted for the running app.
 */
public final class BehaviorAnalytics {

    private static final Map<String, Integer> sEventCounts = new ConcurrentHashMap<>();

    private BehaviorAnalytics() {
    }

    public static void trackEvent(String eventName) {
        int count = sEventCounts.merge(eventName, 1, Integer::sum);
        Timber.i("Analytics event %s (%d)", eventName, count);
    }

    /**
     * How many times the event was tracked since the app started; 0 if never.
     */
    public static int getEventCount(String eventName) {
        Integer count = sEventCounts.get(eventName);
        return count != null ? count : 0;
    }
}
