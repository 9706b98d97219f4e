package com.weldatra.advodroid.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

/**
 * Handles the buttons of a feed card's action bar (sc_action_layout): each gets the clicked view, the
 * bar's feed item and the card's position; color is the bar's icon colour, likeLayout its like group.
 */
public interface SCActionClickHandler {
    void onAcknowledgeClick(AppCompatButton button, Feed feedItem);

    void onLikeClick(View view, ScBottomActionBar bottomBarData, int position);

    void onLikeCountClick(View view, Feed feedItem);

    void onCommentClick(View view, Feed feedItem, int position);

    void onTranslateClick(ImageView view, Feed feedItem, int color);

    void onShareClick(View view, Feed feedItem, LinearLayout likeLayout, int position);

    void onBookmarkClick(View view, Feed feedItem, int color, int position);

    void onOverflowClick(View view, Feed feedItem, LinearLayout likeLayout, int position);
}
