package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * Data model of a feed card: the feed item it shows (null until set) and whether its text is expanded.
 */
public class ArticleCardModel {
    public Feed mFeedItem;
    private boolean expanded;

    public Feed getFeedItem() {
        return mFeedItem;
    }

    public String getFeedId() {
        return mFeedItem != null ? mFeedItem.getId() : null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
