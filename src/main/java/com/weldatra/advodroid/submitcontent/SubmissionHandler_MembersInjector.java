/*
 * Fills the seven injected fields of SubmissionHandler from stored javax.inject providers.
 * injectMembers calls get() on each provider in turn and passes the value to a matching static
 * setter that writes the field directly. The static setters can also be called alone to set one
 * field, for example in a test.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionHandler_MembersInjector implements MembersInjector<SubmissionHandler> {
  private final Provider<SubmitContentService> submitContentServiceProvider;

  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ChannelCacheManager> channelManagerProvider;

  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  private final Provider<ConfigurationReader> configurationReaderProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public SubmissionHandler_MembersInjector(
      Provider<SubmitContentService> submitContentServiceProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ChannelCacheManager> channelManagerProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider,
      Provider<ConfigurationReader> configurationReaderProvider) {
    this.submitContentServiceProvider = submitContentServiceProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
    this.configurationReaderProvider = configurationReaderProvider;
  }

  @Override
  public void injectMembers(SubmissionHandler instance) {
    injectSubmitContentService(instance, submitContentServiceProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectChannelManager(instance, channelManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    injectConfigurationReader(instance, configurationReaderProvider.get());
  }

  public static void injectSubmitContentService(SubmissionHandler instance,
      SubmitContentService submitContentService) {
    // Writes the field directly, which requires the field to be visible from this package.
    instance.submitContentService = submitContentService;
  }

  public static void injectApiJobManagerHandler(SubmissionHandler instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectCacheManager(SubmissionHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectChannelManager(SubmissionHandler instance,
      ChannelCacheManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectEventQueue(SubmissionHandler instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectFeedsActionRepository(SubmissionHandler instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  public static void injectConfigurationReader(SubmissionHandler instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }
}
