/*
 * Works across two threads: onCreate hands the stored device's IP to findUrl, a worker thread
 * fills path, and a main-thread Handler message then chooses between the error toast and launching
 * YiPingActivityNew with both the path and the IP.
 */
package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.device.GMDeviceStorage;
import com.pelraren.gmsdkplugin.samescreen.YiPingActivityNew;
import com.pelraren.gmsdkplugin.samescreen.YiPingUrl;
import com.pelraren.utils.StringUtils;
import com.pelraren.zhushou.R;

/**
 * Fetches the screen-mirroring path from the stored device on a background thread, then opens
 * the same-screen page with it. An empty result shows an error toast instead.
 */
public class TontPingQianActivity extends BaseActivity {
    /**
     * Written by the worker thread and read by the handler after its message arrives; it starts
     * empty.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_ping);
        TextView view = (TextView) findViewById(R.id.tv);

        findUrl(GMDeviceStorage.getInstance().getGmdevice().getIp());
    }

    /**
     * Created on the main thread, so handleMessage runs there. The message code is not checked, so
     * any message triggers the decision.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (StringUtils.isEmpty(path)) {
                Toast.makeText(TontPingQianActivity.this, "同屏出错", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(
                        TontPingQianActivity.this,
                        YiPingActivityNew.class);
                intent.putExtra("path", path);
                intent.putExtra("ip", GMDeviceStorage.getInstance().getGmdevice().getIp());
                startActivity(intent);
                finish();
            }
        }
    };
    /**
     * The path lookup runs on a new thread so the main thread does not block, and the handler
     * message is sent only after path has been assigned.
     */
    public void findUrl(String IP){
        new Thread(){
            @Override
            public void run() {
                YiPingUrl pingSer = new YiPingUrl(IP);
                path = pingSer.getYipingUrl();
                handler.sendEmptyMessage(100);
            }
        }.start();
    }

}
