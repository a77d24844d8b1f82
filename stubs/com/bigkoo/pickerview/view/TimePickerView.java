// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView), not served
// by Maven Central: year, month and day wheels (year/month/day of the layout) inside a date range.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar date;
    private final int startYear;

    public TimePickerView(Context context, int layoutRes, CustomListener custom, OnTimeSelectListener select,
                          OnTimeSelectChangeListener change, Calendar date, Calendar start, Calendar end) {
        super(context, layoutRes, custom);
        selectListener = select;
        changeListener = change;
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        // Without a range the years run from a hundred before the date's year up to it, whereas
        // the library defaults to 1900 to 2100.
        startYear = start != null ? start.get(Calendar.YEAR) : this.date.get(Calendar.YEAR) - 100;
        int endYear = end != null ? end.get(Calendar.YEAR) : this.date.get(Calendar.YEAR);
        setup("year", startYear, endYear, Calendar.YEAR, this.date.get(Calendar.YEAR) - startYear);
        setup("month", 1, 12, Calendar.MONTH, this.date.get(Calendar.MONTH));
        // Days always run 1 to 31, whereas the library fits them to the chosen month.
        setup("day", 1, 31, Calendar.DAY_OF_MONTH, this.date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private void setup(String name, int from, int to, int field, int index) {
        WheelView w = wheel(name);
        if (w == null) return;
        List<Integer> items = new ArrayList<>();
        for (int i = from; i <= to; i++) items.add(i);
        w.setItems(items);
        w.setCurrentItem(index);
        w.setOnItemSelectedListener(i -> {
            date.set(field, field == Calendar.MONTH ? i : items.get(i));
            if (changeListener != null) changeListener.onTimeSelectChanged(date.getTime());
        });
    }

    public void returnData() {
        if (selectListener != null) selectListener.onTimeSelect(date.getTime(), root);
    }
}
