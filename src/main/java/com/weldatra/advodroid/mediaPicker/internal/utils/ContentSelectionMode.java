package com.weldatra.advodroid.mediaPicker.internal.utils;

/**
 * How many items the picker lets the user choose: one, or several.
 */
public enum ContentSelectionMode {
    SINGLE,
    MULTI
}
