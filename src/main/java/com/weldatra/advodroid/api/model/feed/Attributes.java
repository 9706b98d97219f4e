package com.weldatra.advodroid.api.model.feed;

/**
 * Display attributes of a feed item: its publication state (e.g. "published", "draft") and the
 * border colour ("#RRGGBB") its card is drawn with.
 */
public class Attributes {
    private String publicationState;
    private String borderColor;

    public String getPublicationState() {
        return publicationState;
    }

    public String getBorderColor() {
        return borderColor;
    }
}
