/*
 * Lays tags left to right and starts a new row when the next tag would cross the right padding.
 * addTag adds the Tag to a list and adds a TagView child bound to it. The child is inflated from
 * the layout given to initStyle if that root is a TagView; otherwise a plain TagView is made. A
 * click on a child is forwarded to the listener. The status sets the look once, when the tag is
 * added; setCheckedTag then restyles every child. onMeasure and onLayout walk the visible children
 * with the same wrap rule, so the rows measured are the rows laid out.
 */
package com.garbetec.views.tagGroup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbetec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out left to right, wrapping to new rows. Each tag is inflated from the layout given
 * to initStyle (its root a TagView) on the given background; the tag's status picks the text
 * colour: 1 blue, 7 light grey, 3 an unchecked option, 4 a checked option (those two with their
 * own backgrounds), anything else dark grey. setCheckedTag makes one tag the only checked one.
 */
public class TagListView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(TagView view, Tag tag);
    }

    private static final int BLUE = Color.parseColor("#44D0EB");
    private static final int DARK = Color.parseColor("#333333");
    private static final int GREY = Color.parseColor("#666666");
    private static final int LIGHT = Color.parseColor("#999999");

    /**
     * Tags in the order they were added, alongside the children; clearAllTag empties both.
     */
    private final List<Tag> tags = new ArrayList<>();
    /**
     * Used both between tags in a row and between rows; 16 px at density 2.
     */
    private final int spacing;
    private int tagLayout;
    private int tagBackground;
    private OnTagClickListener onTagClickListener;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /** The layout each tag is inflated from and the tags' background drawable. */
    public void initStyle(int tagLayout, int tagBackground) {
        this.tagLayout = tagLayout;
        this.tagBackground = tagBackground;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void addTag(final Tag tag) {
        tags.add(tag);
        // A layout of 0, meaning initStyle was not called first, skips inflating. Passing this
        // with attachToRoot false gives the root layout params from this view without adding it.
        View inflated = tagLayout != 0 ? LayoutInflater.from(getContext()).inflate(tagLayout, this, false) : null;
        final TagView view = inflated instanceof TagView ? (TagView) inflated : new TagView(getContext());
        view.bind(tag);
        applyLook(view, tag);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after addTag still applies.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(view, tag);
                }
            }
        });
        // The inflated root's params are used even when it was not a TagView and a fresh TagView
        // took its place.
        addView(view, inflated != null ? inflated.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void clearAllTag() {
        tags.clear();
        removeAllViews();
    }

    /** The first checked tag, or null. */
    public Tag getCheckedTag() {
        for (Tag tag : tags) {
            if (tag.isChecked()) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Checks the given tag and unchecks all others, giving checked and unchecked tags the given
     * backgrounds and text colours.
     */
    public void setCheckedTag(TagView view, Tag tag, int uncheckedBackground, int checkedBackground,
                              int uncheckedTextColor, int checkedTextColor) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof TagView)) {
                continue;
            }
            TagView tagView = (TagView) child;
            Tag t = tagView.getBoundTag();
            // A child matches by its bound Tag or by the view itself, so either argument may pick
            // the tag; a child with no bound tag is restyled only. Statuses 4 and 3 are the
            // checked and unchecked option cases of applyLook.
            boolean checked = t == tag || tagView == view;
            if (t != null) {
                t.setChecked(checked);
                t.setStatus(checked ? 4 : 3);
            }
            tagView.setBackgroundResource(checked ? checkedBackground : uncheckedBackground);
            tagView.setTextColor(checked ? checkedTextColor : uncheckedTextColor);
        }
    }

    private void applyLook(TagView view, Tag tag) {
        // Runs only in addTag; a later status change does not restyle the view except through
        // setCheckedTag.
        switch (tag.getStatus()) {
            case 1:
                // A background of 0 is skipped, so the view keeps the one from its layout.
                setBackground(view, tagBackground);
                view.setTextColor(BLUE);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.bg_radiu4_gray);
                view.setTextColor(DARK);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.bg_radiu4_blue_light);
                view.setTextColor(BLUE);
                break;
            case 7:
                setBackground(view, tagBackground);
                view.setTextColor(LIGHT);
                break;
            default:
                setBackground(view, tagBackground);
                view.setTextColor(GREY);
                break;
        }
    }

    private static void setBackground(View view, int res) {
        if (res != 0) {
            view.setBackgroundResource(res);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width sets no wrap limit, so all tags fit in one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec);
        int contentMax = maxWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE
                : maxWidth - getPaddingLeft() - getPaddingRight();
        // Children get any height they ask for.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 check keeps a tag wider than the row from leaving an empty row before it.
            // Example with room 100 and spacing 10, widths 40, 40, 30: x runs 40, then 90, then
            // 100; 100 + 30 passes 100, so the third tag wraps and widest is 90.
            if (x > 0 && x + w > contentMax) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            // Taken before the spacing is added, so the trailing gap does not count toward the
            // width.
            widest = Math.max(widest, x);
            x += spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, with no spacing after it; with no visible children the height is just
        // the padding.
        height += rowHeight;
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge of the content area in this view's own coordinates.
        int contentMax = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same wrap rule as onMeasure, with x counted from the left padding.
            if (x > getPaddingLeft() && x + w > contentMax) {
                y += rowHeight + spacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
