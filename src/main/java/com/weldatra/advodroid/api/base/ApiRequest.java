/*
 * Wraps a Volley request for the JSON API: the constructor fixes the final URL, the caching and
 * the retry policy. Volley then calls getHeaders, getBody and parseNetworkResponse, and
 * deliverResponse passes the parsed object to the listener. The Builder collects the optional
 * parts and builds with the shared Gson, and execute puts the request on the application's queue,
 * which needs the Application created first.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * A JSON request to the API, with the session in the X-Session-Id header; the answer is parsed with
 * Gson into the response class (NetworkResponse: the raw answer). A relative URL is under the API
 * path. Only GETs are cached and retried, so a submission is never skipped or sent twice.
 */
public class ApiRequest<T> extends Request<T> {
    private final String mBody;
    private final Class<T> mResponseClass;
    private final Gson mGson;
    private final String mSessionId;
    private final String mCacheKey;
    private final Response.Listener<T> mListener;

    public ApiRequest(int method, String url, String body, Class<T> responseClass, Gson gson, String sessionId,
                      Response.Listener<T> listener, Response.ErrorListener errorListener,
                      String cacheKey, String apiPath) {
        // A URL starting with "http" is kept as is, and so is any URL when no API path is given;
        // otherwise the path is prefixed, e.g. path "P/" and url "notes" give "P/notes".
        super(method, url.startsWith("http") || apiPath == null ? url : apiPath + url, errorListener);
        mBody = body;
        mResponseClass = responseClass;
        mGson = gson;
        mSessionId = sessionId;
        mListener = listener;
        mCacheKey = cacheKey;
        setShouldCache(method == Method.GET);
        // Each attempt times out after 15000 ms; GETs get one retry and other methods none.
        setRetryPolicy(new DefaultRetryPolicy(15000, method == Method.GET ? 1 : 0, 1f));
    }

    @Override
    public String getCacheKey() {
        // A caller-set key replaces Volley's default one for the cache lookup and store.
        return mCacheKey != null ? mCacheKey : super.getCacheKey();
    }

    @Override
    public Map<String, String> getHeaders() {
        // Without a session, no headers are sent at all.
        return mSessionId == null ? Collections.emptyMap() : Collections.singletonMap("X-Session-Id", mSessionId);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // Encoded as UTF-8 to match the charset declared in the content type; a null body sends
        // nothing.
        return mBody == null ? null : mBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // A NetworkResponse class skips parsing and passes the raw answer on; any other class
            // is filled by Gson from the body read as UTF-8.
            T parsed = mResponseClass == NetworkResponse.class ? (T) response
                    : mGson.fromJson(new String(response.data, StandardCharsets.UTF_8), mResponseClass);
            // The answer's cache headers decide how long a cached GET stays valid.
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            // Malformed JSON or a type mismatch reaches the error listener as a ParseError rather
            // than escaping from the network thread.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    /** Adds the request to the app's queue. */
    public ApiRequest<T> execute() {
        // Goes through the static instance set in Application.onCreate; returning this lets the
        // caller cancel later.
        WeldaTraApplication.getInstance().getRequestQueue().add(this);
        return this;
    }

    public static class Builder<T> {
        private final String mUrl;
        private final int mMethod;
        private String mBody;
        private Class<T> mResponseClass;
        private String mSessionId;
        private Response.Listener<T> mListener;
        private ApiErrorListener mErrorListener;
        private String mCacheKey;
        private String mApiPath;

        public Builder(String url, int method) {
            mUrl = url;
            mMethod = method;
        }

        public Builder<T> setBody(String body) { mBody = body; return this; }
        public Builder<T> setResponseClass(Class<T> responseClass) { mResponseClass = responseClass; return this; }
        public Builder<T> setSessionId(String sessionId) { mSessionId = sessionId; return this; }
        public Builder<T> setResponseListener(Response.Listener<T> listener) { mListener = listener; return this; }
        public Builder<T> setErrorListener(ApiErrorListener errorListener) { mErrorListener = errorListener; return this; }
        public Builder<T> setCacheKey(String cacheKey) { mCacheKey = cacheKey; return this; }
        public Builder<T> setApiPath(String apiPath) { mApiPath = apiPath; return this; }

        public ApiRequest<T> build() {
            // Builder fields left unset stay null, e.g. no body, no session header and Volley's
            // own cache key.
            return new ApiRequest<>(mMethod, mUrl, mBody, mResponseClass, JsonUtil.getGson(), mSessionId,
                    mListener, mErrorListener, mCacheKey, mApiPath);
        }

        public ApiRequest<T> execute() {
            return build().execute();
        }
    }
}
