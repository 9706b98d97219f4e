package com.weldatra.advodroid.analytics;

/**
 * Tracks how the media picker is used, as behaviour events.
 */
public class MediaPickerAnalytics {
    public static final String EVENT_OPENED = "ADV: MediaPicker:Opened";
    public static final String EVENT_SELECTED = "ADV: MediaPicker:Selected";
    public static final String EVENT_DISMISSED = "ADV: MediaPicker:Dismissed";

    public void onPickerOpened() {
        BehaviorAnalytics.trackEvent(EVENT_OPENED);
    }

    /** The user applied a selection of count items. */
    public void onMediaSelected(int count) {
        BehaviorAnalytics.trackEvent(EVENT_SELECTED + ":" + count);
    }

    /** The picker was closed without a selection. */
    public void onPickerDismissed() {
        BehaviorAnalytics.trackEvent(EVENT_DISMISSED);
    }
}
