// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), not served by Maven
// Central: shows the current item of a list as text; a tap moves to the next item.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private List<?> items = new ArrayList<>();
    private int current;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int itemsVisibleCount = 3, dividerWidth, dividerColor, textColorOut;
    private boolean alphaGradient;
    private float lineSpacingMultiplier = 1f;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> { if (!items.isEmpty() && (cyclic || current + 1 < items.size())) setCurrentItem((current + 1) % items.size()); });
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        current = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        Object item = items.isEmpty() ? null : items.get(current);
        setText(item == null ? "" : item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item.toString());
        // The library's setCurrentItem only moves the wheel, but this stub also calls the
        // listener, so setItems, setAdapter and taps report the index too.
        if (listener != null) listener.onItemSelected(current);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) list.add(adapter.getItem(i));
        setItems(list);
    }

    public boolean isCyclic() { return cyclic; }
    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }
    public int getItemsVisibleCount() { return itemsVisibleCount; }
    /**
     * Visible count, alpha gradient, divider width and colour, and outer text colour are only
     * stored here, and nothing draws them.
     */
    public void setItemsVisibleCount(int count) { itemsVisibleCount = count; }
    public void setAlphaGradient(boolean alphaGradient) { this.alphaGradient = alphaGradient; }
    public int getDividerWidth() { return dividerWidth; }
    public void setDividerWidth(int dividerWidth) { this.dividerWidth = dividerWidth; }
    public void setDividerColor(int dividerColor) { this.dividerColor = dividerColor; }
    public void setTextColorCenter(int color) { setTextColor(color); }
    public void setTextColorOut(int color) { textColorOut = color; }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        setLineSpacing(0f, multiplier);
    }
}
