package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * Data model of a feed card: the feed item it shows and whether its text is expanded. Card models
 * for the kinds of items extend it.
 */
public class ArticleCardModel {
    /**
     * The item shown by the card; null until one is given with setFeedItem.
     */
    public Feed mFeedItem;
    private boolean expanded;

    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }

    /**
     * The id of the feed item, or null while the card has no item.
     */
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
