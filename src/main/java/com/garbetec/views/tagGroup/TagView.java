package com.garbetec.views.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of one tag (root of layout view_tag); it carries its Tag.
 */
public class TagView extends TextView {

    private Tag tag;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void bind(Tag tag) {
        this.tag = tag;
        setText(tag.getTitle());
    }

    Tag getBoundTag() {
        return tag;
    }
}
