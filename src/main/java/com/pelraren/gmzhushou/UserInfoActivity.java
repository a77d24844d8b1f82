/*
 * Builds the account screen in code. A vertical layout shows the logged-in user's name and phone,
 * or a not-logged-in text when app.getLoginInfo() returns null. A log-out button appears only when
 * there is a user, and pressing it passes null to app.saveLoginInfo and finishes the activity.
 */
package com.pelraren.gmzhushou;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.GimiUser;

public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        GimiUser user = app.getLoginInfo();
        TextView info = new TextView(this);
        // A non-null user is read through user.data, so a login record whose data is null would
        // throw here.
        info.setText(user == null ? "未登录" : "用户名：" + user.data.username + "\n手机号：" + user.data.phone);
        root.addView(info);
        Button out = new Button(this);
        out.setText("退出登录");
        out.setVisibility(user == null ? View.GONE : View.VISIBLE);
        root.addView(out);
        setContentView(root);
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.saveLoginInfo(null);
                finish();
            }
        });
    }
}
