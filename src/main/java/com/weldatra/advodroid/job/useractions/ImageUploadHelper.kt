/*
 * Runs as a network-bound queue job that uploads the images of a content submission and reports
 * progress and failures over EventBus. onRun() injects its services, stores or reloads the job
 * record under jobTag, asks the content service for one upload URL per selected path, and then
 * blocks on uploadLatch. uploadImages() pairs URLs with paths by index and uploads them one at a
 * time through a PublishSubject, each step wrapping a Volley upload from uploadImage() in a
 * Single. The collected links go to the listener after the last index, and postStatus() turns
 * outcomes into UploadingContentEvent posts. The latch, uploadedLinks, the byte counters and the
 * request references are shared between the job thread and the request callbacks.
 */
package com.weldatra.advodroid.job.useractions

import android.annotation.SuppressLint
import android.net.Uri
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.birbit.android.jobqueue.CancelReason
import com.birbit.android.jobqueue.Params
import com.weldatra.advodroid.ApplicationConstants.SubmissionState
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.base.ApiRequest
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse
import com.weldatra.advodroid.api.model.ImageUploadUrls
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.network.ProgressRequestBody
import com.weldatra.advodroid.api.services.ContentService
import com.weldatra.advodroid.api.services.SubmitContentService
import com.weldatra.advodroid.api.services.UserActionService
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.jobs.JobRepository
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.job.BaseJob
import com.weldatra.advodroid.job.Priority
import com.weldatra.advodroid.model.UploadContentJobModel
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.ehi.android.googleplay.R
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * A queue job with HIGH priority that requires network and is tagged with jobTag. The same tag is
 * also the key of its record in JobRepository.
 */
open class ImageUploadHelper : BaseJob, ContentUploadingJob {

    /**
     * Injected services are transient, so they are not serialized with the job. onRun() injects them
     * again on every run.
     */
    @Inject
    @Transient
    internal lateinit var mCacheManager: CacheManager

    @Inject
    @Transient
    internal lateinit var mUserActionService: UserActionService

    /**
     * Holds the persisted job record: onRun() inserts or reads it, and both onRun() and
     * finishJob() update it by jobTag.
     */
    @Inject
    @Transient
    internal lateinit var mJobRepository: JobRepository

    @Inject
    @Transient
    internal lateinit var mContentService: ContentService

    /**
     * Kept so that cancelRequests() can cancel the URL request while it is still in flight.
     */
    private var uploadUrlRequest: ApiRequest<ImageUploadUrlResponse>? = null

    @Inject
    @Transient
    internal lateinit var mSubmitContentService: SubmitContentService

    /**
     * Each call of uploadImage() overwrites this field, so cancelRequests() reaches only the most
     * recent upload request.
     */
    private var volleyRequest: Request<*>? = null

    private var linkPreviewRequest: ApiRequest<LinkPreviewResponse>? = null

    /**
     * When true, onRun() does not insert a new record and instead reloads the model from the
     * repository if no model was passed in.
     */
    private val resuming: Boolean

    /**
     * Created in onRun() just before the URL request. finishJob() and the callbacks count it down,
     * so calling them before onRun() reaches that point fails on the uninitialized lateinit
     * property.
     */
    private lateinit var uploadLatch: CountDownLatch
    /**
     * Paired by index with mSelectedContentPaths: URL i is used for path i.
     */
    private var uploadUrls: List<ImageUploadUrls> = ArrayList()
    /**
     * Gets one entry per upload response that reaches the success listener, in upload order. The
     * entry is the public URL, or for articles the link-preview URL.
     */
    private val uploadedLinks = mutableListOf<String>()

    /**
     * Filled only when exactly one path is selected. With several images it stays 0, and progress
     * is reported as an image count instead.
     */
    private var totalBytes: Long = 0
    private var uploadedBytes: Long = 0

    /**
     * Set by the model constructors or reloaded in onRun() for a resumed job; every later step
     * reads the selected paths, description and channels from it.
     */
    lateinit var mSubmitContentModel: SubmitContentModel
    /**
     * When null, the collected links are not delivered to anyone.
     */
    private var listener: ImageUploadJobListener? = null
    /**
     * Holds the subject subscription and every per-image upload. After dispose(), RxJava's
     * CompositeDisposable disposes anything added later, so a disposed helper starts no further
     * uploads.
     */
    private val disposables = CompositeDisposable()

    /**
     * Switches the link source to the link-preview response and suppresses the progress events.
     */
    private var article = false
    var jobTag: String

    constructor(submitContentModel: SubmitContentModel, jobTag: String, resuming: Boolean) : this(jobTag, resuming) {
        mSubmitContentModel = submitContentModel
    }

    constructor(submitContentModel: SubmitContentModel, jobTag: String, resuming: Boolean, isArticle: Boolean) : this(submitContentModel, jobTag, resuming) {
        article = isArticle
    }

    /**
     * Base constructor: the other two constructors delegate here, so every instance gets the same
     * queue parameters.
     */
    constructor(jobTag: String, resuming: Boolean) : super(Params(Priority.HIGH).apply {
        requireNetwork()
        addTags(jobTag)
    }) {
        this.resuming = resuming
        this.jobTag = jobTag
    }

    /**
     * Returns only when the latch is released, an interrupt ends the wait, or one of the early
     * returns is taken.
     */
    override fun onRun() {

        // Must run first, because the services are transient lateinit fields and reading one
        // before injection throws.
        WeldaTraApplication.getInstance().getComponent().inject(this)

        if (!resuming) {
            var contentType = SubmitContentType.IMAGE.getValue()
            if (article) contentType = SubmitContentType.ARTICLE.getValue()
            // blockingAwait() makes sure the record exists before any upload starts, so a later
            // resume can find it under jobTag.
            mJobRepository.insertJob(UploadContentJobModel(mSubmitContentModel, null, null, jobTag, contentType)).blockingAwait()
        } else if (!::mSubmitContentModel.isInitialized) {
            // Reload the stored model of a resumed job.
            val job = mJobRepository.getJob(jobTag).blockingGet()
            if (job != null) {
                mSubmitContentModel = job.submitContentModel
            } else {
                // With no stored record there is nothing to upload, and onRun() returns normally.
                return
            }
        }
        // An empty or null path list skips the upload and goes straight to the record update in
        // the else branch.
        if (::mSubmitContentModel.isInitialized && mSubmitContentModel.mSelectedContentPaths != null && mSubmitContentModel.mSelectedContentPaths.size > 0) {
            uploadedBytes = 0

            /* Generate total bytes if there is only one image */
            if (mSubmitContentModel.mSelectedContentPaths.size == 1) {
                // For one image, totalBytes becomes that file's length, for example 2,000,000
                // bytes for a 2 MB photo.
                val selectedFile = FileUtil.getFileFromUri(Uri.parse(mSubmitContentModel.mSelectedContentPaths[0]))
                if (selectedFile != null) {
                    totalBytes += selectedFile.length()
                } else {
                    // Image deleted, stop further process.
                    EventBus.getDefault().post(SubmitContentEvent(SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE))
                    return
                }
            }

            // The latch has count 1 and only five paths release it: the URL-request error, a URL
            // count that does not match the paths, an upload or link-preview error, the cancel check
            // in the progress callback, and finishJob(). A fully successful chain does not release
            // it, so onRun() stays blocked here until finishJob() is called.
            uploadLatch = CountDownLatch(1)
            // A single request asks for URLs for all paths. On success, uploadImages() starts from
            // the response callback while onRun() is still waiting on the latch.
            uploadUrlRequest = mContentService.getImageUploadUrls(mSubmitContentModel.mSelectedContentPaths, Response.Listener { response ->
                uploadUrls = response.getUrls()
                uploadImages()
            }, object : ApiErrorListener() {
                override fun onErrorResponse(error: VolleyError) {
                    super.onErrorResponse(error)
                    Timber.d("Job %s error : %s", jobTag, error.message)
                    postStatus(SubmissionState.GETTING_LINK, error)
                    uploadLatch.countDown()
                }
            })

            // Wait until the upload finishes or fails.
            try {
                uploadLatch.await()
            } catch (e: InterruptedException) {
                // An interrupt is only logged, and onRun() then returns as if the wait had ended.
                e.printStackTrace()
            }

        } else {
            // The same record update that finishJob() performs, done here without any upload.
            mJobRepository.updateJob(jobTag, "").blockingAwait()
        }

    }

    /**
     * Stops the URL request, the current upload and any link preview, and ends the upload chain.
     * The latch is not released here.
     */
    fun cancelRequests() {
        uploadUrlRequest?.cancel()
        volleyRequest?.cancel()
        linkPreviewRequest?.cancel()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Called from finishJob() and onCancel(); every selected path is deleted through FileUtil.
     */
    private fun deleteSelectedFiles() {
        for (path in mSubmitContentModel.mSelectedContentPaths) FileUtil.deleteFile(FileUtil.getFile(path))
    }


    /**
     * The stored job is updated first, then onRun() is released, then the local copies of the selected
     * files are deleted.
     */
    fun finishJob() {
        mJobRepository.updateJob(jobTag, "").blockingAwait()
        uploadLatch.countDown()
        deleteSelectedFiles()
    }

    /**
     * Example: 3 paths and 3 URLs upload indices 0 to 2, and index 3 delivers the links. With 3
     * paths and 2 URLs, the error branch runs instead.
     */
    @SuppressLint("CheckResult")
    private fun uploadImages() {
        if (uploadUrls.size == mSubmitContentModel.mSelectedContentPaths.size) {
            // Both objects are shared by every upload in the chain, and once errorOccurred is set
            // no later index is emitted.
            val subject = PublishSubject.create<Int>()
            val errorOccurred = AtomicBoolean()
            // A String status falls through to the last branch of postStatus(), so no error is
            // reported and the job is not finished.
            postStatus(SubmissionState.UPLOADING_IMAGE, applicationContext.getString(R.string.uploading_in_progress_message))
            if (!article) {
                // The first progress event always reports uploadedBytes as 0 and names the first
                // path as the current file.
                EventBus.getDefault().post(UploadingContentEvent(
                        totalBytes,
                        uploadedBytes,
                        mSubmitContentModel.description,
                        mSubmitContentModel.mSelectedContentPaths,
                        mSubmitContentModel.mSelectedContentPaths[0],
                        jobTag,
                        SubmissionState.UPLOADING_IMAGE,
                        SubmitContentType.IMAGE)
                )
            }

            // Images are uploaded one after another; each finished upload emits the next position.
            disposables.add(subject.subscribe(Consumer { index ->
                if (index < mSubmitContentModel.mSelectedContentPaths.size) {
                    // doAfterTerminate runs after success or failure. The subscriber's error
                    // consumer has already set errorOccurred by then, so a failure stops the chain
                    // instead of advancing it.
                    disposables.add(uploadImage(uploadUrls[index], mSubmitContentModel.mSelectedContentPaths[index]).doAfterTerminate(Action {

                        if (!errorOccurred.get()) {
                            subject.onNext(index + 1)
                        } else {
                            // A plain Exception takes the error-event branch of postStatus(),
                            // which does not finish the job. The upload error listener has already
                            // released the latch.
                            postStatus(SubmissionState.UPLOADING_IMAGE, Exception())
                        }

                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                        Timber.d("Uploaded link " + uploadUrls[index])
                    }, Consumer<Throwable> {
                        errorOccurred.set(true)
                        Timber.d("Failed link " + uploadUrls[index])
                    }))
                } else {
                    // An empty link list skips the listener call entirely.
                    if (uploadedLinks.size > 0) {
                        listener?.onUploadComplete(uploadedLinks)
                    }
                }
            }, Consumer<Throwable> { throwable -> Timber.e(throwable) }))
            // Emitted only after subscribe(), because a PublishSubject delivers only to observers
            // present at emission time.
            subject.onNext(0)
        } else {
            // Unpaired URLs end the job like a failed URL request, so onRun() is not left waiting.
            postStatus(SubmissionState.GETTING_LINK, Exception())
            uploadLatch.countDown()
        }
    }

    /**
     * The Single succeeds only on a 200 response, and for articles only after the link preview
     * also returns. A Volley error fails it, and a non-200 response leaves it unsignalled.
     */
    private fun uploadImage(urls: ImageUploadUrls, contentUri: String): Single<NetworkResponse> {
        Timber.d("Uploading Image")
        return Single.create(SingleOnSubscribe<NetworkResponse> { emitter ->

                volleyRequest = mSubmitContentService.uploadFile(urls.getUrl(), File(contentUri), ProgressRequestBody.ProgressListener { bytesWritten, totalSize, done ->
                    if (isCancelled()) {
                        onCancel(CancelReason.CANCELLED_WHILE_RUNNING, null)
                        // Releases the waiting onRun() before throwing out of the progress callback,
                        // so the job does not stay blocked on a cancelled upload.
                        uploadLatch.countDown()
                        throw RuntimeException()
                    }

                    // Example: with totalBytes 2,000,000 and bytesWritten 500,000, the logged
                    // progress is 25.
                    if (mSubmitContentModel.mSelectedContentPaths.size == 1) {
                        uploadedBytes = bytesWritten
                        if (!article) {
                            EventBus.getDefault().post(UploadingContentEvent(
                                    totalBytes,
                                    uploadedBytes,
                                    mSubmitContentModel.description,
                                    mSubmitContentModel.mSelectedContentPaths,
                                    contentUri,
                                    jobTag,
                                    SubmissionState.UPLOADING_IMAGE,
                                    SubmitContentType.IMAGE)
                            )
                        }
                        Timber.d("Image upload progress: %d", (uploadedBytes / totalBytes.toFloat() * 100).toInt())
                    } else {
                        if (!article) {
                            // With several images, the event carries the image count and the
                            // 1-based position of the upload in progress: for 3 images with one
                            // link collected it sends 3 and 2.
                            EventBus.getDefault().post(UploadingContentEvent(
                                    mSubmitContentModel.mSelectedContentPaths.size,
                                    uploadedLinks.size + 1,
                                    mSubmitContentModel.description,
                                    mSubmitContentModel.mSelectedContentPaths,
                                    contentUri,
                                    jobTag,
                                    SubmissionState.UPLOADING_IMAGE,
                                    SubmitContentType.IMAGE)
                            )
                        }
                    }

                }, Response.Listener { networkResponse ->

                    // fetch link preview
                    if (article) {
                        // Articles store the URL returned by the link preview of the public URL,
                        // not the public URL itself. The Single waits for this second request.
                        linkPreviewRequest = mSubmitContentService.fetchLinkPreview(urls.getPublicUrl(), Response.Listener { linkPreviewResponse ->
                            uploadedLinks.add(linkPreviewResponse.getUrl())
                            if (!emitter.isDisposed && networkResponse.statusCode == HttpURLConnection.HTTP_OK) {
                                emitter.onSuccess(networkResponse)
                            }
                            // A non-200 response does not advance the chain. The ApiErrorResponse
                            // branch of postStatus calls finishJob(), which updates the stored job,
                            // releases the latch and deletes the local files.
                            if (networkResponse.statusCode == HttpURLConnection.HTTP_OK) {
                                Timber.d("upload image article successful")
                            } else {
                                postStatus(SubmissionState.UPLOADING_IMAGE, ApiErrorResponse(networkResponse.toString(), networkResponse.statusCode))
                            }
                        }, object : ApiErrorListener() {
                            override fun onErrorResponse(error: VolleyError) {
                                super.onErrorResponse(error)
                                Timber.d("Submitting image for job %s error : %s", jobTag, error.message)
                                // Reported as SUBMITTING rather than UPLOADING_IMAGE, so listeners
                                // can tell a preview failure from an upload failure.
                                postStatus(SubmissionState.SUBMITTING, error)
                                BehaviorAnalytics.trackEvent("ADV:Submit:error")
                                // The emitter is never signalled on this path, so the sequential
                                // chain stops at this image. Releasing the latch is what lets onRun()
                                // return.
                                uploadLatch.countDown()
                            }
                        })
                    } else {
                        // The public URL is recorded before the status code is checked, so a
                        // non-200 response still adds an entry.
                        uploadedLinks.add(urls.getPublicUrl())
                        if (!emitter.isDisposed && networkResponse.statusCode == HttpURLConnection.HTTP_OK) {
                            emitter.onSuccess(networkResponse)
                        }
                        if (networkResponse.statusCode == HttpURLConnection.HTTP_OK) {
                            Timber.d("upload successful")
                        } else {
                            postStatus(SubmissionState.UPLOADING_IMAGE, ApiErrorResponse(networkResponse.toString(), networkResponse.statusCode))
                        }
                    }

                }, object : ApiErrorListener() {
                    override fun onErrorResponse(error: VolleyError) {
                        super.onErrorResponse(error)

                        if (!emitter.isDisposed) {
                            // Signals the Single's error, so the subscriber sets errorOccurred and
                            // doAfterTerminate posts a second error status.
                            emitter.onError(error)
                        }
                        postStatus(SubmissionState.UPLOADING_IMAGE, error)
                        Timber.d("Job $jobTag error : ${error.message}")
                        // Releases onRun() after a failed upload; the remaining images are not
                        // attempted.
                        uploadLatch.countDown()
                    }
                })
            })

    }

    /**
     * Called by the queue and also from the progress callback when the job is cancelled
     * mid-upload. It cancels the requests and deletes the files but leaves the latch alone.
     */
    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        // Image upload canceled.
        cancelRequests()
        deleteSelectedFiles()
        Timber.d("Job %s canceled", jobTag)
    }

    /**
     * ApiErrorResponse is checked before Exception, so it always takes the finishing branch. A
     * VolleyError is an Exception and therefore posts the retryable error event without finishing.
     */
    fun postStatus(submissionState: SubmissionState?, error: Any) {
        if (error is ApiErrorResponse) {
            EventBus.getDefault().post(UploadingContentEvent(
                    true,
                    applicationContext.getString(R.string.parameters_verification),
                    false,
                    jobTag,
                    "",
                    "",
                    mSubmitContentModel.description,
                    mSubmitContentModel.description,
                    mSubmitContentModel.channelIds,
                    submissionState,
                    SubmitContentType.IMAGE)
            )

            // This is the only branch that ends the job; callers on the other branches release the
            // latch themselves.
            finishJob()
        } else if (error is Exception) {
            EventBus.getDefault().post(UploadingContentEvent(
                    true,
                    applicationContext.getString(R.string.uploading_error_message),
                    true,
                    jobTag,
                    "",
                    "",
                    mSubmitContentModel.description,
                    mSubmitContentModel.description,
                    mSubmitContentModel.channelIds,
                    submissionState,
                    SubmitContentType.IMAGE)
            )

        } else {
            // Non-error statuses carry the text as the message and the first selected path;
            // article jobs post nothing here.
            if (!article) {
                EventBus.getDefault().post(UploadingContentEvent(
                        false,
                        error.toString(),
                        jobTag,
                        mSubmitContentModel.description,
                        mSubmitContentModel.mSelectedContentPaths[0],
                        submissionState,
                        SubmitContentType.IMAGE)
                )
            }
        }
    }

    /**
     * Must be set before the last upload completes, or the collected links are dropped.
     */
    fun setListener(listener: ImageUploadJobListener) {
        this.listener = listener
    }

    /**
     * Receives the links in the order the images were uploaded, and only when at least one link
     * was collected.
     */
    interface ImageUploadJobListener {
        fun onUploadComplete(uploadedLinks: List<String>)
    }

}
