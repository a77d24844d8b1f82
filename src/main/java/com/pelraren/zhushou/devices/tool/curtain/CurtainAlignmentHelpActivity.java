/*
 * Shows a full-screen help page whose content lays out behind a transparent status bar, and whose
 * return button closes the page.
 */
package com.pelraren.zhushou.devices.tool.curtain;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelraren.zhushou.devices.databinding.ActivityCurtainAlignHelpBinding;

public class CurtainAlignmentHelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCurtainAlignHelpBinding binding = ActivityCurtainAlignHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides the status bar while this root view is shown.
        binding.llRootCurtainAlignmentHelpActivity.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        Window window = getWindow();
        // Clearing the translucent flag stops the system's own status bar tint. The layout flags
        // let the content extend under the bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        binding.ivHelpReturnCurtainAlignmentHelpActivity.setOnClickListener(v -> finish());
    }
}
