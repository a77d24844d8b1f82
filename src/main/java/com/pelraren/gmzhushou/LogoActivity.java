package com.pelraren.gmzhushou;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.gmzhushou.bean.CodeMsg;
import com.pelraren.gmzhushou.bean.GimiUser;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;

public class LogoActivity extends BaseActivity {
    EditText phone;
    EditText code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText("登录");
        title.setTextSize(20);
        root.addView(title);
        phone = new EditText(this);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phone);
        code = new EditText(this);
        code.setHint("验证码");
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(code);
        Button send = new Button(this);
        send.setText("获取验证码");
        root.addView(send);
        Button login = new Button(this);
        login.setText("登 录");
        root.addView(login);
        setContentView(root);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpRequest.getInstance(LogoActivity.this).sendCode(phone.getText().toString().trim(), new CommonCallBack<CodeMsg>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(CodeMsg result) {
                        toast(result == null ? "发送失败" : result.code == 200 ? result.data : result.message);
                    }

                    @Override
                    public void onFailed(String reason) {
                        toast("发送失败");
                    }
                });
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpRequest.getInstance(LogoActivity.this).login(phone.getText().toString().trim(), code.getText().toString().trim(),
                        new CommonCallBack<GimiUser>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(GimiUser user) {
                                if (user != null && user.data != null && user.data.uid != null) {
                                    app.saveLoginInfo(user);
                                    toast("登录成功");
                                    finish();
                                } else {
                                    toast(user == null ? "登录失败" : user.message);
                                }
                            }

                            @Override
                            public void onFailed(String reason) {
                                toast("登录失败");
                            }
                        });
            }
        });
    }

    void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
