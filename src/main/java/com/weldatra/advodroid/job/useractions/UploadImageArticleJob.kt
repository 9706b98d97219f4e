/*
 * Uploads an article's image through the ImageUploadHelper parent. When the upload finishes, it
 * hands the first link to listeners in an ARTICLE UploadingContentEvent instead of submitting
 * anything itself, then ends the job.
 */
package com.weldatra.advodroid.job.useractions

import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import org.greenrobot.eventbus.EventBus

class UploadImageArticleJob : ImageUploadHelper, ContentUploadingJob, ImageUploadHelper.ImageUploadJobListener {

    constructor(submitContentModel: SubmitContentModel, jobTag: String) :
      super(submitContentModel, jobTag, false, true) {
        setListener(this)
    }

    override fun onUploadComplete(uploadedLinks: List<String>) {
        // Only index 0 is passed on. Any further links are ignored, and an empty list would throw.
        publishArticle(uploadedLinks[0])
    }

    private fun publishArticle(uploadedImageUrl: String?) {
        EventBus.getDefault()
            .post(
                UploadingContentEvent(
                    true,
                    jobTag,
                    SubmitContentType.ARTICLE,
                    uploadedImageUrl
                )
            )
        finishJob()
    }
}
