package com.weldatra.advodroid.events;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

/**
 * EventBus event posted when a submission ends: SUCCESS with the submitted model, or
 * IMAGE_DELETED_ON_DEVICE (no model) when a selected image no longer exists on the device.
 */
public class SubmitContentEvent {

    public enum Status {
        IMAGE_DELETED_ON_DEVICE,
        SUCCESS
    }

    private final SubmitContentModel submitContentModel;
    private final Status status;

    public SubmitContentEvent(Status status) {
        this(null, status);
    }

    public SubmitContentEvent(SubmitContentModel submitContentModel, Status status) {
        this.submitContentModel = submitContentModel;
        this.status = status;
    }

    public SubmitContentModel getSubmitContentModel() {
        return submitContentModel;
    }

    public Status getStatus() {
        return status;
    }
}
