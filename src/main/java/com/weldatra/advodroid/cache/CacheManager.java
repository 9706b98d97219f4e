package com.weldatra.advodroid.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app cache kept in SharedPreferences: the display names of the channels, by channel id.
 */
public class CacheManager {
    private static final String PREFS_NAME = "weldatra_cache";
    private static final String KEY_CHANNEL_NAME = "channel_name_";

    private final SharedPreferences mPreferences;

    public CacheManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setChannelName(String channelId, String channelName) {
        mPreferences.edit().putString(KEY_CHANNEL_NAME + channelId, channelName).apply();
    }

    /**
     * The cached name of the channel, or the channel id itself when no name is cached, so a
     * message listing channels always has something to show.
     */
    public String getChannelName(String channelId) {
        return mPreferences.getString(KEY_CHANNEL_NAME + channelId, channelId);
    }
}
