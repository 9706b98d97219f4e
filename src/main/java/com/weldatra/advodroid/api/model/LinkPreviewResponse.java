package com.weldatra.advodroid.api.model;

/**
 * The preview of a link: the URL it stands for, its title, and the image to show (empty when the
 * link is not an image).
 */
public class LinkPreviewResponse {
    private String url;
    private String title;
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
