package com.weldatra.advodroid.api.model;

import java.util.List;

/**
 * The upload slots asked for, one per file, in the order of the files.
 */
public class ImageUploadUrlResponse {
    private List<ImageUploadUrls> urls;

    public List<ImageUploadUrls> getUrls() {
        return urls;
    }
}
