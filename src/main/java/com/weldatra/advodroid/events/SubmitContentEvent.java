package com.weldatra.advodroid.events;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

/** EventBus event: a submission SUCCEEDED (with the submitted model), or an image was deleted on the device. */
public class SubmitContentEvent {

    public enum Status {
        IMAGE_DELETED_ON_DEVICE,
        SUCCESS
    }

    public final SubmitContentModel submitContentModel;
    public final Status status;

    public SubmitContentEvent(Status status) {
        this(null, status);
    }

    public SubmitContentEvent(SubmitContentModel submitContentModel, Status status) {
        this.submitContentModel = submitContentModel;
        this.status = status;
    }
}
