package com.daasuu.bl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A small working stand-in for the BubbleLayout library (com.daasuu.bl, served by no registry),
 * written from its callers: a FrameLayout drawn as a rounded bubble in the colour it is given.
 */
public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBubbleColor(int color) {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        bubble.setColor(color);
        setBackground(bubble);
    }
}
