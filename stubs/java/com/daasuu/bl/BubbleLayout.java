package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A small working stand-in for the BubbleLayout library (com.daasuu.bl, served by no registry),
 * written from its callers: a FrameLayout that draws a speech bubble behind its children, a rounded
 * rectangle with a small arrow on its left edge, filled with the colour given to setBubbleColor.
 * The children sit inside the rectangle, clear of the arrow.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float arrowWidth;
    private final float arrowHeight;
    private final float arrowPosition;
    private final float cornerRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        arrowWidth = 8 * density;
        arrowHeight = 8 * density;
        arrowPosition = 12 * density;
        cornerRadius = 4 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setPadding(getPaddingLeft() + (int) arrowWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Fills the bubble with this colour (a colour value, not a resource id) and redraws it.
     */
    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getBubbleColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        path.reset();
        rect.set(arrowWidth, 0, width, height);
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The arrow points left from the rectangle's edge, kept within the bubble's height.
        float top = Math.max(0, Math.min(arrowPosition, height - arrowHeight));
        path.moveTo(arrowWidth, top);
        path.lineTo(0, top + arrowHeight / 2);
        path.lineTo(arrowWidth, top + arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
