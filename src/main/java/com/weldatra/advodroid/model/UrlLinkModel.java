package com.weldatra.advodroid.model;

import java.io.Serializable;

// A link in the article editor; editing marks an existing link. Serializable for the dialog's arguments.
public class UrlLinkModel implements Serializable {
    public String title;
    public String url;
    public boolean editing;

    public UrlLinkModel(String title, String url, boolean editing) {
        this.title = title;
        this.url = url;
        this.editing = editing;
    }
}
