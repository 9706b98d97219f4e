package com.weldatra.advodroid.api.model.feed;

/**
 * Display attributes of a feed item: its publication state and its card's border colour ("#RRGGBB").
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
