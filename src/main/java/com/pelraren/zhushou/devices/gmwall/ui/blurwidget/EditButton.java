/*
 * A blurred pill that toggles an editing mode. Its wrapped click listener flips isEditing and
 * forwards the click, but only while setCanClick(true) is in effect. During editing,
 * setSelectingText shows a count, and leaving editing restores the default label.
 */
package com.pelraren.zhushou.devices.gmwall.ui.blurwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelraren.frame.base.application.App;
import com.pelraren.zhushou.res.R;

public class EditButton extends CustomShapeBlurView {

    private boolean isEditing;

    private boolean canClick;

    public EditButton(Context context) {
        this(context, null);
    }

    public EditButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    /**
     * Clicks start disabled, so the text first appears in the dimmed white_50 color, and the blur
     * radius is fixed at 25.
     */
    private void initBase() {
        setCanClick(false);
        setNormalText();
        setTextSize(App.Companion.getInstance().getResources().getDimensionPixelSize(R.dimen.sp_14));
        setRadius(App.Companion.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_31));
        setBlurRadius(25);
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(new EditClickListener(l));
    }

    class EditClickListener implements OnClickListener {
        private OnClickListener onClickListener;

        public EditClickListener(OnClickListener l) {
            onClickListener = l;
        }

        /**
         * Clicks are dropped entirely while canClick is false. isEditing is flipped before the
         * caller's listener runs, so that listener sees the new state through isEditing().
         */
        @Override
        public void onClick(View v) {
            if (canClick) {
                isEditing = !isEditing;
                if (!isEditing) {
                    setNormalText();
                }
                onClickListener.onClick(v);
            }
        }
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        if (canClick) {
            setColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            setColor(ContextCompat.getColor(getContext(), R.color.white_50));
        }
    }

    /**
     * Ignored outside editing mode, so a count that arrives after editing has ended cannot
     * overwrite the default label.
     */
    public void setSelectingText(int selectNumber) {
        if (isEditing) {
            setText(String.format(App.Companion.getInstance().getString(R.string.gm_wall_button_complete), selectNumber));
        }
    }

    public void setNormalText() {
        setText(App.Companion.getInstance().getString(R.string.gm_wall_button_select));
    }

    public boolean isEditing() {
        return isEditing;
    }
}
