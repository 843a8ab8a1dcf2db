/*
 * Draws five grey stars in a row and paints each one gold from its left edge by the part of the
 * mark that falls on it. For example, a mark of 3.4 gives three full stars and the fourth gold
 * across 40% of its width. Measuring takes the star side from the height and derives the width
 * from it. Drawing and touch both use starSize and the same step, so a touch at some x maps to the
 * star drawn there.
 */
package com.garbetec.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5; a fractional mark fills part of a star. While touch is
 * on (the default) dragging or tapping sets the mark, in whole stars when integer marks are on,
 * otherwise in half stars. The star size follows the view height (16dp for wrap_content).
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int DEFAULT_STAR_DP = 16;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    /**
     * Kept within 0..5 by setStarMark, and a whole number while integerMark is set through it.
     */
    private float starMark = 0f;
    private boolean integerMark = false;
    /**
     * When false, onTouchEvent hands every event to View's default handling.
     */
    private boolean touchable = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
        fullPaint.setColor(Color.parseColor("#FFB400"));
    }

    /** [sic] name kept from the callers: whether touching changes the mark. */
    public void seIsTouch(boolean touchable) {
        this.touchable = touchable;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        // Re-applies the current mark under the new rule, so switching whole marks on turns 2.5
        // into 3; switching it off leaves the mark as it is.
        setStarMark(starMark);
    }

    public void setStarMark(float mark) {
        float m = Math.max(0f, Math.min(STAR_COUNT, mark));
        // Rounds up, so 2.1 becomes 3 while 0 stays 0.
        starMark = integerMark ? (float) Math.ceil(m) : m;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    private float starSize() {
        // At least 1, so the divisions in onTouchEvent never divide by zero before layout or with
        // zero height.
        return Math.max(1f, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private float gap(float size) {
        return size / 4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Example: at density 2 with no padding and wrap_content, the side is 32 px, the gap 8 px
        // and the width 5*32 + 4*8 = 192 px.
        int size = (int) (DEFAULT_STAR_DP * density);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        float s = Math.max(1, height - getPaddingTop() - getPaddingBottom());
        int width = (int) (STAR_COUNT * s + (STAR_COUNT - 1) * gap(s)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        float step = size + gap(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * step;
            float top = getPaddingTop();
            buildStar(left, top, size);
            canvas.drawPath(star, emptyPaint);
            // Part of star i covered by the mark: a mark of 3.4 gives 0.4 at i = 3 and clamps to 0
            // at i = 4, so that star stays grey.
            float fill = Math.max(0f, Math.min(1f, starMark - i));
            if (fill > 0f) {
                // Save and restore keep the clip to this one star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(star, fullPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star filling the square at (left, top) with the given side. */
    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        // The centre sits 5% of the side below the square's middle. Points alternate between the
        // outer radius and 0.4 of it every 36 degrees, starting straight up at -90.
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.toRadians(-90 + p * 36);
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                // Keeps a scrolling parent from taking the gesture while the finger drags across
                // the stars.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float size = starSize();
            float step = size + gap(size);
            float x = event.getX() - getPaddingLeft();
            // Example with side 32 and step 40: x = 50 gives index 1 and within 0.3125, so mark
            // 1.3125, which half steps raise to 1.5. A touch in a gap, x = 35, clamps within to 1
            // and gives 1.
            int index = (int) Math.floor(x / step);
            float within = Math.max(0f, Math.min(1f, (x - index * step) / size));
            float mark = index + within;
            if (!integerMark) {
                mark = (float) Math.ceil(mark * 2f) / 2f;
            }
            // The lowest mark a touch can set is 0.5, or 1 with whole marks, so a touch never
            // clears the bar.
            setStarMark(Math.max(integerMark ? 1f : 0.5f, mark));
            return true;
        }
        return super.onTouchEvent(event);
    }
}
