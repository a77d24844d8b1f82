/*
 * Shows the help layout in a dialog that fills the window and closes on the return icon or a touch
 * outside it. showDialog(Context) builds the dialog and then calls showDialog(), which can be
 * called again later to show it once more; any exception in either method is dropped without a
 * message.
 */
package com.pelraren.controlfordemo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.R;

public class CurtainAlignmentDialog {

    private Dialog ownerDialog;
    public View mView;
    public ImageView mIvReturn;
    Activity mContext;

    public void showDialog(Context context) {
        try {
            // The context must be an Activity; otherwise the cast throws and nothing is shown.
            this.mContext = (Activity) context;
            mView = View.inflate(context, R.layout.module_curtain_align_help_dialog, null);
            mIvReturn = mView.findViewById(R.id.iv_help_return_curtain_alignment_help_activity);

            ownerDialog = new Dialog(context, R.style.kdialog);//设置它的ui样式
            ownerDialog.setContentView(mView);
            if (ownerDialog.getWindow() != null) {
                ownerDialog.getWindow().setGravity(Gravity.CENTER);
            }


            mIvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ownerDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            showDialog();

        } catch (Exception e) {
        }
    }


    public void showDialog() {
        try {
            // A dialog cannot be shown for a finishing activity, so it is shown only while the
            // activity is still alive.
            if (ownerDialog != null && mContext != null && !mContext.isFinishing()) {
                ownerDialog.setCanceledOnTouchOutside(true);    //点对话框之外的地方dialog消失
                ownerDialog.show();
                WindowManager wm = mContext.getWindowManager();
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                if (ownerDialog.getWindow() != null) {
                    WindowManager.LayoutParams params = ownerDialog.getWindow().getAttributes();
                    // -1 is MATCH_PARENT, so the dialog fills the screen; the size and fullscreen
                    // flag are applied after show().
                    params.width = -1;
                    params.height = -1;
                    ownerDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ownerDialog.getWindow().setAttributes(params);
                }
            }
        } catch (Exception e) {
        }
    }
}
