package com.weldatra.advodroid.customviews.datamodels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Data of a feed card's action bar (sc_action_layout): the feed item (may be null), the card's
 * position, the like count, the colours and what the bar allows. Setters notify the literal property
 * ids ScActionLayoutBindingImpl listens for. The statics bind the bar's views; their colours are
 * values, already resolved from the resource ids.
 */
public class ScBottomActionBar extends BaseObservable {
    public Feed mFeedItem;
    private final int position;
    private int backgroundColor;
    private int likeCount;
    private boolean translationDisabled;
    private boolean canAcknowledge;

    public ScBottomActionBar(Feed feedItem, int position) {
        this.mFeedItem = feedItem;
        this.position = position;
    }

    public Feed getFeedItem() {
        return mFeedItem;
    }

    public int getPosition() {
        return position;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        notifyPropertyChanged(72);
    }

    public int getIconColorRes() {
        return R.color.sc_action_icon_color;
    }

    /** The share icon's colour when there is an item to share. */
    public int getShareIconColorRes() {
        return R.color.sc_action_share_icon_color;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        notifyPropertyChanged(7);
    }

    public boolean isTranslationDisabled() {
        return translationDisabled;
    }

    public void setTranslationDisabled(boolean translationDisabled) {
        this.translationDisabled = translationDisabled;
        notifyPropertyChanged(136);
    }

    /** Whether the bar may show the acknowledge button; the item must also ask for it. */
    public boolean canAcknowledge() {
        return canAcknowledge;
    }

    public void setCanAcknowledge(boolean canAcknowledge) {
        this.canAcknowledge = canAcknowledge;
        notifyPropertyChanged(100);
    }

    // Feed has no comment count, bookmark or liked flag: those binders only colour or reset.

    public static void setBookmarkIcon(ImageView view, Feed feedItem, int color) {
        view.setColorFilter(color);
    }

    public static void setCommentCount(TextView view, Feed feedItem, int color) {
        view.setTextColor(color);
    }

    public static void setLikeCountColor(TextView view, Feed feedItem, int color) {
        view.setTextColor(color);
    }

    public static void setOverflowIcon(ImageView view, Feed feedItem, int color) {
        view.setColorFilter(color);
    }

    public static void setTranslateIcon(ImageView view, Feed feedItem, int color) {
        view.setColorFilter(color);
    }

    public static void setCommentIconColor(ImageView view, int color) {
        view.setColorFilter(color);
    }

    public static void setPublicationLabelColor(AutoDecodeTextView view, int color) {
        view.setTextColor(color);
    }

    public static void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setLikeState(LikeButton view, Feed feedItem) {
        view.setSelected(false);
    }

    /** Names the item's state when it is not published; empty for a published item or none. */
    public static void setPublicationLabel(AutoDecodeTextView view, Feed feedItem) {
        Attributes attributes = feedItem != null ? feedItem.getAttributes() : null;
        String state = attributes != null ? attributes.getPublicationState() : null;
        boolean unpublished = feedItem != null && !"published".equals(state);
        view.setText(unpublished ? view.getContext().getString(R.string.sc_action_unpublished) : "");
    }

    public static void setShareIcon(ImageView view, Feed feedItem, int iconColor, int shareIconColor) {
        view.setColorFilter(feedItem != null ? shareIconColor : iconColor);
    }
}
