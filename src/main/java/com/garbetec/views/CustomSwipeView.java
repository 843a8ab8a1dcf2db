/*
 * Sets up a TwinklingRefreshLayout with a MainHeadAnimaView as the pull-down header and a
 * LoadingView as the load-more footer. The two shorter constructors chain into the three-argument
 * one, so every path gets the same header, header height cap and footer.
 */
package com.garbetec.views;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CustomSwipeView extends TwinklingRefreshLayout {

    public CustomSwipeView(Context context) {
        this(context, null);
    }

    public CustomSwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All four FractionListener callbacks are empty, so pull progress, release and finish
        // events do nothing here beyond what the header view does itself.
        MainHeadAnimaView mainHeadAnimaView = new MainHeadAnimaView(getContext());
        setMaxHeadHeight(100);
        mainHeadAnimaView.setOnFractionListener(new MainHeadAnimaView.FractionListener() {
            @Override
            public void onFraction(float fraction) {
            }

            @Override
            public void onTop(float fraction) {

            }

            @Override
            public void onPullReleasing(boolean willRefresh) {
            }

            @Override
            public void onFinish(boolean is) {
            }
        });
        this.setHeaderView(mainHeadAnimaView);
        LoadingView loadingView = new LoadingView(getContext());
        setBottomView(loadingView);
    }
}
