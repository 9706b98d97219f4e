package com.weldatra.advodroid.datarepository.feeds;

/** Repository of the actions taken on feed items, handed to SubmissionHandler by the app component. */
public class FeedsActionRepository {
}
