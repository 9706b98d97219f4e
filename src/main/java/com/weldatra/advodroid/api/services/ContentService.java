/*
 * Asks the version-1 API for upload slots for a batch of files, sending the current program and
 * session from StateManager.
 */
package com.weldatra.advodroid.api.services;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse;

import java.util.List;

/**
 * Content calls of the API: where to upload files to.
 */
public class ContentService extends BaseService {

    public ContentService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /** Asks for one upload slot per file, named by the path's last segment, in the order of the paths. */
    public ApiRequest<ImageUploadUrlResponse> getImageUploadUrls(List<String> paths,
            Response.Listener<ImageUploadUrlResponse> listener, ApiErrorListener errorListener) {
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        JsonArray fileNames = new JsonArray();
        for (String path : paths) {
            // The name is what follows the last '/', e.g. "/a/b/photo.jpg" gives "photo.jpg"; a
            // path without '/' is sent whole, since lastIndexOf gives -1.
            fileNames.add(path.substring(path.lastIndexOf('/') + 1));
        }
        JsonObject body = new JsonObject();
        body.addProperty("program", StateManager.getCurrentProgramId(app));
        body.add("fileNames", fileNames);
        // Built by ApiManagers.send and executed here, so the returned request is already queued
        // and can only be cancelled.
        return ApiManagers.send(Request.Method.POST, mServiceInfo.mV1ApiPath + "uploads", body,
                ImageUploadUrlResponse.class, StateManager.getSessionId(app), listener, errorListener).execute();
    }
}
