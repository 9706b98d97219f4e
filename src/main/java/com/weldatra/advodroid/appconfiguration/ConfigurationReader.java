package com.weldatra.advodroid.appconfiguration;

import android.content.Context;

import com.weldatra.advodroid.StateManager;

/**
 * Reads the configuration that the API calls are made with: the program that content is
 * submitted to and the session it is submitted in.
 */
public class ConfigurationReader {
    private final Context mContext;

    public ConfigurationReader(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getProgramId() {
        return StateManager.getCurrentProgramId(mContext);
    }

    public String getSessionId() {
        return StateManager.getSessionId(mContext);
    }
}
