// Stand-in for the tkrefreshlayout library (not served by any registry): only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** Footer shown at the bottom while loading more. Only getView is required. */
public interface IBottomView {
    View getView();

    default void startAnim(float maxBottomHeight, float bottomHeight) {
    }

    default void onFinish() {
    }

    default void reset() {
    }
}
