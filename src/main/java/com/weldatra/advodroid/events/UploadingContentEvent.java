/*
 * One mutable event type carries three kinds of upload report, each built by its own group of
 * constructors. Progress constructors fill the sizes and paths, error and status constructors fill
 * error, message and the submission's details, and result constructors fill success and an
 * optional url. Every constructor funnels into the seven-argument or the four-argument one. Fields
 * a constructor does not set keep Java defaults (false, 0, null), so a reader must know which kind
 * of event it holds.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants.SubmissionState;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.List;

/**
 * EventBus event about the upload job jobTag: progress (bytes for one image, files for several),
 * a status or error message, or the result (with the uploaded URL for an article image).
 */
public class UploadingContentEvent {
    public boolean success, error, retryable;
    public String message, jobTag, title, linkUrl, description, content, currentPath, url;
    public List<String> channelIds, contentPaths;
    public long totalSize, uploadedSize;
    public SubmissionState submissionState;
    public SubmitContentType contentType;

    public UploadingContentEvent(long totalSize, long uploadedSize, String description, List<String> contentPaths,
                                 String currentPath, String jobTag, SubmissionState submissionState,
                                 SubmitContentType contentType) {
        // Progress events are never errors: error is false and message null, and the common fields
        // are set before the sizes.
        this(false, null, jobTag, description, currentPath, submissionState, contentType);
        this.totalSize = totalSize;
        this.uploadedSize = uploadedSize;
        this.contentPaths = contentPaths;
    }

    public UploadingContentEvent(int totalCount, int uploadedCount, String description, List<String> contentPaths,
                                 String currentPath, String jobTag, SubmissionState submissionState,
                                 SubmitContentType contentType) {
        // Counts widen to long and reuse the byte fields, so 3 of 5 files stores totalSize 5 and
        // uploadedSize 3; the cast makes the long overload the only match, where without it this
        // int constructor would call itself.
        this((long) totalCount, uploadedCount, description, contentPaths, currentPath, jobTag, submissionState,
                contentType);
    }

    public UploadingContentEvent(boolean error, String message, boolean retryable, String jobTag, String title,
                                 String linkUrl, String description, String content, List<String> channelIds,
                                 SubmissionState submissionState, SubmitContentType contentType) {
        // currentPath is always null for these reports; retryable, title, linkUrl, content and
        // channelIds are set after the common constructor returns.
        this(error, message, jobTag, description, null, submissionState, contentType);
        this.retryable = retryable;
        this.title = title;
        this.linkUrl = linkUrl;
        this.content = content;
        this.channelIds = channelIds;
    }

    public UploadingContentEvent(boolean error, String message, String jobTag, String description, String currentPath,
                                 SubmissionState submissionState, SubmitContentType contentType) {
        this.error = error;
        this.message = message;
        this.jobTag = jobTag;
        this.description = description;
        this.currentPath = currentPath;
        this.submissionState = submissionState;
        this.contentType = contentType;
    }

    public UploadingContentEvent(boolean success, String jobTag, SubmitContentType contentType) {
        // Result without a URL: url stays null, so getUrl returns null.
        this(success, jobTag, contentType, null);
    }

    /**
     * Sets only success, jobTag, contentType and url; description, submissionState, message and
     * the sizes keep their defaults.
     */
    public UploadingContentEvent(boolean success, String jobTag, SubmitContentType contentType, String url) {
        this.success = success;
        this.jobTag = jobTag;
        this.contentType = contentType;
        this.url = url;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }
}
