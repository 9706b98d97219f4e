package com.weldatra.advodroid.api.model.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * A submitted item as the feed shows it, parsed with Gson from the API's JSON.
 */
public class Feed {
    private String id;
    private String type;
    private String title;
    private String description;
    private String content;
    private List<String> links;
    private List<String> channelIds;
    private boolean commentable;
    private boolean translatable;
    private boolean requiresAcknowledgement;
    private Attributes attributes;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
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

    public List<String> getLinks() {
        return links != null ? links : new ArrayList<>();
    }

    public List<String> getChannelIds() {
        return channelIds != null ? channelIds : new ArrayList<>();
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

    /**
     * The acknowledge button is shown for items whose readers are asked to acknowledge them.
     */
    public boolean showAcknowledgeButton() {
        return requiresAcknowledgement;
    }
}
