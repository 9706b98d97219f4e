package com.weldatra.advodroid.submitcontent;

/** The kinds of content a user can submit, each with the value the API and the job rows use. */
public enum SubmitContentType {
    NOTE("note"),
    LINK("link"),
    ARTICLE("article"),
    IMAGE("image");

    private final String mValue;

    SubmitContentType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
