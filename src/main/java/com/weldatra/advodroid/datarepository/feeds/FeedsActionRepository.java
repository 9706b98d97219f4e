package com.weldatra.advodroid.datarepository.feeds;

/**
 * Repository of the actions taken on feed items, handed to SubmissionHandler by the app component.
 * It holds no state of its own.
 */
public class FeedsActionRepository {

    public FeedsActionRepository() {
    }
}
