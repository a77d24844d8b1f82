// Stand-in for the TitleBar library's (com.hjq:titlebar 6.x, not served by Maven Central) title bar:
// a left (back arrow), title and right text view in a row, each click passed to the listener.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView, titleView, rightView;
    private final android.view.View lineView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) { this(context, null); }

    public TitleBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftView = add(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = add(Gravity.CENTER);
        rightView = add(Gravity.END | Gravity.CENTER_VERTICAL);
        // as the library's light style does, the left view shows a back arrow (here one grey square)
        float dp = getResources().getDisplayMetrics().density;
        android.graphics.drawable.GradientDrawable back = new android.graphics.drawable.GradientDrawable();
        back.setColor(0xFF666666);
        back.setSize((int) (24 * dp), (int) (24 * dp));
        leftView.setCompoundDrawablesWithIntrinsicBounds(back, null, null, null);
        leftView.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
        leftView.setContentDescription("返回");
        lineView = new android.view.View(context);
        lineView.setBackgroundColor(0xFFECECEC);
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(v); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(v); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(v); });
        // Only the title attribute is read from XML; the library also takes its left and right
        // texts, icons, divider line and background from attributes.
        if (attrs != null) {
            String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title");
            int titleRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "title", 0);
            if (titleRes != 0) titleView.setText(titleRes);
            else if (title != null && !title.startsWith("@")) titleView.setText(title);
        }
    }

    private TextView add(int gravity) {
        TextView v = new TextView(getContext());
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener l) { listener = l; return this; }

    public OnTitleBarListener getOnTitleBarListener() { return listener; }

    public TitleBar setTitle(CharSequence title) { titleView.setText(title); return this; }

    public TitleBar setTitle(int id) { return setTitle(getResources().getString(id)); }

    public CharSequence getTitle() { return titleView.getText(); }

    public TitleBar setRightIcon(int id) { return setRightIcon(getResources().getDrawable(id, null)); }

    public TitleBar setRightIcon(Drawable d) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        return this;
    }

    public void setLineVisible(boolean visible) { lineView.setVisibility(visible ? VISIBLE : INVISIBLE); }

    public boolean getLineVisible() { return lineView.getVisibility() == VISIBLE; }

    public TextView getLeftView() { return leftView; }

    public TextView getTitleView() { return titleView; }

    public TextView getRightView() { return rightView; }
}
