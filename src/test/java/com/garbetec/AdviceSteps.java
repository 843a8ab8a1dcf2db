package com.garbetec;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Steps the consultation tests share: reading a list's rows as shown, picking in DialogSelectTimeNew, tapping grid cells. */
public final class AdviceSteps {

    private AdviceSteps() {
    }

    /** The text of view `id` in every row of the list (footer left out). */
    public static List<String> rows(AdapterView<?> list, int id) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            out.add(((TextView) a.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Waits until the list shows exactly these names. */
    public static void shows(AppRule app, AdapterView<?> list, String... names) {
        try {
            app.await(() -> rows(list, R.id.tv_name).equals(Arrays.asList(names)));
        } catch (AssertionError e) {
            throw new AssertionError("expected " + Arrays.asList(names) + " but the list shows " + rows(list, R.id.tv_name));
        }
    }

    /** Taps the cell at this position of a grid or list. */
    public static void tap(AdapterView<?> grid, int position) {
        grid.performItemClick(null, position, position);
    }

    /** In the open DialogSelectTimeNew: picks the date days from today and, if shown, the hour, then confirms. */
    public static void pick(int days, int hour) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(days);
        ((DatePicker) d.findViewById(R.id.datePicker)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        // minute first: opened at :59, the jump to 0 reads as the wheel wrapping and moves the hour on
        set.invoke(d.findViewById(R.id.minute), 0, true);
        set.invoke(d.findViewById(R.id.hour), hour, true);
        d.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String day(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    /** The text of view `id` in a view, dialog or activity. */
    public static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
