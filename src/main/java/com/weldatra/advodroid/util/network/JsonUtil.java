package com.weldatra.advodroid.util.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The app's one Gson, for request bodies and API answers.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(JsonObject jsonObject) {
        return GSON.toJson(jsonObject);
    }
}
