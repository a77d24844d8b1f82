// Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView), not
// served by Maven Central: the looks setters are taken and ignored; date, range, layout and
// listeners are kept.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * Stays 0 unless setLayoutRes is called; the library then falls back to its own built-in
     * layout, which this stub does not have.
     */
    private int layoutRes;
    private CustomListener customListener;
    private OnTimeSelectChangeListener changeListener;
    private Calendar date, start, end;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /**
     * Chooses no columns here; in the library, each false flag hides that column (year, month,
     * day, hour, minute or second).
     */
    public TimePickerBuilder setType(boolean[] type) { return this; }
    public TimePickerBuilder setLabel(String y, String m, String d, String h, String min, String s) { return this; }
    public TimePickerBuilder setSubmitColor(int color) { return this; }
    public TimePickerBuilder setCancelColor(int color) { return this; }
    public TimePickerBuilder setContentTextSize(int size) { return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float m) { return this; }
    public TimePickerBuilder isAlphaGradient(boolean b) { return this; }
    public TimePickerBuilder isCenterLabel(boolean b) { return this; }
    public TimePickerBuilder setDividerType(WheelView.DividerType t) { return this; }
    public TimePickerBuilder setDividerColor(int color) { return this; }
    public TimePickerBuilder setBgColor(int color) { return this; }
    public TimePickerBuilder setTextXOffset(int a, int b, int c, int d, int e, int f) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, layoutRes, customListener, listener, changeListener, date, start, end);
    }
}
