/*
 * Shows one app's detail page, opened with an "id" extra, and lets the user collect the app or
 * send it to the projector. onCreate builds the layout on DetailActivity's column, wires the two
 * buttons and loads the detail. show fills the views and keeps the item that install needs.
 * onResume checks the collection state again for a signed-in user, and the collected flag gates
 * collect. install offers to connect, opens an app already on the device, or sends a JSON install
 * order.
 */
package com.pelraren.gmzhushou.localmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.DetailActivity;
import com.pelraren.gmzhushou.LogoActivity;
import com.pelraren.gmzhushou.SearchYaoKongActivity;
import com.pelraren.gmzhushou.bean.AppDetailitem;
import com.pelraren.gmzhushou.bean.ApplyDetail;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.bean.CodeMsg;
import com.pelraren.gmzhushou.bean.IsCollection;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.SignOutDilog;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyDetaiActivity extends DetailActivity {
    TextView description;
    Button collect;
    Button install;
    /**
     * Null until the detail loads; install does nothing before then.
     */
    AppDetailitem item;
    /**
     * Set from the server's check or add answer; while it is true, collect sends nothing.
     */
    boolean collected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = detailColumn(160, 160);
        LinearLayout buttons = new LinearLayout(this);
        collect = new Button(this);
        collect.setText("收藏");
        buttons.addView(collect);
        install = new Button(this);
        install.setText("远程安装");
        buttons.addView(install);
        root.addView(buttons);
        description = new TextView(this);
        root.addView(description);
        setScrolledContent(root);

        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                install();
            }
        });
        showDilog("加载中...");
        HttpRequest.getInstance(this).getApplyDetail(getIntent().getStringExtra("id"), new DetailCallBack<ApplyDetail>() {
            @Override
            protected void loaded(ApplyDetail result) {
                // A null answer or null data leaves the page as built, and install stays inert.
                if (result != null && result.data != null) {
                    show(result.data);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after returning from the sign-in screen that collect opens, the
        // button shows the state for the account now signed in.
        checkCollected();
    }

    void show(AppDetailitem data) {
        item = data;
        title.setText(data.title);
        info.setText("版本 " + data.version + "  大小 " + data.file_size + "  " + data.publisher);
        description.setText(data.description);
        ImageLoader.getInstance().displayImage(data.icon, picture);
        // Looks for the package in the device app list that ApplyTitleDanLi holds. A match
        // relabels install to 打开, and install reads that label back to choose its mode.
        if (ApplyTitleDanLi.getInstance().app != null && ApplyTitleDanLi.getInstance().app.appList != null) {
            for (int i = 0; i < ApplyTitleDanLi.getInstance().app.appList.size(); i++) {
                if (ApplyTitleDanLi.getInstance().app.appList.get(i).packageName.equals(data.package_name)) {
                    install.setText("打开");
                }
            }
        }
    }

    void checkCollected() {
        // Without a sign-in there is no uid to ask with, so the label stays as it is.
        if (app.getLoginInfo() == null) {
            return;
        }
        HttpRequest.getInstance(this).isApplyCollection(app.getLoginInfo().data.uid, getIntent().getStringExtra("id"),
                new CommonCallBack<IsCollection>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(IsCollection result) {
                        // A null answer counts as not collected.
                        collected = result != null && result.data;
                        collect.setText(collected ? "已收藏" : "收藏");
                    }

                    @Override
                    public void onFailed(String reason) {
                    }
                });
    }

    void collect() {
        if (app.getLoginInfo() == null) {
            startActivity(new Intent(this, LogoActivity.class));
            return;
        }
        // Already collected means nothing to send; this screen has no way to uncollect.
        if (collected) {
            return;
        }
        HttpRequest.getInstance(this).addApplyCollection(app.getLoginInfo().data.uid, getIntent().getStringExtra("id"),
                new CommonCallBack<CodeMsg>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(CodeMsg result) {
                        // Only code 200 counts as collected. The toast shows result.data on
                        // success and result.message otherwise; code 500, for example, shows the
                        // message.
                        collected = result != null && result.code == 200;
                        collect.setText(collected ? "已收藏" : "收藏");
                        if (result != null) {
                            Toast.makeText(ApplyDetaiActivity.this, collected ? result.data : result.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                    }
                });
    }

    void install() {
        if (item == null) {
            return;
        }
        // Constant.netStatus is false while no device is connected (Heartbeat clears it), so the
        // user is offered the device search screen instead.
        if (!Constant.netStatus) {
            SignOutDilog dilog = new SignOutDilog(this, "是否现在连接无屏电视");
            dilog.show();
            dilog.setOnLisener(new SignOutDilog.onListern() {
                @Override
                public void send() {
                    startActivity(new Intent(ApplyDetaiActivity.this, SearchYaoKongActivity.class));
                }
            });
        } else if (install.getText().toString().equals("打开")) {
            GMDeviceController.getInstance().senddOpen(item.package_name);
        } else {
            // The install order for the device is action 1 with a data object holding the file
            // name, download URL, package name and icon. The file name is the title plus ".apk",
            // so the title Foo gives Foo.apk.
            JSONObject js = new JSONObject();
            try {
                js.put("action", 1);
                js.put("data", new JSONObject().put("title", item.title + ".apk").put("url", item.download_url)
                        .put("packageName", item.package_name).put("iconUrl", item.icon));
            } catch (JSONException e) {
                // If building the JSON fails, nothing is sent and no toast appears.
                return;
            }
            GMDeviceController.getInstance().SendJC(js.toString());
            Toast.makeText(this, "已发送到电视安装", Toast.LENGTH_SHORT).show();
        }
    }
}
