package com.weldatra.advodroid.appconfiguration;

import android.content.Context;

import com.weldatra.advodroid.StateManager;

/**
 * The configuration API calls are made with: the program content goes to and the session.
 */
public class ConfigurationReader {
    private final Context mContext;

    public ConfigurationReader(Context context) {
        mContext = context;
    }

    public String getProgramId() {
        return StateManager.getCurrentProgramId(mContext);
    }

    public String getSessionId() {
        return StateManager.getSessionId(mContext);
    }
}
