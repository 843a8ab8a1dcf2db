/*
 * Shows a full-screen date picker, with optional hour and minute pickers, seeded from a time
 * string and read back as a formatted string. All the work happens in the nested Builder. create
 * parses the seed into currentTime, builds the dialog and keeps currentTime in step with every
 * picker change, and show then sizes and displays the dialog. The choice is read with getTime.
 * Confirming and closing both only dismiss, so the dismiss listener is the single signal that the
 * dialog has closed.
 */
package com.garbetec.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.utils.base.UntilScreen;

public class DialogSelectTimeNew extends Dialog {

    public DialogSelectTimeNew(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds all the state. setTime must come before create, and create before show, because create
     * parses the time and show uses the dialog that create built.
     */
    public static class Builder {
        private String time;
        /**
         * When false, only the date picker shows and getTime leaves out the time part.
         */
        private boolean ishous;
        private Activity context;
        private DialogSelectTimeNew dialog;

        /**
         * Slots hold the year, the zero-based month, the day, the hour and the minute. handleTime
         * fills them and the picker listeners update them.
         */
        private int[] currentTime = new int[5];
        private NumberPicker.Formatter formatter; //格式化

        public Builder(Activity context) {
            this.context = context;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder isHous(boolean ishous) {
            this.ishous = ishous;
            return this;
        }
        /**
         * Attached in create, so it must be set before create is called.
         */
        DialogInterface.OnDismissListener onDismissListener;
        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
            this.onDismissListener=onDismissListener;
            return this;
        }
        /**
         * Returns the Builder, not the dialog; call show on the same Builder afterwards.
         */
        public Builder create() {
            dialog = new DialogSelectTimeNew(context, R.style.ActionSheetDialogStyle);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_time_new, null);
            // The content fills the window, so a tap on its background can serve as an outside
            // tap.
            dialog.setContentView(contentView, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Must come before the picker setup below, which seeds every picker from currentTime.
            handleTime();
            final DatePicker datePicker = contentView.findViewById(R.id.datePicker);
            final NumberPicker pickerHour = contentView.findViewById(R.id.hour);
            final NumberPicker pickerMinute = contentView.findViewById(R.id.minute);
            // Hidden pickers are still initialised, so currentTime keeps the parsed hour and
            // minute even though getTime then ignores them.
            if (!ishous) {
                pickerHour.setVisibility(View.GONE);
                pickerMinute.setVisibility(View.GONE);
            }
            TextView tv_sure = contentView.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming only dismisses; the chosen values are already in currentTime.
                    dialog.dismiss();
                }
            });

            //格式化小时分钟
            formatter = new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // Pads to two digits: 7 shows as 07, while 12 stays 12.
                    String tmpStr = String.valueOf(value);
                    if (value < 10) {
                        tmpStr = "0" + tmpStr;
                    }
                    return tmpStr;
                }
            };
            // DatePicker months are zero-based, which matches currentTime[1].
            datePicker.init(currentTime[0], currentTime[1], currentTime[2], new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    currentTime[0] = year;
                    currentTime[1] = monthOfYear;
                    currentTime[2] = dayOfMonth;
                }
            });

            //小时设置
            pickerHour.setMaxValue(23); //最大值
            pickerHour.setMinValue(0); //最小值
            pickerHour.setFormatter(formatter);  //格式化显示数值
            pickerHour.setValue(currentTime[3]);
            // Blocking descendant focus stops the picker's text field from taking focus, so the
            // value cannot be typed in.
            pickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickerHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    currentTime[3] = newVal;
                }
            });

            //分钟设置
            pickerMinute.setMaxValue(59); //最大值
            pickerMinute.setMinValue(0); //最小值
            pickerMinute.setFormatter(formatter);  //格式化显示数值
            pickerMinute.setValue(currentTime[4]);
            pickerMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickerMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Detects a wrap of the minute wheel and carries it into the hour: 10:59
                    // scrolled to 00 becomes 11:00, and 10:00 scrolled back to 59 becomes 09:59.
                    if (oldVal == 59 && newVal == 0) {
                        pickerHour.setValue(currentTime[3] + 1);
                        // The hour is read back from the picker rather than storing the raw plus
                        // one, so currentTime holds whatever the picker accepted at the 0 and 23
                        // edges.
                        currentTime[3] = pickerHour.getValue();
                        currentTime[4] = newVal;
                    } else if (oldVal == 0 && newVal == 59) {
                        pickerHour.setValue(currentTime[3] - 1);
                        currentTime[3] = pickerHour.getValue();
                        currentTime[4] = newVal;
                    } else {
                        currentTime[4] = newVal;
                    }
                }
            });
            // Every close path, whether the confirm text or the background tap, runs this same
            // listener.
            dialog.setOnDismissListener(onDismissListener);
            // A tap on the background dismisses the dialog.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // An empty listener makes view_1 consume its clicks, so taps on the panel do not reach
            // the background's dismiss.
            contentView.findViewById(R.id.view_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return this;
        }

        public String getTime() {
            if (ishous) {
                // One is added back to the month for display, so index 2 prints as 03; seconds are
                // always :00. For example, day 5, hour 9 and minute 7 give 05 09:07:00.
                return currentTime[0] + "-" + getFormatDay((currentTime[1] + 1)) + "-" + getFormatDay(currentTime[2]) + " "
                        + getFormatDay(currentTime[3]) + ":" + getFormatDay(currentTime[4]) + ":00";
            } else {
                return currentTime[0] + "-" + getFormatDay((currentTime[1] + 1)) + "-" + getFormatDay(currentTime[2]);
            }
        }

        /**
         * Left-pads 0 to 9 to two digits and returns larger numbers unchanged.
         */
        public String getFormatDay(int number) {
            if (number < 10) {
                return "0" + number;
            } else {
                return "" + number;
            }
        }

        /**
         * time must be "yyyy-MM-dd HH:mm", with a space, even when ishous is false. Without the
         * time part, dateAndTime[1] throws. A null time throws in split. Non-numeric fields throw
         * NumberFormatException.
         */
        public void handleTime() {
            String[] dateAndTime = time.split(" ");
            String[] dateParts = dateAndTime[0].split("-");
            String[] timeParts = dateAndTime[1].split(":");
            currentTime[0] = Integer.parseInt(dateParts[0]);
            // Stored zero-based for DatePicker, so "03" becomes 2.
            currentTime[1] = Integer.parseInt(dateParts[1]) - 1;
            currentTime[2] = Integer.parseInt(dateParts[2]);
            currentTime[3] = Integer.parseInt(timeParts[0]);
            currentTime[4] = Integer.parseInt(timeParts[1]);
        }

        public void show() {
            // Requires create to have run, since dialog is null before it.
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Dialog_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = UntilScreen.getScreenHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Unlike DialogPay, the window takes the full screen height.
            wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.onWindowAttributesChanged(wl);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

}
