/*
 * Builds and shows a fixed-layout confirmation dialog entirely in code, with no XML layout.
 * Callers go through Builder, which first replaces empty texts with string resources and creates
 * the dialog with the BaseDialog style. It then asks the dialog to build either a two-button view
 * or a single bottom-text view, sets that view as the content view, and shows the dialog. Each tap
 * is forwarded to an optional DialogClickListener along with the dialog itself, and is then
 * reported to the analytics helper. No button closes the dialog on its own, so the listener has to
 * dismiss it. onStart stretches the window across the screen each time the dialog starts.
 */
package com.pelraren.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.zhushou.res.R;

/**
 * Both constructors are private, so instances come only from Builder.
 */
public class BaseDialog extends Dialog {
    private BaseDialog(@NonNull Context context) {
        super(context);
    }

    private BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window keeps a MATCH_PARENT width but gets dp_40 of left and right padding on its
        // decor view, so the content sits that far from each screen edge. The height wraps the
        // built content. setAttributes runs last so that the changed params are applied to the
        // window.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        getWindow().setAttributes(layoutParams);
    }

    private TextView buildTitleTextView(CharSequence title) {
        TextView titleTv = new TextView(getContext());
        titleTv.setText(title);
        // getDimensionPixelSize has already converted sp_17 to pixels, so the size is set with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_17));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.base_dialog_title));
        return titleTv;
    }

    /**
     * This is the single full-width action used by the tip layout. It matches the buttons' text
     * size but has its own colour and its own pressed-state selector.
     */
    private TextView buildBtmTextView(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_15));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_dialog_center_text));
        textView.setBackgroundResource(R.drawable.base_dialog_btm_selector);
        return textView;
    }

    /**
     * The divider's thickness is not set here; it comes from the LayoutParams the caller passes to
     * addView, which is 0.5dp tall for this divider.
     */
    private View buildHorizontalDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_dialog_divider));
        return divider;
    }

    /**
     * Identical to the horizontal divider; the caller makes it 0.5dp wide and MATCH_PARENT tall.
     */
    private View buildVerticalDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_dialog_divider));
        return divider;
    }

    /**
     * Returns null if any of the three texts is empty, so callers must pass non-empty texts;
     * Builder.show guarantees this by filling in defaults first. The result is a vertical root
     * holding a centred title row, then a full-width 0.5dp divider, then a row of two buttons
     * split by a 0.5dp divider.
     */
    private View buildRootViewWithDoubleBtn(@NonNull CharSequence title, @NonNull CharSequence left,
                                            @NonNull CharSequence right, DialogClickListener dialogClickListener) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(left) || TextUtils.isEmpty(right)) {
            return null;
        }
        LinearLayout.LayoutParams titleParams;
        LinearLayout.LayoutParams btnParams;
        LinearLayout.LayoutParams lineParams;
        LinearLayout llTitle = new LinearLayout(getContext());
        llTitle.setGravity(Gravity.CENTER);
        TextView titleTv = buildTitleTextView(title);
        titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
        // The title gets dp_24 of margin on every side, which sets the gap above it and the gap
        // before the divider.
        titleParams.setMargins(margin, margin, margin, margin);
        llTitle.addView(titleTv, titleParams);
        LinearLayout llBtn = new LinearLayout(getContext());
        TextView leftTv = new TextView(getContext());
        leftTv.setText(left);
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_15));
        leftTv.setGravity(Gravity.CENTER);
        leftTv.setTextColor(ContextCompat.getColor(getContext(), R.color.base_dialog_left));
        leftTv.setBackgroundResource(R.drawable.base_dialog_left_selector);
        // The listener is optional. When it is set, it receives onLeftClick with this dialog; the
        // tap is reported for tracking either way.
        leftTv.setOnClickListener(v -> {
            if (null != dialogClickListener) {
                dialogClickListener.onLeftClick(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView rightTv = new TextView(getContext());
        rightTv.setText(right);
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_15));
        rightTv.setGravity(Gravity.CENTER);
        rightTv.setTextColor(ContextCompat.getColor(getContext(), R.color.base_dialog_right));
        rightTv.setBackgroundResource(R.drawable.base_dialog_right_selector);
        // Mirrors the left button, but with the right colour and selector, and it calls
        // onRightClick.
        rightTv.setOnClickListener(v -> {
            if (null != dialogClickListener) {
                dialogClickListener.onRightClick(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // dp_13 is used as the top and bottom padding of each button, so the button height is the
        // text height plus twice this value.
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_13);
        // A width of 0 with weight 1 on both buttons splits the row's spare width equally. For
        // example, a 302px row with a 2px divider gives each button 150px.
        btnParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        leftTv.setPadding(0, height, 0, height);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        rightTv.setPadding(0, height, 0, height);
        llBtn.addView(leftTv, btnParams);
        View divider = buildVerticalDivider();
        // A MATCH_PARENT height makes the vertical divider as tall as the padded buttons.
        lineParams = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.dp_0_5), LinearLayout.LayoutParams.MATCH_PARENT);
        llBtn.addView(divider, lineParams);
        llBtn.addView(rightTv, rightParams);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(llTitle);
        View titleDivider = buildHorizontalDivider();
        // Reassigning lineParams here does not affect the vertical divider, which already holds
        // its own params object from addView.
        lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        root.addView(titleDivider, lineParams);
        root.addView(llBtn);
        return root;
    }

    /**
     * Uses the same title block and divider as the two-button layout, but the bottom is one
     * full-width text that reports onCenterClick. Returns null if either text is empty.
     */
    private View buildRootViewWithTip(@NonNull CharSequence title, @NonNull CharSequence tipText,
                                      DialogClickListener dialogClickListener) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(tipText)) {
            return null;
        }
        LinearLayout.LayoutParams titleParams;
        LinearLayout.LayoutParams lineParams;
        LinearLayout llTitle = new LinearLayout(getContext());
        llTitle.setGravity(Gravity.CENTER);
        TextView titleTv = buildTitleTextView(title);
        titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
        titleParams.setMargins(margin, margin, margin, margin);
        llTitle.addView(titleTv, titleParams);

        TextView tip = buildBtmTextView(tipText);
        tip.setOnClickListener(v -> {
            if (null != dialogClickListener) {
                dialogClickListener.onCenterClick(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(llTitle);
        View titleDivider = buildHorizontalDivider();
        lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        root.addView(titleDivider, lineParams);
        // MATCH_PARENT makes the whole bottom strip tappable; its height again comes from dp_13 of
        // padding above and below the text.
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_13);
        tip.setPadding(0, height, 0, height);
        root.addView(tip, tipParams);
        return root;
    }


    /**
     * Fields stay null until they are set. Each show method writes its resource defaults back into
     * these fields, so a later call on the same builder reuses those defaults.
     */
    public static class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence leftText;
        private CharSequence rightText;
        private CharSequence centerText;
        private DialogClickListener dialogClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setLeftText(CharSequence leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(CharSequence rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setCenterText(CharSequence centerText) {
            this.centerText = centerText;
            return this;
        }

        public Builder setDialogClickListener(DialogClickListener dialogClickListener) {
            this.dialogClickListener = dialogClickListener;
            return this;
        }

        /**
         * Builds the two-button dialog from title, leftText and rightText; centerText is ignored.
         * Every call creates a new dialog.
         */
        public BaseDialog show() {
            BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog);
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.base_dialog_title);
            }
            if (TextUtils.isEmpty(leftText)) {
                leftText = context.getString(R.string.base_dialog_left);
            }

            if (TextUtils.isEmpty(rightText)) {
                rightText = context.getString(R.string.base_dialog_right);
            }
            dialog.setContentView(dialog.buildRootViewWithDoubleBtn(title, leftText, rightText, dialogClickListener));

            // Touching outside the window does not close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return dialog;
        }

        /**
         * Builds the single-action dialog from title and centerText; leftText and rightText are
         * ignored.
         */
        public BaseDialog showOnlyTip() {
            BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog);
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.base_dialog_title);
            }

            if (TextUtils.isEmpty(centerText)) {
                centerText = context.getString(R.string.base_dialog_btm_tips);
            }

            dialog.setContentView(dialog.buildRootViewWithTip(title, centerText, dialogClickListener));

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return dialog;
        }
    }

    /**
     * All three callbacks default to no-ops, so an implementer overrides only the ones it needs.
     * Left and right come from show; center comes from showOnlyTip.
     */
    public interface DialogClickListener {
        default void onLeftClick(BaseDialog dialog) {

        }

        default void onRightClick(BaseDialog dialog) {

        }

        default void onCenterClick(BaseDialog dialog) {
        }
    }
}
