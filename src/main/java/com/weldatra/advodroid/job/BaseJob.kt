package com.weldatra.advodroid.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import timber.log.Timber

/**
 * Base of the app's jobs.
 *
 * Dependencies: the JobManager calls onAdded() once the job is queued and before it runs it, and
 * that is where injectDependencies() runs.
 *
 * Failures: when onRun() throws, the JobManager asks shouldReRunOnThrowable(); the failed run is
 * reported through onError(runCount, throwable) and the job is not run again. The JobManager then
 * calls onCancel(CancelReason.CANCELLED_VIA_SHOULD_RE_RUN, throwable).
 */
abstract class BaseJob(params: Params) : Job(params) {

    override fun onAdded() {
        injectDependencies()
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        onError(runCount, throwable)
        return RetryConstraint.CANCEL
    }

    /**
     * A run of this job failed; code is the number of the run that failed (1 for the first).
     */
    protected open fun onError(code: Int, throwable: Throwable?) {
        Timber.e(throwable, "Job %s (%s) failed on run %d", id, javaClass.simpleName, code)
    }

    /**
     * Sets the job's injected fields. The base job has none; jobs with @Inject fields override it.
     */
    protected open fun injectDependencies() {
    }
}
