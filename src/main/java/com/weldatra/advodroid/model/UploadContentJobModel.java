package com.weldatra.advodroid.model;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

/**
 * The stored row of an upload job under its tag: the content it submits, the links uploaded so far,
 * its status and the content type's value.
 */
public class UploadContentJobModel {
    public final SubmitContentModel submitContentModel;
    public final String uploadedLinks;
    public final String status;
    public final String jobTag;
    public final String contentType;

    public UploadContentJobModel(SubmitContentModel submitContentModel, String uploadedLinks, String status,
                                 String jobTag, String contentType) {
        this.submitContentModel = submitContentModel;
        this.uploadedLinks = uploadedLinks;
        this.status = status;
        this.jobTag = jobTag;
        this.contentType = contentType;
    }
}
