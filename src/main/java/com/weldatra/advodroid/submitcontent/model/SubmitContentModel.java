/*
 * A submission built once through the constructor with channel ids, type, text fields, flags and
 * publication state; only the selected file paths can change afterward. Because it is
 * Serializable, every field must serialize too. The list fields are typed as interfaces, so the
 * lists passed in must be serializable ones such as ArrayList.
 */
package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One piece of content to submit: where it goes (channels), what it is, its text, and for image posts
 * the local paths of the selected files, in upload order. Serializable: upload jobs store it in their row.
 */
public class SubmitContentModel implements Serializable {
    private final List<String> channelIds;
    /**
     * Enums serialize by constant name, so renaming a constant makes rows stored under the old
     * name unreadable.
     */
    private final SubmitContentType contentType;
    private final String title;
    private final String description;
    private final String content;
    private final String linkUrl;
    private final String imageUrl;
    private final String thumbnailUrl;
    private final boolean pinned;
    private final boolean requiresAcknowledgement;
    private final boolean commentsDisabled;
    private final String publicationState;

    /**
     * Public and mutable, starting empty; callers fill or replace it after construction.
     */
    public List<String> mSelectedContentPaths = new ArrayList<>();

    public SubmitContentModel(List<String> channelIds, SubmitContentType contentType, String title, String description,
                              String content, String linkUrl, String imageUrl, String thumbnailUrl, boolean pinned,
                              boolean requiresAcknowledgement, boolean commentsDisabled, String publicationState) {
        // The caller's list is kept, not copied, so later changes to it show through
        // getChannelIds.
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.content = content;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.pinned = pinned;
        this.requiresAcknowledgement = requiresAcknowledgement;
        this.commentsDisabled = commentsDisabled;
        this.publicationState = publicationState;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public SubmitContentType getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getPublicationState() {
        return publicationState;
    }
}
