package com.weldatra.advodroid.customviews.datamodels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView;
import com.weldatra.ehi.android.googleplay.R;

/**
 * Data of a feed card's bottom action bar (sc_action_layout): the feed item, the card's position,
 * the like count, the colours and what the bar allows. Each setter tells the binding which property
 * changed, by the literal ids ScActionLayoutBindingImpl listens for. The statics bind the bar's views.
 */
public class ScBottomActionBar extends BaseObservable {
    /** The feed item the bar acts on; may be null. */
    public Feed mFeedItem;
    private int position;
    private int backgroundColor;
    private int iconColorRes = R.color.sc_action_icon_color;
    private int shareIconColorRes = R.color.sc_action_share_icon_color;
    private int likeCount;
    private boolean translationDisabled;
    private boolean canAcknowledge;

    public ScBottomActionBar() {
    }

    public ScBottomActionBar(Feed feedItem, int position) {
        this.mFeedItem = feedItem;
        this.position = position;
    }

    @Bindable
    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setFeedItem(Feed feedItem) {
        this.mFeedItem = feedItem;
        notifyPropertyChanged(69);
    }

    /** The card's position in its list. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** A colour value. */
    @Bindable
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        notifyPropertyChanged(72);
    }

    /** A colour resource id, for the icons and texts. */
    @Bindable
    public int getIconColorRes() {
        return iconColorRes;
    }

    public void setIconColorRes(int iconColorRes) {
        this.iconColorRes = iconColorRes;
        notifyPropertyChanged(189);
    }

    /** A colour resource id, for the share icon when there is an item to share. */
    @Bindable
    public int getShareIconColorRes() {
        return shareIconColorRes;
    }

    public void setShareIconColorRes(int shareIconColorRes) {
        this.shareIconColorRes = shareIconColorRes;
        notifyPropertyChanged(76);
    }

    @Bindable
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        notifyPropertyChanged(7);
    }

    @Bindable
    public boolean isTranslationDisabled() {
        return translationDisabled;
    }

    public void setTranslationDisabled(boolean translationDisabled) {
        this.translationDisabled = translationDisabled;
        notifyPropertyChanged(136);
    }

    /** Whether the bar may show the acknowledge button; the item must also ask for it. */
    @Bindable
    public boolean canAcknowledge() {
        return canAcknowledge;
    }

    public void setCanAcknowledge(boolean canAcknowledge) {
        this.canAcknowledge = canAcknowledge;
        notifyPropertyChanged(100);
    }

    // Binders. Colours given to them are colour values, already resolved from the resource ids.
    // Feed carries no comment count or bookmark flag, so those binders only colour their views.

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

    /**
     * Without an item nothing is liked. Feed carries no liked flag, so for an item the button keeps
     * the state it was given (LikeButton.setLiked, by whoever handles the like).
     */
    public static void setLikeState(LikeButton view, Feed feedItem) {
        if (feedItem == null) {
            view.setLiked(false);
        }
    }

    /**
     * Names the item's publication state when it is not published; empty for a published item or
     * none.
     */
    public static void setPublicationLabel(AutoDecodeTextView view, Feed feedItem) {
        Attributes attributes = feedItem != null ? feedItem.getAttributes() : null;
        String state = attributes != null ? attributes.getPublicationState() : null;
        boolean unpublished = feedItem != null && !"published".equals(state);
        view.setText(unpublished ? view.getContext().getString(R.string.sc_action_unpublished) : "");
    }

    /**
     * The share icon takes its own colour when there is an item to share, the icon colour otherwise.
     */
    public static void setShareIcon(ImageView view, Feed feedItem, int iconColor, int shareIconColor) {
        view.setColorFilter(feedItem != null ? shareIconColor : iconColor);
    }
}
