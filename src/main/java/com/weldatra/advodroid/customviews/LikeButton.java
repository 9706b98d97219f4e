package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The like icon of a feed card, tinted with the colour (a value, not a resource id) it is given.
 */
public class LikeButton extends AppCompatImageView {
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLikeResourceColor(int color) {
        setColorFilter(color);
    }
}
