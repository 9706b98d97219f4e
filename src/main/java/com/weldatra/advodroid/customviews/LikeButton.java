package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.weldatra.ehi.android.googleplay.R;

/**
 * The like icon of a feed card. It shows the liked or the not-liked icon and tints either with the
 * colour given by setLikeResourceColor.
 */
public class LikeButton extends AppCompatImageView {
    private boolean liked;
    private int likeColor;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.sc_action_like);
    }

    /**
     * Tints the icon with this colour (a colour value, not a resource id).
     */
    public void setLikeResourceColor(int color) {
        likeColor = color;
        setColorFilter(color);
    }

    public int getLikeResourceColor() {
        return likeColor;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Shows the liked icon when liked, the not-liked icon otherwise; the tint stays.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
        setImageResource(liked ? R.drawable.sc_action_liked : R.drawable.sc_action_like);
    }
}
