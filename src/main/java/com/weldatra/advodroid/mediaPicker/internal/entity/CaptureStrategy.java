package com.weldatra.advodroid.mediaPicker.internal.entity;

// Where photos taken from the picker would go: public or private, FileProvider authority, directory.
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
