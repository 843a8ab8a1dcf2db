/*
 * A compound view that inflates view_time_tag to show a start and an end time, plus a third text
 * view shown or hidden as a full marker. Callers set all three at once through setInfo.
 */
package com.garbetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbetec.R;

public class CustomTimeTag extends RelativeLayout {

    private Context context;
    private TextView timeStart;
    private TextView timeEnd;
    private TextView timeFull;
    private boolean isFull = false;

    public CustomTimeTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public CustomTimeTag(Context context) {
        this(context, null);
        this.context = context;
    }

    public CustomTimeTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The layout is inflated with a null parent and then added as a single child, so layout
     * attributes on its root are dropped and addView gives it default RelativeLayout params.
     */
    private void initView() {
        View view = inflate(context, R.layout.view_time_tag, null);
        timeStart = view.findViewById(R.id.tv_start);
        timeEnd = view.findViewById(R.id.tv_end);
        timeFull = view.findViewById(R.id.tv_full);
        this.addView(view);
    }

    /**
     * 设置时间标签状态
     */
    public void setInfo(boolean isFull, String start, String end) {

        // GONE is used rather than INVISIBLE, so the full marker takes no space while hidden.
        if (isFull) {
            timeFull.setVisibility(VISIBLE);
        } else {
            timeFull.setVisibility(GONE);
        }

        timeStart.setText(start);
        timeEnd.setText(end);
    }
}
