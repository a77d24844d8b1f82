/*
 * A full-screen translucent popup that shows a permission explanation layout and closes when the
 * user taps it.
 */
package com.pelraren.Mirrorscreen.controller;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelraren.Mirrorscreen.R;

/**
 * 权限说明弹窗
 */
public class PermissionInfoWindow extends PopupWindow {

    public PermissionInfoWindow(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping disabled, the window may extend past the screen bounds, so MATCH_PARENT
        // can cover the system bar areas.
        setClippingEnabled(false);
        setOutsideTouchable(true);
        // The popup does not take input focus, so key events keep going to the window beneath it.
        setFocusable(false);
        // A background drawable is set because PopupWindow needs one for outside touches to
        // dismiss it reliably.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.translucent_1A)));

        View view = LayoutInflater.from(context).inflate(R.layout.permission_window_1, null, false);
        // A tap anywhere on the inflated content dismisses the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView mTextView = (TextView) view.findViewById(R.id.permission_window_btn);
        // The explicit button closes the popup the same way as tapping the content.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }
}
