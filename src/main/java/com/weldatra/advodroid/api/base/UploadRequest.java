package com.weldatra.advodroid.api.base;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.network.ProgressRequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Sends a file as the raw request body (content type from the file name) and reports the bytes
 * written to the progress listener. The answer is handed back as the NetworkResponse. Unless the
 * caller sets another policy, an upload waits 30 s and is not repeated.
 */
public class UploadRequest extends Request<NetworkResponse> {
    private static final int UPLOAD_TIMEOUT_MS = 30000;

    private final ProgressRequestBody mRequestBody;
    private Response.Listener<NetworkResponse> mListener;

    public UploadRequest(int method, String url, File file, ProgressRequestBody.ProgressListener progressListener,
                         Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mRequestBody = new ProgressRequestBody(file, progressListener);
        mListener = listener;
        setRetryPolicy(new DefaultRetryPolicy(UPLOAD_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public String getBodyContentType() {
        return mRequestBody.contentType();
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(0, mRequestBody.contentLength()));
        try {
            mRequestBody.writeTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        Response.Listener<NetworkResponse> listener;
        synchronized (this) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (this) {
            mListener = null;
        }
    }

    /**
     * Adds the request to the app's queue.
     */
    public UploadRequest execute() {
        WeldaTraApplication.getInstance().getRequestQueue().add(this);
        return this;
    }
}
