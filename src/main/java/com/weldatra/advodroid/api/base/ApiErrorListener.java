package com.weldatra.advodroid.api.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import timber.log.Timber;

/**
 * Error listener of the API requests: logs the failure; callers override onErrorResponse, call
 * super, and handle the error themselves.
 */
public class ApiErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Timber.e(error, "API request failed");
    }
}
