package com.weldatra.advodroid.model;

import java.io.Serializable;

/**
 * A link in the article editor: the text it shows, its address, and whether it is an existing link
 * being edited (true) or a new one (false). Serializable so the link dialog keeps it in its
 * arguments.
 */
public class UrlLinkModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String url;
    public boolean editing;

    public UrlLinkModel(String title, String url, boolean editing) {
        this.title = title;
        this.url = url;
        this.editing = editing;
    }
}
