package com.weldatra.advodroid.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import timber.log.Timber

/**
 * Base of the app's jobs: injectDependencies() runs when the job is queued (onAdded), and a run
 * that throws is reported through onError and not retried.
 */
abstract class BaseJob(params: Params) : Job(params) {

    override fun onAdded() {
        injectDependencies()
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        onError(runCount, throwable)
        return RetryConstraint.CANCEL
    }

    /** code: the number of the run that failed. */
    protected open fun onError(code: Int, throwable: Throwable?) {
        Timber.e(throwable, "Job %s failed on run %d", id, code)
    }

    /** Sets the job's @Inject fields; the jobs that have some override it. */
    protected open fun injectDependencies() {
    }
}
