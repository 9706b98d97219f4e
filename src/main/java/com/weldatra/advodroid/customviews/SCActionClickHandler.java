package com.weldatra.advodroid.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

/**
 * Handles the buttons of a feed card's bottom action bar (sc_action_layout). Each method gets the
 * clicked view and the bar's feed item; position is the card's position in its list.
 */
public interface SCActionClickHandler {
    void onAcknowledgeClick(AppCompatButton button, Feed feedItem);

    void onLikeClick(View view, ScBottomActionBar bottomBarData, int position);

    void onLikeCountClick(View view, Feed feedItem);

    void onCommentClick(View view, Feed feedItem, int position);

    /**
     * @param color the bar's icon colour (a colour, not a resource id)
     */
    void onTranslateClick(ImageView view, Feed feedItem, int color);

    /**
     * @param likeLayout the bar's like group
     */
    void onShareClick(View view, Feed feedItem, LinearLayout likeLayout, int position);

    /**
     * @param color the bar's icon colour (a colour, not a resource id)
     */
    void onBookmarkClick(View view, Feed feedItem, int color, int position);

    /**
     * @param likeLayout the bar's like group
     */
    void onOverflowClick(View view, Feed feedItem, LinearLayout likeLayout, int position);
}
