package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root of the login layout: a plain container, as nothing switches its states here. */
public class SCMultiStateView extends FrameLayout {
    public SCMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
