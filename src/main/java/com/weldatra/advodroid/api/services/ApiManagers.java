/*
 * Builds the app's submission and preview calls and puts each on the queue at once. The public
 * methods give submit or send a URL under the version-2 API path, a JSON body from contentBody and
 * the ConfigurationReader's session. send only builds the ApiRequest, so each caller runs execute
 * itself, and the returned requests can still be cancelled.
 */
package com.weldatra.advodroid.api.services;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.network.WebUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The submission calls of the API, each sent at once and returned so that it can be cancelled.
 * Content goes to the ConfigurationReader's program, in its session.
 */
public final class ApiManagers {
    private ApiManagers() {
    }

    public static ApiRequest<NetworkResponse> submitNote(SubmitContentModel model, ServiceInfo serviceInfo,
            ConfigurationReader configurationReader, Response.Listener<NetworkResponse> listener,
            ApiErrorListener errorListener) {
        // Notes, links and articles differ only in the endpoint; all three hand back the raw
        // NetworkResponse.
        return submit("notes", model, serviceInfo, configurationReader, NetworkResponse.class, listener, errorListener);
    }

    public static ApiRequest<NetworkResponse> submitLink(SubmitContentModel model, ServiceInfo serviceInfo,
            ConfigurationReader configurationReader, Response.Listener<NetworkResponse> listener,
            ApiErrorListener errorListener) {
        return submit("links", model, serviceInfo, configurationReader, NetworkResponse.class, listener, errorListener);
    }

    public static ApiRequest<NetworkResponse> submitArticle(SubmitContentModel model, ServiceInfo serviceInfo,
            ConfigurationReader configurationReader, Response.Listener<NetworkResponse> listener,
            ApiErrorListener errorListener) {
        return submit("articles", model, serviceInfo, configurationReader, NetworkResponse.class, listener, errorListener);
    }

    public static ApiRequest<NetworkResponse> buildLinkRequest(SubmitContentModel model, ServiceInfo serviceInfo,
            ConfigurationReader configurationReader, String linkUrl, Response.Listener<NetworkResponse> listener,
            ApiErrorListener errorListener) {
        // A single link is sent as a one-element "links" list through the same call.
        return buildLinkRequests(model, serviceInfo, configurationReader, Collections.singletonList(linkUrl),
                listener, errorListener);
    }

    public static ApiRequest<NetworkResponse> buildLinkRequests(SubmitContentModel model, ServiceInfo serviceInfo,
            ConfigurationReader configurationReader, List<String> linkUrls,
            Response.Listener<NetworkResponse> listener, ApiErrorListener errorListener) {
        JsonObject body = contentBody(model, configurationReader);
        // The URL list is added next to the content fields, as a JSON array.
        body.add("links", JsonUtil.getGson().toJsonTree(linkUrls));
        return send(Request.Method.POST, serviceInfo.mV2ApiPath + "link_posts", body, NetworkResponse.class,
                configurationReader.getSessionId(), listener, errorListener).execute();
    }

    public static <T> ApiRequest<T> submitArticleAs(SubmitContentModel model, ServiceInfo serviceInfo,
            ConfigurationReader configurationReader, Class<T> classType, Response.Listener<T> listener,
            ApiErrorListener errorListener) {
        // Same articles endpoint as submitArticle, but the answer is parsed into the caller's
        // class.
        return submit("articles", model, serviceInfo, configurationReader, classType, listener, errorListener);
    }

    public static <T> ApiRequest<T> submitGenericContentAs(SubmitContentModel model, ServiceInfo serviceInfo,
            ConfigurationReader configurationReader, Class<T> classType, Response.Listener<T> listener,
            ApiErrorListener errorListener) {
        // Goes to the generic submissions endpoint, with the answer parsed into the caller's
        // class.
        return submit("submissions", model, serviceInfo, configurationReader, classType, listener, errorListener);
    }

    public static ApiRequest<NetworkResponse> sendPublicationStateUpdate(String id, String publicationState,
            ServiceInfo serviceInfo, ConfigurationReader configurationReader,
            Response.Listener<NetworkResponse> listener, ApiErrorListener errorListener) {
        JsonObject body = new JsonObject();
        body.addProperty("publicationState", publicationState);
        // PUT with only the new state in the body; the id is URI-encoded so it stays one path
        // segment, e.g. "a/b" becomes "a%2Fb".
        return send(Request.Method.PUT, serviceInfo.mV2ApiPath + "submissions/" + Uri.encode(id) + "/publication_state",
                body, NetworkResponse.class, configurationReader.getSessionId(), listener, errorListener).execute();
    }

    public static ApiRequest<LinkPreviewResponse> requestLinkPreview(String url,
            Response.Listener<LinkPreviewResponse> listener, ApiErrorListener errorListener, ServiceInfo serviceInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        // Unlike the submissions, the session here comes from StateManager, and the link goes in
        // as the "url" query parameter.
        ApiRequest<LinkPreviewResponse> request = send(Request.Method.GET,
                WebUtils.appendParamsToUrl(serviceInfo.mV2ApiPath + "link_previews", params), null,
                LinkPreviewResponse.class, StateManager.getSessionId(WeldaTraApplication.getInstance()), listener,
                errorListener);
        // Fetched fresh: what the URL stands for may have changed since the last preview.
        request.setShouldCache(false);
        // Caching has to be off before execute adds the request to the queue; the GET still keeps
        // its one retry.
        return request.execute();
    }

    private static <T> ApiRequest<T> submit(String endpoint, SubmitContentModel model, ServiceInfo serviceInfo,
            ConfigurationReader configurationReader, Class<T> responseClass, Response.Listener<T> listener,
            ApiErrorListener errorListener) {
        // Every submission is a POST of the model's body to the version-2 path plus the endpoint
        // name.
        return send(Request.Method.POST, serviceInfo.mV2ApiPath + endpoint, contentBody(model, configurationReader),
                responseClass, configurationReader.getSessionId(), listener, errorListener).execute();
    }

    static <T> ApiRequest<T> send(int method, String url, JsonObject body, Class<T> responseClass,
            String sessionId, Response.Listener<T> listener, ApiErrorListener errorListener) {
        // A null body becomes no body at all; no cache key or API path is set, so the URL must
        // already be complete.
        return new ApiRequest.Builder<T>(url, method)
                .setBody(body != null ? JsonUtil.toJson(body) : null)
                .setResponseClass(responseClass)
                .setSessionId(sessionId)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .build();
    }

    /** The model's fields as JSON, with the type as its API value and the program added. */
    private static JsonObject contentBody(SubmitContentModel model, ConfigurationReader configurationReader) {
        // A null model makes toJsonTree return JsonNull, whose getAsJsonObject throws.
        JsonObject body = JsonUtil.getGson().toJsonTree(model).getAsJsonObject();
        // addProperty replaces any model field of the same name, so "type" and "program" always
        // carry these values; a model without a content type gets a null type.
        body.addProperty("type", model.getContentType() != null ? model.getContentType().getValue() : null);
        body.addProperty("program", configurationReader.getProgramId());
        return body;
    }
}
