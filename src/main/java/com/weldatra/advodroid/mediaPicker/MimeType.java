/*
 * Image formats the picker can be asked for; ofImage returns all five as a set.
 */
package com.weldatra.advodroid.mediaPicker;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
