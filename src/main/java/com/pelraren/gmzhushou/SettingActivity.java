/*
 * Builds the settings screen in code: a push switch saved on each change, a feedback row, and a
 * sign-out button shown only while a login is kept.
 */
package com.pelraren.gmzhushou;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        CheckBox push = new CheckBox(this);
        push.setText("接收推送消息");
        // The stored value is set before the listener is attached, so this initial check does not
        // write back to storage.
        push.setChecked(app.readPush());
        push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                app.savePush(isChecked);
            }
        });
        root.addView(push);
        TextView feedback = new TextView(this);
        feedback.setText(app.readSuggest() ? "意见反馈（有新回复）" : "意见反馈");
        // The unread flag is cleared as soon as it is read, so the new-reply mark shows only on
        // the first opening after the flag was set.
        app.saveSuggest(false);
        root.addView(feedback);
        final Button out = new Button(this);
        out.setText("退出登录");
        out.setVisibility(app.getLoginInfo() == null ? View.GONE : View.VISIBLE);
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.saveLoginInfo(null);
                out.setVisibility(View.GONE);
            }
        });
        root.addView(out);
        setContentView(root);
    }
}
