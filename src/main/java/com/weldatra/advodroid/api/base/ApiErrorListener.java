package com.weldatra.advodroid.api.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import timber.log.Timber;

/**
 * Error listener of the API requests. It logs the failure (with the HTTP status when the server
 * answered); callers override onErrorResponse, call super, and handle the error themselves.
 */
public class ApiErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        int statusCode = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        Timber.e(error, "API request failed, status %d", statusCode);
    }
}
