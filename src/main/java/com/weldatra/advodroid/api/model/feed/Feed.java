package com.weldatra.advodroid.api.model.feed;

/**
 * A submitted item as the feed shows it, parsed with Gson from the API's JSON.
 */
public class Feed {
    private String id;
    private boolean commentable;
    private boolean translatable;
    private boolean requiresAcknowledgement;
    private Attributes attributes;

    public String getId() {
        return id;
    }

    public boolean getCommentable() {
        return commentable;
    }

    public boolean isTranslatable() {
        return translatable;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /** For items whose readers are asked to acknowledge them. */
    public boolean showAcknowledgeButton() {
        return requiresAcknowledgement;
    }
}
