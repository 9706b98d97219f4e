package com.weldatra.advodroid.api.base;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request to the API. The body is sent as JSON, the session id goes in the
 * {@link #HEADER_SESSION_ID} header, and the answer is parsed with Gson into the response class;
 * when the response class is NetworkResponse the raw answer is handed back instead. Only GET
 * answers may be cached (under the cache key, when one is given), and only GETs are retried after
 * a timeout, so a submission is never sent twice.
 */
public class ApiRequest<T> extends Request<T> {
    public static final String HEADER_SESSION_ID = "X-Session-Id";
    private static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";
    private static final int TIMEOUT_MS = 15000;

    private final String mBody;
    private final Class<T> mResponseClass;
    private final Gson mGson;
    private final String mSessionId;
    private final String mCacheKey;
    private final String mApiPath;
    private Response.Listener<T> mListener;

    public ApiRequest(int method, String url, String body, Class<T> responseClass, Gson gson, String sessionId,
                      Response.Listener<T> listener, Response.ErrorListener errorListener,
                      String cacheKey, String apiPath) {
        super(method, resolveUrl(apiPath, url), errorListener);
        mBody = body;
        mResponseClass = responseClass;
        mGson = gson != null ? gson : JsonUtil.getGson();
        mSessionId = sessionId;
        mListener = listener;
        mCacheKey = cacheKey;
        mApiPath = apiPath;
        boolean get = method == Method.GET;
        setShouldCache(get);
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, get ? 1 : 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * A URL that is not absolute is taken as relative to the API path.
     */
    static String resolveUrl(String apiPath, String url) {
        if (apiPath == null || url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return apiPath + url;
    }

    public String getApiPath() {
        return mApiPath;
    }

    @Override
    public String getCacheKey() {
        return mCacheKey != null ? mCacheKey : super.getCacheKey();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        if (mSessionId != null && !mSessionId.isEmpty()) {
            headers.put(HEADER_SESSION_ID, mSessionId);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE_JSON;
    }

    @Override
    public byte[] getBody() {
        return mBody == null ? null : mBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        if (mResponseClass == null || mResponseClass == NetworkResponse.class) {
            return Response.success((T) response, HttpHeaderParser.parseCacheHeaders(response));
        }
        try {
            String json = new String(response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            T parsed = mGson.fromJson(json, mResponseClass);
            if (parsed == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonParseException | IllegalArgumentException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        Response.Listener<T> listener;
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
    public ApiRequest<T> execute() {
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

        public Builder<T> setBody(String body) {
            mBody = body;
            return this;
        }

        public Builder<T> setResponseClass(Class<T> responseClass) {
            mResponseClass = responseClass;
            return this;
        }

        public Builder<T> setSessionId(String sessionId) {
            mSessionId = sessionId;
            return this;
        }

        public Builder<T> setResponseListener(Response.Listener<T> listener) {
            mListener = listener;
            return this;
        }

        public Builder<T> setErrorListener(ApiErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public Builder<T> setCacheKey(String cacheKey) {
            mCacheKey = cacheKey;
            return this;
        }

        public Builder<T> setApiPath(String apiPath) {
            mApiPath = apiPath;
            return this;
        }

        public ApiRequest<T> build() {
            return new ApiRequest<>(mMethod, mUrl, mBody, mResponseClass, JsonUtil.getGson(), mSessionId,
                    mListener, mErrorListener, mCacheKey, mApiPath);
        }

        public ApiRequest<T> execute() {
            return build().execute();
        }
    }
}
