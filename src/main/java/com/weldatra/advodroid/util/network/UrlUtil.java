package com.weldatra.advodroid.util.network;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

/**
 * URL encoding helpers for text that the server sends encoded.
 */
public final class UrlUtil {
    private UrlUtil() {
    }

    /**
     * Decodes URL-encoded UTF-8 text ("a%20b+c" gives "a b c"). Text that is not valid URL encoding
     * is logged under the caller's tag and returned as it is.
     */
    public static String decode(String text, String tag) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            Timber.tag(tag).w(e, "Could not decode %s", text);
            return text;
        }
    }
}
