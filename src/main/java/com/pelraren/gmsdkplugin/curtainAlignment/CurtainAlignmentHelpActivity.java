/*
 * Shows the help layout full-screen with content drawn under a transparent status bar; the return
 * icon closes it and reports the tap to analytics.
 */
package com.pelraren.gmsdkplugin.curtainAlignment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.R;

public class CurtainAlignmentHelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_curtain_align_help_dialog);
        LinearLayout root = findViewById(R.id.ll_root_curtain_alignment_help_activity);
        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        Window window =getWindow();
        // The translucent flag must be cleared and system bar backgrounds drawn by the window, or
        // setStatusBarColor below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        findViewById(R.id.iv_help_return_curtain_alignment_help_activity)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        // finish only schedules the close, so the click is still recorded after
                        // it.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }
}
