// Stand-in for Android-PickerView's OptionsPickerBuilder (com.contrarywind:Android-PickerView), not
// served by Maven Central: the looks setters are taken and ignored; layout and listeners are kept.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    /**
     * Stays 0 unless setLayoutRes is called; the library then shows its own built-in layout, which
     * this stub does not have.
     */
    private int layoutRes;
    private CustomListener customListener;
    private OnOptionsSelectChangeListener changeListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) { return this; }
    public OptionsPickerBuilder setCancelColor(int color) { return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { return this; }
    public OptionsPickerBuilder setTitleText(String text) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { return this; }
    public OptionsPickerBuilder isAlphaGradient(boolean b) { return this; }
    public OptionsPickerBuilder isCenterLabel(boolean b) { return this; }
    public OptionsPickerBuilder setDividerType(WheelView.DividerType t) { return this; }
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setBgColor(int color) { return this; }
    public OptionsPickerBuilder setTextXOffset(int a, int b, int c) { return this; }
    public OptionsPickerBuilder setLabels(String a, String b, String c) { return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, layoutRes, customListener, listener, changeListener);
    }
}
