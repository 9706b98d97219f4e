package com.weldatra.advodroid.util;

/**
 * The app's event queue, one instance handed out by the app component (SubmissionHandler holds
 * it). Events themselves go through EventBus; this holds no state of its own.
 */
public class EventQueue {

    public EventQueue() {
    }
}
