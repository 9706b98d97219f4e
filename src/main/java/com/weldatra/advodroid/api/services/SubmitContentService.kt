/*
 * Starts network requests for submitting content and for the uploads, publication-state changes,
 * link previews and submission lookups around it. Most methods pass the mServiceInfo set during
 * construction to ApiManagers helpers. The others build requests directly: UploadRequest PUTs for
 * files, an ApiRequest.Builder POST for link previews and a lifecycle-bound GET for one
 * submission. Results come back only through the listener and error listener each caller supplies.
 * The upload methods and the link-request builders return their request objects to the caller.
 */
package com.weldatra.advodroid.api.services

import androidx.lifecycle.LifecycleOwner
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.JsonObject
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiRequest
import com.weldatra.advodroid.api.base.BaseService
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest
import com.weldatra.advodroid.api.base.ServiceInfo
import com.weldatra.advodroid.api.base.UploadRequest
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.network.ProgressRequestBody
import com.weldatra.advodroid.api.services.ApiManagers.buildLinkRequest
import com.weldatra.advodroid.api.services.ApiManagers.buildLinkRequests
import com.weldatra.advodroid.api.services.ApiManagers.requestLinkPreview
import com.weldatra.advodroid.api.services.ApiManagers.sendPublicationStateUpdate
import com.weldatra.advodroid.api.services.ApiManagers.submitArticle
import com.weldatra.advodroid.api.services.ApiManagers.submitArticleAs
import com.weldatra.advodroid.api.services.ApiManagers.submitGenericContentAs
import com.weldatra.advodroid.api.services.ApiManagers.submitLink
import com.weldatra.advodroid.api.services.ApiManagers.submitNote
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.network.WebUtils
import java.io.File

/*
 * Service for submitting content (note, link, article) and the related
 * upload, publication state, link preview and submission requests.
 */
class SubmitContentService(serviceInfo: ServiceInfo) : BaseService() {

    /**
     * Runs at construction, so mServiceInfo is set before any method below reads it.
     */
    init {
        setServiceInfo(serviceInfo)
    }


    fun submitContent(configurationReader: ConfigurationReader,
                      model: SubmitContentModel,
                      listener: Response.Listener<NetworkResponse>,
                      errorListener: ApiErrorListener) {
        val submitContentType = model.contentType
        // A null contentType skips the when block and goes straight to the exception below.
        if (submitContentType != null) {
            when (submitContentType) {
                SubmitContentType.NOTE -> {
                    submitNote(model, mServiceInfo, configurationReader, listener, errorListener)
                    return
                }
                SubmitContentType.LINK -> {
                    submitLink(model, mServiceInfo, configurationReader, listener, errorListener)
                    return
                }
                SubmitContentType.ARTICLE -> {
                    submitArticle(model, mServiceInfo, configurationReader, listener, errorListener)
                    return
                }
                else -> {
                }
            }
        }
        // Reached for a null type or for any type other than NOTE, LINK or ARTICLE, because each
        // handled branch returns first.
        throw UnsupportedOperationException(String.format("Unsupported submit content type - %s", model.contentType))
    }

    fun uploadFileWithRetry(url: String, file: File, progressListener: ProgressRequestBody.ProgressListener, listener: Response.Listener<NetworkResponse>, errorListener: Response.ErrorListener): Request<*> {
        // The timeout is 60000 ms, that is 60 seconds, for the first attempt. Volley's
        // DefaultRetryPolicy grows the timeout by the backoff multiplier on each retry, so with
        // the default values a retry waits 120 seconds.
        val timeout = 60000
        val retryPolicy = DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        val uploadFileRequest = UploadRequest(Request.Method.PUT, url, file, progressListener, listener, errorListener)
        // Turns off Volley caching of this PUT's response, so each upload goes to the network.
        uploadFileRequest.setShouldCache(false)
        uploadFileRequest.setRetryPolicy(retryPolicy)
        uploadFileRequest.execute()
        // Returns the request that was started, so the caller can keep it, for example to cancel
        // it.
        return uploadFileRequest
    }

    fun createLinkRequest(configurationReader: ConfigurationReader,
                          model: SubmitContentModel,
                          linkUrl: String,
                          listener: Response.Listener<NetworkResponse>,
                          errorListener: ApiErrorListener): ApiRequest<*> {
        // Builds a request for a single link URL and returns it to the caller. It does not start
        // the request here.
        return buildLinkRequest(model, mServiceInfo, configurationReader, linkUrl, listener, errorListener)
    }

    fun createLinkRequests(configurationReader: ConfigurationReader,
                           model: SubmitContentModel,
                           linkUrl: List<String>,
                           listener: Response.Listener<NetworkResponse>,
                           errorListener: ApiErrorListener): ApiRequest<*> {
        // Same as createLinkRequest but for a list of URLs, which go to buildLinkRequests
        // together.
        return buildLinkRequests(model, mServiceInfo, configurationReader, linkUrl, listener, errorListener)
    }


    fun <T> submitContentAs(configurationReader: ConfigurationReader,
                            model: SubmitContentModel,
                            classType: Class<T>?,
                            listener: Response.Listener<T>,
                            errorListener: ApiErrorListener) {
        // ARTICLE goes to submitArticleAs. Every other type, null included, goes to
        // submitGenericContentAs. The parameter is nullable, but both branches force classType
        // with !!, so a null classType throws NullPointerException.
        if (model.contentType == SubmitContentType.ARTICLE) {
            submitArticleAs(model, mServiceInfo, configurationReader, classType!!, listener, errorListener)
        }
        else
            submitGenericContentAs(model, mServiceInfo, configurationReader, classType!!, listener, errorListener)

    }

    /**
     * Same as uploadFileWithRetry but sets no retry policy, so the request keeps whatever policy
     * it already has.
     */
    fun uploadFile(url: String, file: File, progressListener: ProgressRequestBody.ProgressListener, listener: Response.Listener<NetworkResponse>, errorListener: Response.ErrorListener): Request<*> {
        val uploadFileRequest = UploadRequest(Request.Method.PUT, url, file, progressListener, listener, errorListener)
        uploadFileRequest.setShouldCache(false)
        uploadFileRequest.execute()
        return uploadFileRequest
    }

    fun updatePublicationState(contentId: String,
                               publicationState: String,
                               configurationReader: ConfigurationReader,
                               listener: Response.Listener<NetworkResponse>,
                               errorListener: ApiErrorListener) {
        // Sends the content id and state string as they are. Building the request is left to
        // sendPublicationStateUpdate with this service's mServiceInfo.
        sendPublicationStateUpdate(contentId, publicationState, mServiceInfo, configurationReader, listener, errorListener)
    }

    fun fetchLinkPreview(
            publicUrl: String,
            listener: Response.Listener<LinkPreviewResponse>,
            errorListener: ApiErrorListener
    ): ApiRequest<LinkPreviewResponse>? {
        // The return type is nullable, so callers must handle getting no request back.
        return requestLinkPreview(publicUrl, listener, errorListener, mServiceInfo)
    }


    /**
     * Makes request to submit a link preview.
     */
    fun postLinkPreview(sessionId: String,
                        program: String,
                        previewUrl: String,
                        listener: Response.Listener<LinkPreviewResponse>,
                        errorListener: ApiErrorListener) {
        // The endpoint is mV2ApiPath plus "link_previews". The cache key adds "programs" to it, so
        // a path P gives the URL P + "link_previews" and the key P + "link_previewsprograms".
        val v2Url = mServiceInfo.mV2ApiPath + "link_previews"
        val cacheKey = v2Url + "programs"
        // The POST body is a JSON object with the two string fields "url" and "program".
        val jsonObject = JsonObject()
        jsonObject.addProperty("url", previewUrl)
        jsonObject.addProperty("program", program)
        // The request is started here and nothing is returned, so the caller cannot hold or cancel
        // it. The response arrives only through the listener as a LinkPreviewResponse.
        ApiRequest.Builder<LinkPreviewResponse>(v2Url, Request.Method.POST)
                .setBody(JsonUtil.toJson(jsonObject))
                .setResponseClass(LinkPreviewResponse::class.java)
                .setSessionId(sessionId)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setCacheKey(cacheKey)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .execute()
    }


    fun getSubmission(
            lifecycleOwner: LifecycleOwner,
            feedItemId: String,
            listener: Response.Listener<Feed>,
            errorListener: ApiErrorListener) {
        // The program id and session id come from StateManager, read through the application
        // instance, not from the caller.
        val programId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance())
        val sessionId = StateManager.getSessionId(WeldaTraApplication.getInstance())
        val map = java.util.HashMap<String, String>()
        map["program"] = programId
        val requestUrl = mServiceInfo.mV2ApiPath + "submissions/" + feedItemId
        // Adds program as a query parameter to the submissions/{feedItemId} URL.
        val urlWithQueryParams = WebUtils.appendParamsToUrl(requestUrl, map)
        val feedInfoRequest = LifeCycleAwareApiRequest(
                lifecycleOwner,
                urlWithQueryParams,
                null,
                Feed::class.java,
                JsonUtil.getGson(),
                sessionId,
                listener,
                errorListener,
                Request.Method.GET,
                urlWithQueryParams + programId,
                mServiceInfo.mV2ApiPath
        )
        // Caching is turned off, so the cache key above is not used to serve this GET from
        // Volley's cache.
        feedInfoRequest.setShouldCache(false)
        feedInfoRequest.execute()
    }
}
