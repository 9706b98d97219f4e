package com.weldatra.advodroid.api.base;

/**
 * An answer that reached the app but is not a success: the server's message and its HTTP status.
 */
public class ApiErrorResponse {
    private final String message;
    private final int statusCode;

    public ApiErrorResponse(String message, int statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return statusCode + " " + message;
    }
}
