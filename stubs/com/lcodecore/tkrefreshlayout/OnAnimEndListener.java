// Stand-in for the tkrefreshlayout library (not served by any registry): only the members this app calls.
package com.lcodecore.tkrefreshlayout;

/** Told by a header when its finishing animation is over. */
public interface OnAnimEndListener {
    void onAnimEnd();
}
