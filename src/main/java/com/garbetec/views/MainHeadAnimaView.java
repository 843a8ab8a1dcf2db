/*
 * Lays out a hidden spinner and a text label in one centred row, and switches them as the refresh
 * layout calls in. reset shows the pull prompt, onPullingDown picks the prompt by fraction,
 * startAnim reveals the spinner, and onFinish hides it and shows the done text. The listener is
 * optional, and each call to it checks for null.
 */
package com.garbetec.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * Pull-to-refresh header of CustomSwipeView. While pulling it tells whether releasing will
 * refresh; while refreshing it shows a turning arc. The fraction listener hears the same steps:
 * onFraction on every pull move, onTop once the pull passes the refresh height, onPullReleasing
 * (whether the release refreshes) and onFinish when refreshing ends.
 */
public class MainHeadAnimaView extends LinearLayout implements IHeaderView {

    public interface FractionListener {
        void onFraction(float fraction);

        void onTop(float fraction);

        void onPullReleasing(boolean willRefresh);

        void onFinish(boolean is);
    }

    /**
     * The spinner stays GONE, taking no space, until startAnim shows it.
     */
    private final CircularProgress progress;
    private final TextView text;
    private FractionListener fractionListener;

    public MainHeadAnimaView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (20 * density);
        progress = new CircularProgress(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextSize(13);
        text.setTextColor(Color.parseColor("#999999"));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (8 * density);
        addView(text, params);
        // Calling reset puts the header in the same starting state it returns to after each
        // refresh.
        reset();
    }

    public void setOnFractionListener(FractionListener fractionListener) {
        this.fractionListener = fractionListener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // A fraction of 1 or more picks the release prompt: 0.6 shows the pull prompt, while 1.2
        // shows the release prompt. onTop is called on each such move, together with onFraction,
        // not just the first.
        text.setText(fraction >= 1f ? "释放立即刷新" : "下拉刷新");
        if (fractionListener != null) {
            fractionListener.onFraction(fraction);
            if (fraction >= 1f) {
                fractionListener.onTop(fraction);
            }
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        if (fractionListener != null) {
            // The release will refresh exactly when the fraction is at least 1.
            fractionListener.onPullReleasing(fraction >= 1f);
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        progress.setVisibility(VISIBLE);
        text.setText("正在刷新...");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        progress.setVisibility(GONE);
        text.setText("刷新完成");
        if (fractionListener != null) {
            // The listener is always told true here.
            fractionListener.onFinish(true);
        }
        // The end listener is called at once, with no closing animation, so the refresh layout
        // goes on right away. It must not be null.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        progress.setVisibility(GONE);
        text.setText("下拉刷新");
    }
}
