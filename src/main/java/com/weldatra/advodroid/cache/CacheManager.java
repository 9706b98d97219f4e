package com.weldatra.advodroid.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** App cache in SharedPreferences: the channels' display names, by channel id. */
public class CacheManager {
    private final SharedPreferences mPreferences;

    public CacheManager(Context context) {
        mPreferences = context.getSharedPreferences("weldatra_cache", Context.MODE_PRIVATE);
    }

    public void setChannelName(String channelId, String channelName) {
        mPreferences.edit().putString("channel_name_" + channelId, channelName).apply();
    }

    /** The cached name, or the id itself when no name is cached. */
    public String getChannelName(String channelId) {
        return mPreferences.getString("channel_name_" + channelId, channelId);
    }
}
