package com.weldatra.advodroid.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.weldatra.ehi.android.googleplay.R;

import java.util.Random;

/**
 * Colour helpers.
 */
public final class UtilColor {
    private UtilColor() {
    }

    /**
     * An opaque colour picked with the given Random from the app's palette (R.array.random_colors).
     * Without a context it is any opaque RGB colour.
     */
    public static int getRandomColor(Random random, Context context) {
        if (context == null) {
            return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        TypedArray palette = context.getResources().obtainTypedArray(R.array.random_colors);
        try {
            return palette.getColor(random.nextInt(palette.length()), Color.GRAY);
        } finally {
            palette.recycle();
        }
    }
}
