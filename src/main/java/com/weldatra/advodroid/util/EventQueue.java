package com.weldatra.advodroid.util;

/** The app's event queue, held by SubmissionHandler; the events themselves go through EventBus. */
public class EventQueue {
}
