/*
 * A title bar that inflates view_titlebar into itself, with a back image, a close image, a centred
 * title, a right image, and left and right containers for extra views. The XML constructor reads
 * showBack, showClose and titleText from the TitleBar styleable. The two flags are kept in fields
 * and applied as visibilities on every draw. Back and close both finish the hosting Activity until
 * a caller replaces the left listener, and public methods change the text, colour, images and
 * listeners, add or remove side views, drop the title and hide the divider line.
 */
package com.garbetec.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbetec.R;

public class TitleBar extends RelativeLayout {

    /**
     * A colour resource id, resolved through ContextCompat in the constructor rather than used
     * directly as a colour value.
     */
    private int DEFAULT_BACKGROUND = R.color.white;

    private TextView title_center;
    private ImageView title_left, title_close;
    private ImageView title_right;
    /**
     * Both flags are set only from XML attributes, since no setter changes them; onDraw turns them
     * into visibilities.
     */
    private boolean isShow = false;
    private boolean isClose = false;
    private String text;
    private LinearLayout lin_left, lin_right;
    private Context context;
    private View line;

    /**
     * Builds no children, so every view field and context stay null; the other members need the
     * attribute constructor.
     */
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, DEFAULT_BACKGROUND));

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_titlebar, null);
        // Fixes the inflated bar's height to the tool_bar_height dimension, truncated to whole
        // pixels.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.tool_bar_height)));

        // The attributes are read further down, and the array is recycled right after the last
        // read.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.example.myapplication.R.styleable.TitleBar);

        title_left = view.findViewById(R.id.title_left);
        title_center = view.findViewById(R.id.title_center);
        title_right = view.findViewById(R.id.title_right_img);
        title_close = view.findViewById(R.id.title_close);
        lin_left = view.findViewById(R.id.lin_left);
        lin_right = view.findViewById(R.id.lin_right);
        line = view.findViewById(R.id.line);
        addView(view);
        // Both buttons cast context to Activity, so the bar must be inflated with an Activity
        // context.
        title_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        title_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        // Back is shown unless showBack is false, and close is hidden unless showClose is true. A
        // missing titleText yields a null string, which leaves the title empty.
        isShow = ta.getBoolean(com.example.myapplication.R.styleable.TitleBar_showBack, true);
        isClose = ta.getBoolean(com.example.myapplication.R.styleable.TitleBar_showClose, false);

        text = ta.getString(com.example.myapplication.R.styleable.TitleBar_titleText);
        title_center.setText(text);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reapplies both visibilities from the flags on every draw pass, so a visibility set on
        // these images elsewhere is reverted at the next draw.
        super.onDraw(canvas);
        if (isShow) {
            title_left.setVisibility(View.VISIBLE);
        } else {
            title_left.setVisibility(View.GONE);
        }
        if (isClose) {
            title_close.setVisibility(View.VISIBLE);
        } else {
            title_close.setVisibility(View.GONE);
        }
    }

    public int dip2px(float dpValue) {
        // Converts dp to pixels by multiplying by the display density and adding 0.5 before
        // truncating, which rounds positive values: 7dp at density 1.5 gives 10.5 + 0.5 = 11.0,
        // returned as 11. Uses context, which only the attribute constructor sets.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnLeftClickListener(OnClickListener onClickListener) {
        // Replaces the constructor's finish() listener on the back image; the close image still
        // finishes the Activity.
        title_left.setOnClickListener(onClickListener);
    }

    public void setOnRightClickListener(OnClickListener onClickListener) {
        title_right.setOnClickListener(onClickListener);
    }

    /**
     * 设置title center textview text
     *
     * @param text
     */
    public void setCenterText(String text) {
        title_center.setText(text);
    }

    /**
     * 设置title center textview textColor
     *
     * @param color
     */
    public void setCenterTextColor(int color) {
        title_center.setTextColor(color);
    }

    /**
     * 设置左侧按钮的image
     *
     * @param imgID
     */
    public void setLeftImage(int imgID) {
        title_left.setImageResource(imgID);
    }

    /**
     * 设置右侧按钮的image
     *
     * @param imgID
     */
    public void setRightImage(int imgID) {
        title_right.setImageResource(imgID);
    }

    /**
     * 删除左边对应的view
     *
     * @param view
     */

    public void removeLeft(View view) {
        lin_left.removeView(view);
    }

    public void removeLeft(int index) {
        lin_left.removeViewAt(index);
    }

    public void removeLeft() {
        lin_left.removeAllViews();
    }

    /**
     * 删除右边对应的view
     *
     * @param view
     */
    public void removeRight(View view) {
        lin_right.removeView(view);
    }

    public void removeRight(int index) {
        lin_right.removeViewAt(index);
    }

    public void removeRight() {
        lin_right.removeAllViews();
    }

    public void removeCenter() {
        ((RelativeLayout) getChildAt(0)).removeView(title_center);

    }

    public void addViewToLeft(View view) {
        // The view is appended after any views already in the container.
        lin_left.addView(view);
    }
    public void addViewToRight(View view) {
        lin_right.addView(view);
    }

    public void setHideLine() {
        line.setVisibility(View.GONE);
    }
}
