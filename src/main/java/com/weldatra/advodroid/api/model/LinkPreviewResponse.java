package com.weldatra.advodroid.api.model;

/**
 * The preview of a link, as the API computed it for the URL.
 */
public class LinkPreviewResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
