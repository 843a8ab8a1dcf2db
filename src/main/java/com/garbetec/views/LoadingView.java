/*
 * Builds a centred horizontal row in code: a 20dp CircularProgress, then a grey 13sp label 8dp to
 * its right, with 12dp of padding above and below. getView hands this layout itself to the refresh
 * layout as its bottom view.
 */
package com.garbetec.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Load-more footer of CustomSwipeView: a turning arc and "加载中...".
 */
public class LoadingView extends LinearLayout implements IBottomView {

    public LoadingView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sizes are dp times density, truncated: 12dp at density 2.75 gives 33px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setPadding(0, pad, 0, pad);
        int size = (int) (20 * density);
        addView(new CircularProgress(context), new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextSize(13);
        text.setTextColor(Color.parseColor("#999999"));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (8 * density);
        addView(text, params);
    }

    @Override
    public View getView() {
        return this;
    }
}
