package com.weldatra.advodroid.cache;

import android.content.Context;

/**
 * Cache of the channel list, handed to SubmissionHandler by the app component. It keeps the
 * application context its cache lives in.
 */
public class ChannelCacheManager {
    private final Context mContext;

    public ChannelCacheManager(Context context) {
        mContext = context.getApplicationContext();
    }
}
