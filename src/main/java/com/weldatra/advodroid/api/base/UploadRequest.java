package com.weldatra.advodroid.api.base;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.weldatra.advodroid.api.network.ProgressRequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Sends a file as the raw request body, telling the progress listener the bytes written, and hands
 * back the NetworkResponse. Unless the caller sets another policy, an upload waits 30 s, once.
 */
public class UploadRequest extends ApiRequest<NetworkResponse> {
    private final ProgressRequestBody mRequestBody;

    public UploadRequest(int method, String url, File file, ProgressRequestBody.ProgressListener progressListener,
                         Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, null, NetworkResponse.class, null, null, listener, errorListener, null, null);
        mRequestBody = new ProgressRequestBody(file, progressListener);
        setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
    }

    @Override
    public String getBodyContentType() {
        return mRequestBody.contentType();
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            mRequestBody.writeTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
