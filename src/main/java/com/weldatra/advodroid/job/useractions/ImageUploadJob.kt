/*
 * Runs the submit stage of an image post. When the ImageUploadHelper parent reports uploaded links
 * through onUploadComplete, it sends a link request built by mSubmitContentService. On success it
 * posts a status message and EventBus events, then finishes the job. Both constructors register
 * the job as the parent's listener, so results and errors come back here. uploadRequest holds the
 * in-flight request so onError can cancel it.
 */
package com.weldatra.advodroid.job.useractions

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiRequest
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import com.weldatra.ehi.android.googleplay.R
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ImageUploadJob : ImageUploadHelper, ContentUploadingJob, ImageUploadHelper.ImageUploadJobListener {

    @Transient
    @Inject
    lateinit var configurationReader: ConfigurationReader

    private var uploadRequest: ApiRequest<*>? = null

    constructor(jobTag: String, resuming: Boolean) : super(jobTag, resuming) {
        setListener(this)
    }

    constructor(submitContentModel: SubmitContentModel, jobTag: String, resuming: Boolean) : super(submitContentModel, jobTag, resuming) {
        setListener(this)
    }

    override fun onUploadComplete(uploadedLinks: List<String>) {
        submitPost(uploadedLinks)
    }

    override fun onError(code: Int, throwable: Throwable?) {
        super.onError(code, throwable)
        // Any pending link request gets cancel() and is then released. It is null when no submission
        // was started.
        uploadRequest?.cancel()
        uploadRequest = null
    }

    private fun submitPost(uploadedLinks: List<String>) {
        Timber.d("Submitting image")
        // The status switches to SUBMITTING before the request is created, and the same state is
        // reused for both the success message and the error.
        postStatus(ApplicationConstants.SubmissionState.SUBMITTING, applicationContext.getString(R.string.submission_state_submitting))

        uploadRequest = mSubmitContentService.createLinkRequests(configurationReader, mSubmitContentModel, uploadedLinks,
            Response.Listener<NetworkResponse> {
                Timber.d("Submitting image for job $jobTag response")
                var message = applicationContext.getString(R.string.drafts)
                // StringUtils.equals is null-safe, so a null publicationState counts as not a
                // draft and takes the channel-name path.
                if (!StringUtils.equals("draft", mSubmitContentModel.publicationState)) {
                    // Channel ids are mapped to names by mCacheManager and collected synchronously
                    // with blockingGet. For example, ids naming "News" and "Sports" are joined as
                    // "News,\nSports" into the formatted message.
                    val channels = Observable.fromIterable(mSubmitContentModel.channelIds)
                        .map(Function<String, String> { channelId -> mCacheManager.getChannelName(channelId) })
                        .toList()
                        .blockingGet()

                    message = String.format(applicationContext.getString(R.string.uploading_completed_message), StringUtils.join(channels, ",\n"))
                }
                postStatus(ApplicationConstants.SubmissionState.SUBMITTING, message)

                val bus = EventBus.getDefault()
                bus.post(UploadingContentEvent(true, jobTag, SubmitContentType.IMAGE))
                // The success event gets a new model: the original channels, title, description
                // and publication state, the first uploaded link as content, and empty strings and
                // false flags elsewhere. uploadedLinks must hold at least one entry.
                val submitContentModel = SubmitContentModel(
                    mSubmitContentModel.channelIds
                    , SubmitContentType.IMAGE
                    , mSubmitContentModel.title
                    , mSubmitContentModel.description
                    , uploadedLinks[0]
                    , ""
                    , ""
                    , ""
                    , false
                    , false
                    , false
                    , mSubmitContentModel.publicationState
                )
                bus.post(SubmitContentEvent(submitContentModel, SubmitContentEvent.Status.SUCCESS))
                // This runs only on success. The error listener posts an error status and tracks
                // an analytics event but does not call finishJob.
                finishJob()
            },
            object : ApiErrorListener() {
                override fun onErrorResponse(error: VolleyError) {
                    super.onErrorResponse(error)
                    Timber.d("Submitting image for job %s error : %s", jobTag, error.message)
                    postStatus(ApplicationConstants.SubmissionState.SUBMITTING, error)
                    BehaviorAnalytics.trackEvent("ADV:Submit:error")
                }
            })
    }

    override fun injectDependencies() {
        WeldaTraApplication.getInstance().getComponent().inject(this)
        super.injectDependencies()
    }
}
