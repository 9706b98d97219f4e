package com.weldatra.advodroid.submitcontent;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.util.EventQueue;

import java.util.UUID;

import javax.inject.Inject;

/** Where a model is handed for submission. SubmissionHandler_MembersInjector sets its fields. */
public class SubmissionHandler {
    @Inject
    SubmitContentService submitContentService;

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    CacheManager cacheManager;

    @Inject
    ChannelCacheManager channelManager;

    @Inject
    EventQueue mEventQueue;

    @Inject
    FeedsActionRepository feedsActionRepository;

    @Inject
    ConfigurationReader configurationReader;

    public SubmissionHandler() {
        WeldaTraApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Starts the submission: an IMAGE model is queued as an ImageUploadJob under a new tag, which is
     * returned (its outcome arrives on EventBus); any other type is sent through SubmitContentService,
     * which answers to the listeners.
     */
    public String submit(SubmitContentModel model,
                         Response.Listener<NetworkResponse> listener,
                         ApiErrorListener errorListener) {
        if (model.getContentType() == SubmitContentType.IMAGE) {
            String jobTag = UUID.randomUUID().toString();
            mApiJobManagerHandler.getJobManager().addJobInBackground(new ImageUploadJob(model, jobTag, false));
            return jobTag;
        }
        submitContentService.submitContent(configurationReader, model, listener, errorListener);
        return null;
    }
}
