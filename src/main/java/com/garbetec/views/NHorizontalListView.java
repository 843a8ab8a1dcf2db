package com.garbetec.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The horizontal list of the consultation schedule (list_h in the details page and the booking
 * dialog); it behaves as HorizontalListView, whose sideways drags the enclosing scroll view
 * doesn't take over.
 */
public class NHorizontalListView extends HorizontalListView {

    public NHorizontalListView(Context context) {
        super(context);
    }

    public NHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NHorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
