package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelraren.gmzhushou.localmanager.LocalApplyActivity;

/**
 * The user page's phone resources: the phone's videos and its apk files.
 */
public class PhoneZiYuanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(entry("本地视频", LocalVieoActivity.class));
        root.addView(entry("本地应用", LocalApplyActivity.class));
        setContentView(root);
    }

    private Button entry(String text, final Class<?> screen) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhoneZiYuanActivity.this, screen));
            }
        });
        return b;
    }
}
