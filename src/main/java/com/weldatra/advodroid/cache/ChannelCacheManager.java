package com.weldatra.advodroid.cache;

import android.content.Context;

/** Cache of the channel list, handed to SubmissionHandler by the app component. */
public class ChannelCacheManager {
    private final Context mContext;

    public ChannelCacheManager(Context context) {
        mContext = context;
    }
}
