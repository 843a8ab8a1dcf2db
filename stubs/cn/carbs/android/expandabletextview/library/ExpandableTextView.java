// Stand-in for the ExpandableTextView library (not served by any registry): only the members this app calls.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** Text shown on a few lines with an ellipsis; a click shows it whole, another click shrinks it. */
public class ExpandableTextView extends TextView {

    private static final int SHRINK_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(SHRINK_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : SHRINK_LINES);
            }
        });
    }
}
