package com.weldatra.advodroid;

/**
 * Constants shared across the app.
 */
public final class ApplicationConstants {

    private ApplicationConstants() {
    }

    /**
     * The step a content submission is in, carried by the upload events: getting the upload links,
     * uploading the images, then submitting the post.
     */
    public enum SubmissionState {
        GETTING_LINK,
        UPLOADING_IMAGE,
        SUBMITTING
    }
}
