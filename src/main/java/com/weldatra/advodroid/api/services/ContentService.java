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
import com.weldatra.advodroid.util.network.JsonUtil;

import java.util.List;

/**
 * Content calls of the API: where to upload files to.
 */
public class ContentService extends BaseService {

    public ContentService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Asks for one upload slot per file (POST v1 uploads with the files' names), in the order of
     * the paths. The answer holds, for each, the URL to PUT the file to and its public URL.
     */
    public ApiRequest<ImageUploadUrlResponse> getImageUploadUrls(List<String> paths,
                                                                 Response.Listener<ImageUploadUrlResponse> listener,
                                                                 ApiErrorListener errorListener) {
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        JsonArray fileNames = new JsonArray();
        for (String path : paths) {
            fileNames.add(fileName(path));
        }
        JsonObject body = new JsonObject();
        body.addProperty("program", StateManager.getCurrentProgramId(app));
        body.add("fileNames", fileNames);
        return new ApiRequest.Builder<ImageUploadUrlResponse>(mServiceInfo.mV1ApiPath + "uploads", Request.Method.POST)
                .setBody(JsonUtil.toJson(body))
                .setResponseClass(ImageUploadUrlResponse.class)
                .setSessionId(StateManager.getSessionId(app))
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setApiPath(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * The last segment of a file path or URI, without a query: "/sdcard/DCIM/a.jpg" gives "a.jpg".
     */
    private static String fileName(String path) {
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return name.isEmpty() ? "file" : name;
    }
}
