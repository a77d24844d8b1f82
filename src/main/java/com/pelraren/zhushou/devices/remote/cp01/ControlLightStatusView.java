/*
 * Shows a light's current mode name and description in two text views inflated from a layout, and
 * keeps the last mode number in curMode. setModeName reports a mode change to TrackManagerDevice,
 * passing the old name and the new one. The old name is read from the view before it is
 * overwritten, so the report depends on the previous name still being on screen. setModeDesc only
 * updates the description and the remembered mode.
 */
package com.pelraren.zhushou.devices.remote.cp01;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.track.TrackManagerDevice;

public class ControlLightStatusView extends FrameLayout {

    private TextView tvModeNameFirst;
    /**
     * Starting value of -2, so the first call with any other mode number is treated as a change.
     */
    private int curMode = -2;
    private TextView tvDescFirst;

    public ControlLightStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ControlLightStatusView(@NonNull Context context) {
        this(context, null);
    }

    public ControlLightStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_control_light_status, this);
        tvModeNameFirst = findViewById(R.id.tv_mode_first);
        tvDescFirst = findViewById(R.id.tv_desc_first);
    }

    public void setModeName(String bleModeName, int mode) {
        if (TextUtils.isEmpty(bleModeName))
            return;
        // Tracking needs a name already shown and a different mode number. For example, "A" with
        // mode 1 followed by "B" with mode 2 reports (A, B). Nothing is reported when either name
        // is the fixed '已关灯' literal or the two names are equal.
        if (tvModeNameFirst.getText().length() > 0 && mode != curMode) {
            String temp = tvModeNameFirst.getText().toString();
            if (!"已关灯".equals(temp) && !"已关灯".equals(bleModeName) && !(bleModeName + "").equals(temp))
                TrackManagerDevice.INSTANCE.trackSetMode(temp, bleModeName);
        }
        // The name is replaced only after the tracking check, because that check reads the
        // previous text from this view.
        tvModeNameFirst.setText(bleModeName);
        switchMode(mode);
    }

    public void setModeDesc(String modeDesc, int mode) {
        if (TextUtils.isEmpty(modeDesc))
            return;
        tvDescFirst.setText(modeDesc);
        switchMode(mode);
    }

    /**
     * 记录当前模式
     */
    private void switchMode(int mode) {
        // Mode number compared against the next call in setModeName to decide whether a change is
        // tracked.
        if (mode != curMode) {
            curMode = mode;
        }
    }
}
