package com.weldatra.advodroid.model;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

/**
 * The stored row of an upload job: the content it submits, the links uploaded so far and its
 * status (both null until set), under the job's tag, with the content type's value ("image",
 * "article").
 */
public class UploadContentJobModel {
    private final SubmitContentModel submitContentModel;
    private final String uploadedLinks;
    private final String status;
    private final String jobTag;
    private final String contentType;

    public UploadContentJobModel(SubmitContentModel submitContentModel, String uploadedLinks, String status,
                                 String jobTag, String contentType) {
        this.submitContentModel = submitContentModel;
        this.uploadedLinks = uploadedLinks;
        this.status = status;
        this.jobTag = jobTag;
        this.contentType = contentType;
    }

    public SubmitContentModel getSubmitContentModel() {
        return submitContentModel;
    }

    public String getUploadedLinks() {
        return uploadedLinks;
    }

    public String getStatus() {
        return status;
    }

    public String getJobTag() {
        return jobTag;
    }

    public String getContentType() {
        return contentType;
    }
}
