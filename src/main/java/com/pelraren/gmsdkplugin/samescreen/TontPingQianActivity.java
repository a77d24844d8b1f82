/*
 * Resolves a same-screen path for the connected device and then hands off to YiPingActivityNew.
 * onCreate reads the connected device's IP and passes it to findUrl, which builds the path on a
 * background thread and then messages the handler. The handler runs on the main thread, where the
 * activity created it. It shows an error toast when the path is empty, or launches
 * YiPingActivityNew with the path and the device IP and finishes. The path field is the state
 * shared between the worker thread and the handler.
 */
package com.pelraren.gmsdkplugin.samescreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.utils.LogUtil;

public class TontPingQianActivity  extends Activity {

    /**
     * Starts empty, so a worker that yields no path leads to the error toast rather than
     * navigation.
     */
    private String path="";
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(TontPingQianActivity.this, getString(R.string.tong_ping_chu_cuo), Toast.LENGTH_SHORT).show();
                return;
            }else{
                LogUtil.e(path);
                Intent intent = new Intent(TontPingQianActivity.this, YiPingActivityNew.class);
                intent.putExtra("path", path);
                // If the connected device or its IP cannot be read, an error toast is shown
                // and this screen stays open.
                try {
                    // The IP is read again at hand-off rather than reusing the value from
                    // onCreate.
                    intent.putExtra("ip", GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getIp());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(TontPingQianActivity.this, getString(R.string.tong_ping_chu_cuo), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_ping );
        TextView tv = (TextView) findViewById(R.id.tv);
        // A failure to read the connected device's IP here means findUrl never runs, so an error
        // toast is shown instead.
        try{
            findUrl(GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getIp());
        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(TontPingQianActivity.this, getString(R.string.tong_ping_chu_cuo), Toast.LENGTH_SHORT).show();
        }

    }
    public void findUrl(final String IP){
        new Thread(){
            @Override
            public void run() {
                    YiPingUrl yiPingUrl = new YiPingUrl(IP);
                    path = yiPingUrl.getYipingUrl();
                // The handler does not check the code 100; any message triggers the path check.
                handler.sendEmptyMessage(100);
            }
        }.start();
    }


}
