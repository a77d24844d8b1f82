/*
 * A bottom sheet with two actions, select photo and delete photo. Each tap reports its index (0 or
 * 1) to a listener and then hides the sheet.
 */
package com.pelraren.zhushou.devices.gmwall.widget;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelraren.zhushou.devices.R;

public class PhotoFrameControlBottomDialog extends BottomSheetDialog {

    private View llBottomDialog;

    private final String TAG = "PhotoFrameControlBottomDialog";

    private OnBottomDialogClickListener onBottomDialogClickListener;

    public PhotoFrameControlBottomDialog(Context context) {
        super(context);

        // setContentView must run before initView, so the buttons can be found.
        setContentView(R.layout.dialog_photo_frame_control);

        initView();


        // Clearing the Material sheet container's background lets the shape in the dialog's own
        // layout show through.
        View bottomSheet = getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener onBottomDialogClickListener) {
        this.onBottomDialogClickListener = onBottomDialogClickListener;
    }

    private int dialogState = BottomSheetBehavior.STATE_COLLAPSED;

    private void initView() {

        // The sheet hides only when a listener is set. hide() leaves the dialog intact so it can
        // be shown again.
        findViewById(R.id.tv_select_photo).setOnClickListener(v -> {
            if (onBottomDialogClickListener != null) {
                onBottomDialogClickListener.onItemClick(0);
                hide();
            }
        });

        findViewById(R.id.tv_delete_photo).setOnClickListener(v -> {
            if (onBottomDialogClickListener != null) {
                onBottomDialogClickListener.onItemClick(1);
                hide();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnBottomDialogClickListener {
        void onItemClick(int position); // 0 选择照片 1 删除
    }
}
