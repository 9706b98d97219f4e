/*
 * Picks a palette colour with a caller-supplied Random, so a seeded Random repeats the same
 * choices.
 */
package com.weldatra.advodroid.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.weldatra.ehi.android.googleplay.R;

import java.util.Random;

public final class UtilColor {
    private UtilColor() {
    }

    /** A colour of the app's palette (R.array.random_colors), picked with the given Random. */
    public static int getRandomColor(Random random, Context context) {
        TypedArray palette = context.getResources().obtainTypedArray(R.array.random_colors);
        int color = palette.getColor(random.nextInt(palette.length()), Color.GRAY);
        // The TypedArray must be recycled after reading; Color.GRAY is only the fallback for an
        // entry that is not a colour.
        palette.recycle();
        return color;
    }
}
