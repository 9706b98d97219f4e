package com.weldatra.advodroid.job;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

/**
 * Holds the app's JobManager, where the upload jobs are queued and run. It is built on first use.
 */
public class ApiJobManagerHandler {
    private static final String JOB_MANAGER_ID = "api_jobs";
    private static final int MIN_CONSUMERS = 1;
    private static final int MAX_CONSUMERS = 3;
    // Jobs waiting per consumer before another consumer thread is started.
    private static final int LOAD_FACTOR = 3;
    // Seconds an idle consumer thread is kept.
    private static final int CONSUMER_KEEP_ALIVE = 120;

    private final Context mContext;
    private JobManager mJobManager;

    public ApiJobManagerHandler(Context context) {
        mContext = context.getApplicationContext();
    }

    public synchronized JobManager getJobManager() {
        if (mJobManager == null) {
            Configuration configuration = new Configuration.Builder(mContext)
                    .id(JOB_MANAGER_ID)
                    .minConsumerCount(MIN_CONSUMERS)
                    .maxConsumerCount(MAX_CONSUMERS)
                    .loadFactor(LOAD_FACTOR)
                    .consumerKeepAlive(CONSUMER_KEEP_ALIVE)
                    .build();
            mJobManager = new JobManager(configuration);
        }
        return mJobManager;
    }
}
