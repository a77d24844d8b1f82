/*
 * Custom Android dialog whose whole view is built in code rather than inflated. Callers configure
 * a Builder, then call show() for a title with left and right buttons or showOnlyTip() for a title
 * with one bottom button. Both fill empty texts from string resources, build the view, turn off
 * closing on outside touch and show the dialog at once. Button clicks only forward to a
 * DialogClickListener along with the dialog, so dismissal is up to the listener. onStart sizes the
 * window to full width minus side padding.
 */
package com.pelraren.zhushou.devices.gmwall.widget;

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

import com.pelraren.zhushou.res.R;

/**
 * 描述：通用 Dialog
 */
public class BaseDialog extends Dialog {
    /**
     * Constructors are private, so dialogs are made only through Builder, which always passes the
     * BaseDialog theme.
     */
    private BaseDialog(@NonNull Context context) {
        super(context);
    }

    private BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the dialog starts, its window is stretched to full width with wrap-content
        // height. The dp_40 padding on the decor view keeps the content inset from both screen
        // edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        getWindow().setAttributes(params);
    }

    private TextView buildTitleTextView(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX;
        // passing SP here would scale the value a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_17));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_dialog_title));
        return textView;
    }

    /**
     * Full-width single button used by the tip layout; its background selector gives the press
     * feedback.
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
     * Dividers carry only a color; their thickness and length come from the LayoutParams the
     * caller adds them with.
     */
    private View buildHorizontalDivider() {
        View view = new View(getContext());
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_dialog_divider));
        return view;
    }

    private View buildVerticalDivider() {
        View view = new View(getContext());
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_dialog_divider));
        return view;
    }

    /**
     * Returns null if any text is empty; Builder.show fills in defaults first. Layout from top to
     * bottom: the title with dp_24 margins on all sides, a dp_0_5 horizontal divider, then the
     * button row.
     */
    private View buildRootViewWithDoubleBtn(CharSequence title, CharSequence leftText, CharSequence rightText, DialogClickListener listener) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(leftText) || TextUtils.isEmpty(rightText)) {
            return null;
        }

        LinearLayout topLayout = new LinearLayout(getContext());
        topLayout.setGravity(Gravity.CENTER);
        TextView titleTextView = buildTitleTextView(title);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
        titleParams.setMargins(margin, margin, margin, margin);
        topLayout.addView(titleTextView, titleParams);

        LinearLayout btnLayout = new LinearLayout(getContext());
        TextView btnLeftTextView = new TextView(getContext());
        btnLeftTextView.setText(leftText);
        btnLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_15));
        btnLeftTextView.setGravity(Gravity.CENTER);
        btnLeftTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_dialog_left));
        btnLeftTextView.setBackgroundResource(R.drawable.base_dialog_left_selector);
        // Clicks only forward to the listener with this dialog. The dialog never dismisses itself,
        // so a listener that does not dismiss leaves it open.
        btnLeftTextView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLeftClick(BaseDialog.this);
            }
        });

        TextView btnRightTextView = new TextView(getContext());
        btnRightTextView.setText(rightText);
        btnRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_15));
        btnRightTextView.setGravity(Gravity.CENTER);
        btnRightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_dialog_right));
        btnRightTextView.setBackgroundResource(R.drawable.base_dialog_right_selector);
        btnRightTextView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRightClick(BaseDialog.this);
            }
        });

        int btmPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_13);

        // Width 0 with weight 1 on both buttons splits the row evenly around the dp_0_5 vertical
        // divider, whatever the text lengths.
        LinearLayout.LayoutParams btnLeftParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        btnLeftTextView.setPadding(0, btmPadding, 0, btmPadding);
        LinearLayout.LayoutParams btnRightParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        btnRightTextView.setPadding(0, btmPadding, 0, btmPadding);

        btnLayout.addView(btnLeftTextView, btnLeftParams);
        btnLayout.addView(buildVerticalDivider(), new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.dp_0_5), LinearLayout.LayoutParams.MATCH_PARENT));
        btnLayout.addView(btnRightTextView, btnRightParams);

        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(topLayout);
        rootLayout.addView(buildHorizontalDivider(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.dp_0_5)));
        rootLayout.addView(btnLayout);
        return rootLayout;
    }

    /**
     * Tip layout: the same title block and divider, then one full-width button below them.
     */
    private View buildRootViewWithTip(CharSequence title, CharSequence centerText, DialogClickListener listener) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(centerText)) {
            return null;
        }

        LinearLayout topLayout = new LinearLayout(getContext());
        topLayout.setGravity(Gravity.CENTER);
        TextView titleTextView = buildTitleTextView(title);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
        titleParams.setMargins(margin, margin, margin, margin);
        topLayout.addView(titleTextView, titleParams);

        TextView btnCenterTextView = buildBtmTextView(getContext().getResources().getString(R.string.base_dialog_btm_tips));
        // As in the two-button layout, the click is only forwarded, and the listener must dismiss.
        btnCenterTextView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCenterClick(BaseDialog.this);
            }
        });

        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(topLayout);
        rootLayout.addView(buildHorizontalDivider(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.dp_0_5)));
        LinearLayout.LayoutParams btnCenterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int btmPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_13);
        btnCenterTextView.setPadding(0, btmPadding, 0, btmPadding);
        rootLayout.addView(btnCenterTextView, btnCenterParams);
        return rootLayout;
    }

    /**
     * Every callback has an empty default, so callers override only the buttons their layout
     * shows, as TemplateEditActivity does with onCenterClick for the tip.
     */
    public interface DialogClickListener {
        default void onLeftClick(BaseDialog dialog) {

        }

        default void onRightClick(BaseDialog dialog) {

        }

        default void onCenterClick(BaseDialog dialog) {

        }
    }

    /**
     * Collects texts and the listener, then builds, shows and returns a dialog in one call;
     * callers keep the returned dialog to check isShowing.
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

        public BaseDialog show() {
            BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog);
            // Empty texts fall back to string resources. The defaults are written into the
            // builder's own fields, so a reused builder keeps them.
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.base_dialog_title);
            }

            if (TextUtils.isEmpty(leftText)) {
                leftText = context.getString(R.string.base_dialog_left);
            }

            if (TextUtils.isEmpty(rightText)) {
                rightText = context.getString(R.string.base_dialog_right);
            }

            View rootView = dialog.buildRootViewWithDoubleBtn(title, leftText, rightText, dialogClickListener);

            dialog.setContentView(rootView);
            // Touching outside does not close the dialog, so the user must pick a button or press
            // back, which Dialog allows by default.
            dialog.setCanceledOnTouchOutside(false);

            dialog.show();
            return dialog;
        }

        /**
         * Same flow as show(), but builds the single-button tip layout; leftText and rightText are
         * not used.
         */
        public BaseDialog showOnlyTip() {
            BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog);
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.base_dialog_title);
            }

            if (TextUtils.isEmpty(centerText)) {
                centerText = context.getString(R.string.base_dialog_btm_tips);
            }

            View rootView = dialog.buildRootViewWithTip(title, centerText, dialogClickListener);

            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return dialog;
        }
    }
}
