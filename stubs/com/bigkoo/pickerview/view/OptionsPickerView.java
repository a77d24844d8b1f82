// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView), not
// served by Maven Central: up to three linked wheels (options1..3 of the layout).
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final WheelView w1, w2, w3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener custom, OnOptionsSelectListener select,
                             OnOptionsSelectChangeListener change) {
        super(context, layoutRes, custom);
        selectListener = select;
        changeListener = change;
        w1 = wheel("options1");
        w2 = wheel("options2");
        w3 = wheel("options3");
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        if (w1 != null) {
            w1.setOnItemSelectedListener(i -> { fill(); changed(); });
            w1.setItems(options1);
        }
        if (w2 != null) w2.setOnItemSelectedListener(i -> { fill3(); changed(); });
        if (w3 != null) w3.setOnItemSelectedListener(i -> changed());
        fill();
    }

    private void fill() {
        if (w2 != null && items2 != null && sel(w1) < items2.size()) w2.setItems(items2.get(sel(w1)));
        fill3();
    }

    private void fill3() {
        if (w3 != null && items3 != null && sel(w1) < items3.size() && sel(w2) < items3.get(sel(w1)).size())
            w3.setItems(items3.get(sel(w1)).get(sel(w2)));
    }

    private static int sel(WheelView w) {
        return w == null ? 0 : w.getCurrentItem();
    }

    private void changed() {
        if (changeListener != null) changeListener.onOptionsSelectChanged(sel(w1), sel(w2), sel(w3));
    }

    /**
     * Only sets each wheel's position and calls no fill(); with linked lists, the library also
     * reloads the second and third wheels to match.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        if (w1 != null) w1.setCurrentItem(option1);
        if (w2 != null) w2.setCurrentItem(option2);
        if (w3 != null) w3.setCurrentItem(option3);
    }

    public void setSelectOptions(int option1) {
        if (w1 != null) w1.setCurrentItem(option1);
    }

    /** What the wheels show now, reported as a confirmed choice. */
    public void returnData() {
        // Passes the root view as v, where the library passes the view that was clicked to
        // confirm.
        if (selectListener != null) selectListener.onOptionsSelect(sel(w1), sel(w2), sel(w3), root);
    }
}
