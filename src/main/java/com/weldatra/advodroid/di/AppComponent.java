/*
 * Builds one instance of each service and store when the app starts, and hands those same
 * instances to every caller. It does this through accessors and through inject methods that assign
 * fields on objects it does not construct. The constructor derives the API base URLs and creates
 * each dependency once. The inject methods only assign fields, so they must run before the target
 * reads those fields.
 */
package com.weldatra.advodroid.di;

import android.content.Context;

import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ImageUploadHelper;
import com.weldatra.advodroid.job.useractions.ImageUploadJob;
import com.weldatra.advodroid.submitcontent.ActivityEditArticle;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmissionHandler_MembersInjector;
import com.weldatra.advodroid.util.EventQueue;

/**
 * The app component, written by hand in place of Dagger's generated one: one instance of each
 * service for the whole app, and the inject methods that set the @Inject fields.
 */
public class AppComponent {
    private final SubmitContentService submitContentService;
    private final ContentService contentService;
    private final UserActionService userActionService;
    private final ConfigurationReader configurationReader;
    private final CacheManager cacheManager;
    private final ChannelCacheManager channelCacheManager;
    private final JobRepository jobRepository;
    private final FeedsActionRepository feedsActionRepository;
    private final ApiJobManagerHandler apiJobManagerHandler;
    private final EventQueue eventQueue;

    public AppComponent(Context context, String apiBaseUrl) {
        // Ensures exactly one slash before the API paths: a base of host or host/ both yield
        // host/api/v1/ and host/api/v2/.
        String base = apiBaseUrl.endsWith("/") ? apiBaseUrl : apiBaseUrl + "/";
        ServiceInfo serviceInfo = new ServiceInfo(base + "api/v1/", base + "api/v2/");
        submitContentService = new SubmitContentService(serviceInfo);
        contentService = new ContentService(serviceInfo);
        userActionService = new UserActionService(serviceInfo);
        configurationReader = new ConfigurationReader(context);
        cacheManager = new CacheManager(context);
        channelCacheManager = new ChannelCacheManager(context);
        jobRepository = new JobRepository(context);
        feedsActionRepository = new FeedsActionRepository();
        // Only the holder is created here; its JobManager is built on the first getJobManager
        // call.
        apiJobManagerHandler = new ApiJobManagerHandler(context);
        eventQueue = new EventQueue();
    }

    public SubmitContentService submitContentService() { return submitContentService; }
    public ContentService contentService() { return contentService; }
    public ConfigurationReader configurationReader() { return configurationReader; }
    public CacheManager cacheManager() { return cacheManager; }
    public JobRepository jobRepository() { return jobRepository; }
    public ApiJobManagerHandler apiJobManagerHandler() { return apiJobManagerHandler; }

    /**
     * Sets the five service and store fields an upload helper reads; every helper receives the
     * same shared instances.
     */
    public void inject(ImageUploadHelper helper) {
        helper.mCacheManager = cacheManager;
        helper.mUserActionService = userActionService;
        helper.mJobRepository = jobRepository;
        helper.mContentService = contentService;
        helper.mSubmitContentService = submitContentService;
    }

    public void inject(ImageUploadJob job) {
        // The cast selects the helper overload, so the job gets the helper's five fields before
        // its own configuration reader; without it this call would pick inject(ImageUploadJob)
        // again and recurse.
        inject((ImageUploadHelper) job);
        job.configurationReader = configurationReader;
    }

    public void inject(ActivityEditArticle activity) {
        activity.mApiJobManagerHandler = apiJobManagerHandler;
    }

    public void inject(SubmissionHandler handler) {
        // Each lambda returns the shared instance; the providers are positional, so their order
        // must follow the injector constructor's parameter order or objects land in the wrong
        // fields.
        new SubmissionHandler_MembersInjector(() -> submitContentService, () -> apiJobManagerHandler,
                () -> cacheManager, () -> channelCacheManager, () -> eventQueue,
                () -> feedsActionRepository, () -> configurationReader).injectMembers(handler);
    }
}
