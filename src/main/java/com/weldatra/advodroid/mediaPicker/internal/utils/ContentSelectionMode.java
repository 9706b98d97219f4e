package com.weldatra.advodroid.mediaPicker.internal.utils;

// One image, or several.
public enum ContentSelectionMode {
    SINGLE,
    MULTI
}
