package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants.SubmissionState;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.List;

/**
 * EventBus event about an upload job, identified by its jobTag. One event is one of:
 * <ul>
 * <li>progress: total and uploaded size (bytes for one image, files for several);</li>
 * <li>status: a message for the current SubmissionState;</li>
 * <li>error: a message, whether the upload can be retried, and what was being submitted;</li>
 * <li>result: success, with the uploaded URL for an article image.</li>
 * </ul>
 */
public class UploadingContentEvent {
    private boolean success;
    private boolean error;
    private boolean retryable;
    private String message;
    private final String jobTag;
    private String title;
    private String linkUrl;
    private String description;
    private String content;
    private List<String> channelIds;
    private List<String> contentPaths;
    private String currentPath;
    private long totalSize;
    private long uploadedSize;
    private String url;
    private SubmissionState submissionState;
    private final SubmitContentType contentType;

    /**
     * Progress: uploadedSize of totalSize, while currentPath uploads.
     */
    public UploadingContentEvent(long totalSize, long uploadedSize, String description, List<String> contentPaths,
                                 String currentPath, String jobTag, SubmissionState submissionState,
                                 SubmitContentType contentType) {
        this.totalSize = totalSize;
        this.uploadedSize = uploadedSize;
        this.description = description;
        this.contentPaths = contentPaths;
        this.currentPath = currentPath;
        this.jobTag = jobTag;
        this.submissionState = submissionState;
        this.contentType = contentType;
    }

    /**
     * Progress counted in files: uploadedCount of totalCount.
     */
    public UploadingContentEvent(int totalCount, int uploadedCount, String description, List<String> contentPaths,
                                 String currentPath, String jobTag, SubmissionState submissionState,
                                 SubmitContentType contentType) {
        this((long) totalCount, (long) uploadedCount, description, contentPaths, currentPath, jobTag,
                submissionState, contentType);
    }

    /**
     * Error: the message to show, whether the upload can be retried, and what was being submitted.
     */
    public UploadingContentEvent(boolean error, String message, boolean retryable, String jobTag, String title,
                                 String linkUrl, String description, String content, List<String> channelIds,
                                 SubmissionState submissionState, SubmitContentType contentType) {
        this.error = error;
        this.message = message;
        this.retryable = retryable;
        this.jobTag = jobTag;
        this.title = title;
        this.linkUrl = linkUrl;
        this.description = description;
        this.content = content;
        this.channelIds = channelIds;
        this.submissionState = submissionState;
        this.contentType = contentType;
    }

    /**
     * Status: a message for the current state of the job.
     */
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

    /**
     * Result of the job.
     */
    public UploadingContentEvent(boolean success, String jobTag, SubmitContentType contentType) {
        this(success, jobTag, contentType, null);
    }

    /**
     * Result of the job with the URL of what was uploaded.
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

    public boolean isError() {
        return error;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public String getMessage() {
        return message;
    }

    public String getJobTag() {
        return jobTag;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public List<String> getContentPaths() {
        return contentPaths;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getUploadedSize() {
        return uploadedSize;
    }

    public String getUrl() {
        return url;
    }

    public SubmissionState getSubmissionState() {
        return submissionState;
    }

    public SubmitContentType getContentType() {
        return contentType;
    }
}
