package com.weldatra.advodroid.api.services;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonArray;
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
 * Content goes to the program of the ConfigurationReader, in its session:
 * <pre>
 *   POST v2 notes | links | articles    a note, link or article
 *   POST v2 submissions                 content of any type (the type is in the body)
 *   POST v2 link_posts                  a post made of links (e.g. uploaded images)
 *   PUT  v2 submissions/{id}/publication_state
 *   GET  v2 link_previews?url=...
 * </pre>
 * The body is the model as JSON: type, program, title, description, content, channelIds,
 * publicationState (and links for link posts).
 */
public final class ApiManagers {
    private ApiManagers() {
    }

    public static ApiRequest<NetworkResponse> submitNote(SubmitContentModel model, ServiceInfo serviceInfo,
                                                         ConfigurationReader configurationReader,
                                                         Response.Listener<NetworkResponse> listener,
                                                         ApiErrorListener errorListener) {
        return post(serviceInfo.mV2ApiPath + "notes", contentBody(model, configurationReader), NetworkResponse.class,
                configurationReader, listener, errorListener, serviceInfo);
    }

    public static ApiRequest<NetworkResponse> submitLink(SubmitContentModel model, ServiceInfo serviceInfo,
                                                         ConfigurationReader configurationReader,
                                                         Response.Listener<NetworkResponse> listener,
                                                         ApiErrorListener errorListener) {
        return post(serviceInfo.mV2ApiPath + "links", contentBody(model, configurationReader), NetworkResponse.class,
                configurationReader, listener, errorListener, serviceInfo);
    }

    public static ApiRequest<NetworkResponse> submitArticle(SubmitContentModel model, ServiceInfo serviceInfo,
                                                            ConfigurationReader configurationReader,
                                                            Response.Listener<NetworkResponse> listener,
                                                            ApiErrorListener errorListener) {
        return submitArticleAs(model, serviceInfo, configurationReader, NetworkResponse.class, listener, errorListener);
    }

    public static ApiRequest<NetworkResponse> buildLinkRequest(SubmitContentModel model, ServiceInfo serviceInfo,
                                                               ConfigurationReader configurationReader, String linkUrl,
                                                               Response.Listener<NetworkResponse> listener,
                                                               ApiErrorListener errorListener) {
        return buildLinkRequests(model, serviceInfo, configurationReader, Collections.singletonList(linkUrl),
                listener, errorListener);
    }

    public static ApiRequest<NetworkResponse> buildLinkRequests(SubmitContentModel model, ServiceInfo serviceInfo,
                                                                ConfigurationReader configurationReader,
                                                                List<String> linkUrls,
                                                                Response.Listener<NetworkResponse> listener,
                                                                ApiErrorListener errorListener) {
        JsonObject body = contentBody(model, configurationReader);
        JsonArray links = new JsonArray();
        for (String link : linkUrls) {
            links.add(link);
        }
        body.add("links", links);
        return post(serviceInfo.mV2ApiPath + "link_posts", body, NetworkResponse.class,
                configurationReader, listener, errorListener, serviceInfo);
    }

    public static <T> ApiRequest<T> submitArticleAs(SubmitContentModel model, ServiceInfo serviceInfo,
                                                    ConfigurationReader configurationReader, Class<T> classType,
                                                    Response.Listener<T> listener, ApiErrorListener errorListener) {
        return post(serviceInfo.mV2ApiPath + "articles", contentBody(model, configurationReader), classType,
                configurationReader, listener, errorListener, serviceInfo);
    }

    public static <T> ApiRequest<T> submitGenericContentAs(SubmitContentModel model, ServiceInfo serviceInfo,
                                                           ConfigurationReader configurationReader, Class<T> classType,
                                                           Response.Listener<T> listener,
                                                           ApiErrorListener errorListener) {
        return post(serviceInfo.mV2ApiPath + "submissions", contentBody(model, configurationReader), classType,
                configurationReader, listener, errorListener, serviceInfo);
    }

    public static ApiRequest<NetworkResponse> sendPublicationStateUpdate(String id, String publicationState,
                                                                         ServiceInfo serviceInfo,
                                                                         ConfigurationReader configurationReader,
                                                                         Response.Listener<NetworkResponse> listener,
                                                                         ApiErrorListener errorListener) {
        JsonObject body = new JsonObject();
        body.addProperty("publicationState", publicationState);
        String url = serviceInfo.mV2ApiPath + "submissions/" + Uri.encode(id)
                + "/publication_state";
        return new ApiRequest.Builder<NetworkResponse>(url, Request.Method.PUT)
                .setBody(JsonUtil.toJson(body))
                .setResponseClass(NetworkResponse.class)
                .setSessionId(configurationReader.getSessionId())
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setApiPath(serviceInfo.mV2ApiPath)
                .execute();
    }

    public static ApiRequest<LinkPreviewResponse> requestLinkPreview(String url,
                                                                     Response.Listener<LinkPreviewResponse> listener,
                                                                     ApiErrorListener errorListener,
                                                                     ServiceInfo serviceInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        String requestUrl = WebUtils.appendParamsToUrl(serviceInfo.mV2ApiPath + "link_previews", params);
        ApiRequest<LinkPreviewResponse> request = new ApiRequest.Builder<LinkPreviewResponse>(requestUrl, Request.Method.GET)
                .setResponseClass(LinkPreviewResponse.class)
                .setSessionId(StateManager.getSessionId(WeldaTraApplication.getInstance()))
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setApiPath(serviceInfo.mV2ApiPath)
                .build();
        // A preview is fetched fresh: the URL it stands for may have changed since the last one.
        request.setShouldCache(false);
        return request.execute();
    }

    private static <T> ApiRequest<T> post(String url, JsonObject body, Class<T> responseClass,
                                          ConfigurationReader configurationReader, Response.Listener<T> listener,
                                          ApiErrorListener errorListener, ServiceInfo serviceInfo) {
        return new ApiRequest.Builder<T>(url, Request.Method.POST)
                .setBody(JsonUtil.toJson(body))
                .setResponseClass(responseClass)
                .setSessionId(configurationReader.getSessionId())
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setApiPath(serviceInfo.mV2ApiPath)
                .execute();
    }

    private static JsonObject contentBody(SubmitContentModel model, ConfigurationReader configurationReader) {
        JsonObject body = new JsonObject();
        body.addProperty("type", model.getContentType() != null ? model.getContentType().getValue() : null);
        body.addProperty("program", configurationReader.getProgramId());
        body.addProperty("title", model.getTitle());
        body.addProperty("description", model.getDescription());
        body.addProperty("content", model.getContent());
        JsonArray channelIds = new JsonArray();
        if (model.getChannelIds() != null) {
            for (String channelId : model.getChannelIds()) {
                channelIds.add(channelId);
            }
        }
        body.add("channelIds", channelIds);
        body.addProperty("publicationState", model.getPublicationState());
        return body;
    }
}
