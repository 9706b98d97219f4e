package com.weldatra.advodroid.job;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

/** Holds the app's JobManager, where the upload jobs run; it is built on first use. */
public class ApiJobManagerHandler {
    private final Context mContext;
    private JobManager mJobManager;

    public ApiJobManagerHandler(Context context) {
        mContext = context;
    }

    public synchronized JobManager getJobManager() {
        if (mJobManager == null) {
            mJobManager = new JobManager(new Configuration.Builder(mContext).id("api_jobs").maxConsumerCount(3).build());
        }
        return mJobManager;
    }
}
