package com.weldatra.advodroid;

/** Constants shared across the app. */
public final class ApplicationConstants {

    /** The step a submission is in, carried by the upload events. */
    public enum SubmissionState {
        GETTING_LINK,
        UPLOADING_IMAGE,
        SUBMITTING
    }
}
