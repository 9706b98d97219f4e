package com.weldatra.advodroid.util.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * URL helpers for the API requests.
 */
public final class WebUtils {
    private WebUtils() {
    }

    /**
     * Appends the parameters as a URL-encoded query, after "?" or, when the URL already has a
     * query, after "&". A null value is sent as an empty one. E.g. ("http://h/a", {program=7 1})
     * gives "http://h/a?program=7+1".
     */
    public static String appendParamsToUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(separator)
                    .append(encode(entry.getKey()))
                    .append('=')
                    .append(encode(entry.getValue() == null ? "" : entry.getValue()));
            separator = '&';
        }
        return builder.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
