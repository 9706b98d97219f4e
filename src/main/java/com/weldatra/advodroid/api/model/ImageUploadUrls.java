package com.weldatra.advodroid.api.model;

/**
 * One upload slot: the URL to PUT the file to and the public URL that serves it afterwards.
 */
public class ImageUploadUrls {
    private String url;
    private String publicUrl;

    public String getUrl() {
        return url;
    }

    public String getPublicUrl() {
        return publicUrl;
    }
}
