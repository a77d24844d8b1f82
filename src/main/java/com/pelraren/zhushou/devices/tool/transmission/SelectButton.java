/*
 * A button whose select state also controls its selected look, whether it takes clicks, and its
 * opacity.
 */
package com.pelraren.zhushou.devices.tool.transmission;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SelectButton extends AppCompatButton {
    private boolean isSelect;

    public SelectButton(Context context) {
        super(context);
    }

    public SelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        // An unselected button is disabled and drawn at 40% opacity, so it stays visible but
        // ignores clicks.
        isSelect = select;
        setSelected(select);
        setEnabled(select);
        setAlpha(select ? 1f : 0.4f);
    }
}
