// Stand-in for the tkrefreshlayout library (not served by any registry): only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Header shown above the content while pulling and refreshing. Heights are in pixels; fraction is
 * the pulled height divided by the refresh height. Only getView is required.
 */
public interface IHeaderView {
    View getView();

    default void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
    }

    default void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
    }

    default void startAnim(float maxHeadHeight, float headHeight) {
    }

    /** Called when refreshing ends; calling animEndListener.onAnimEnd() then resets the header. */
    default void onFinish(OnAnimEndListener animEndListener) {
        animEndListener.onAnimEnd();
    }

    default void reset() {
    }
}
