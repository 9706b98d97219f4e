package com.weldatra.advodroid.util.network;

import android.net.Uri;

import java.util.Map;

/**
 * URL helpers for the API requests.
 */
public final class WebUtils {

    /** Appends the parameters as an encoded query. */
    public static String appendParamsToUrl(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(separator).append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
            separator = '&';
        }
        return builder.toString();
    }
}
