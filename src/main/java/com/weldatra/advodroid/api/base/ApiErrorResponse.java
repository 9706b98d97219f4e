package com.weldatra.advodroid.api.base;

/**
 * An answer that reached the app but does not count as a success: the server's message and the
 * HTTP status code it came with.
 */
public class ApiErrorResponse {
    private final String message;
    private final int statusCode;

    public ApiErrorResponse(String message, int statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "ApiErrorResponse{statusCode=" + statusCode + ", message=" + message + "}";
    }
}
