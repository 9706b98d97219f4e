package com.weldatra.advodroid.analytics;

// The media picker's use, as behaviour events.
public class MediaPickerAnalytics {
    public void track(String action) {
        BehaviorAnalytics.trackEvent("ADV: MediaPicker:" + action);
    }
}
