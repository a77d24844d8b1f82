/*
 * Builds a screen in code that shows whether a device is connected, going by the shared
 * Constant.netStatus flag, with app.readDeviceName() as the name. A button opens
 * SearchYaoKongActivity.
 */
package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelraren.gmzhushou.utils.Constant;

public class ZhiNengActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        TextView device = new TextView(this);
        // The status is read once in onCreate, so a connection made later shows only after the
        // activity is created again.
        device.setText(Constant.netStatus ? "已连接：" + app.readDeviceName() : "未连接设备");
        root.addView(device);
        Button search = new Button(this);
        search.setText("连接设备");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZhiNengActivity.this, SearchYaoKongActivity.class));
            }
        });
        root.addView(search);
        setContentView(root);
    }
}
