/*
 * Draws an endless spinner with no stored animation state. onMeasure asks for 32dp unless the
 * parent decides otherwise. Each onDraw derives the arc's start angle from the uptime clock and
 * asks for another frame while the view is shown, so the arc keeps turning frame by frame. When
 * the view is hidden, or has no room to draw, no new frame is asked for.
 */
package com.garbetec.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate progress: a three-quarter arc turning once a second while the view is shown.
 */
public class CircularProgress extends View {

    private static final int DEFAULT_SIZE_DP = 32;
    private static final long TURN_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#44D0EB"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 the wanted size is 96px. resolveSize keeps it under a loose spec, or takes
        // the exact size the parent imposes.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(w, h);
        // An empty content area returns before the next frame is posted, so the turning stops
        // until something else redraws the view.
        if (diameter <= 0) {
            return;
        }
        // The stroke is a tenth of the diameter but never thinner than 2px: a 60px diameter gives
        // a 6px stroke.
        float stroke = Math.max(2f, diameter / 10f);
        paint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke, so the stroke, which is centred on the oval's
        // edge, stays inside the content square.
        float left = getPaddingLeft() + (w - diameter) / 2f + stroke / 2f;
        float top = getPaddingTop() + (h - diameter) / 2f + stroke / 2f;
        oval.set(left, top, left + diameter - stroke, top + diameter - stroke);
        // The position within the current second sets the angle: an uptime of 12250ms leaves
        // 250ms, which gives 90 degrees.
        float start = (SystemClock.uptimeMillis() % TURN_MS) * 360f / TURN_MS;
        canvas.drawArc(oval, start, 270f, false, paint);
        // The next frame is asked for only while the view and all its ancestors are visible.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
