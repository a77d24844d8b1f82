package com.pelraren.component.barcode;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.matisse.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.pelraren.layout.zhushou.widget.qrcode.core.QRCodeView;

import java.util.HashMap;
import java.util.Map;

/**
 * Weex component that inflates a scanner layout holding a QRCodeView and a flashlight toggle, and
 * returns that layout as the host view. Properties set the scan box corner and scan-line colors
 * and the tip text, and they start or stop scanning and the camera after a 200 ms delay. A decoded
 * result triggers a 200 ms vibration and a "marked" event, and a camera open failure fires "err";
 * both carry {detail:{message:...}}. Ambient brightness controls whether the flashlight toggle is
 * shown, and isLightOn links that visibility to the toggle's click state.
 */
public class CustomBarcodeView extends WXComponent<View> implements QRCodeView.Delegate, View.OnClickListener {
    private final String TAG = "CustomBarcodeView";

    private QRCodeView qrCodeView;

    /**
     * Kept from initComponentHostView so vibrate can look up the system vibrator later.
     */
    private Context context;

    private View llFlash;
    private TextView tvFlash;
    private ImageView ivFlash;
    /**
     * Tracks flashlight state; besides driving the toggle's icon and text, it keeps the toggle
     * visible in bright light while the light is on.
     */
    private boolean isLightOn = false;

    public CustomBarcodeView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected View initComponentHostView(Context context) {
        Log.i(TAG, "扫码初始化:");
        this.context = context;

        // Inflated with no parent; the whole layout becomes the host view, and the scanner and
        // flash views are looked up inside it.
        View barcodeView = View.inflate(context, R.layout.barcode_view, null);
        qrCodeView = (QRCodeView) barcodeView.findViewById(R.id.qrcode_view);
        // 设置回调函数
        qrCodeView.setDelegate(this);

        llFlash = barcodeView.findViewById(R.id.ll_flash);
        llFlash.setOnClickListener(this);

        tvFlash = (TextView)barcodeView.findViewById(R.id.tv_flash);
        ivFlash = (ImageView)barcodeView.findViewById(R.id.iv_flash);

        return barcodeView;
    }

    /**
     * @param color 设置扫码框的颜色 如 "#FF0000" 红色
     */
    @WXComponentProp(name = "frameColor")
    public void setFrameColor(String color) {
        // 设置扫码框的颜色
        qrCodeView.getScanBoxView().setCornerColor(Color.parseColor(color));
    }

    /**
     * @param color 设置扫码条的颜色 如 "#FFFF00" 黄色
     */
    @WXComponentProp(name = "scanbarColor")
    public void setScanbarColor(String color) {
        // 设置扫描线的颜色
        qrCodeView.getScanBoxView().setScanLineColor(Color.parseColor(color));
    }

    /**
     * 设置提示文字
     */
    @WXComponentProp(name = "instruction")
    public void setInstruction(String instruction) {
        // Text is passed through unchanged; a null value is not checked here.
        qrCodeView.getScanBoxView().setQRCodeTipText(instruction);
    }

    /**
     * 是否自动启动扫码
     */
    @WXComponentProp(name = "autostart")
    public void setAutostart(boolean autostart) {
        // A true value starts recognition 200 ms later on a Handler bound to the calling thread's
        // Looper; a false value stops it at once.
        if (autostart) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    qrCodeView.startSpot();
                }
            }, 200);
        } else {
            qrCodeView.stopSpot();
        }
    }

    @WXComponentProp(name = "initCamera")
    public void initCamera(boolean init) {
        // A false value does nothing, so the camera is never stopped through this property.
        if (init) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The camera is started before recognition and the scan rectangle are turned
                    // on.
                    qrCodeView.startCamera();
                    qrCodeView.startSpotAndShowRect();
                }
            }, 200);
        }
    }


    /**
     * 处理扫码结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();

        // Result payload shape, e.g. {detail:{message:"<decoded text>"}} under the "marked" event.
        Map<String, Object> data = new HashMap<>();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("message", result);
        data.put("detail", paramMap);
        fireEvent("marked", data);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        qrCodeView.getScanBoxView().getTipText();
        // Dark surroundings always show the toggle; in bright light it is hidden only if the
        // flashlight is off, so a lit flashlight can still be switched off.
        if (isDark) { // 环境太暗
            llFlash.setVisibility(View.VISIBLE);
        } else {
            if (!isLightOn) {
                llFlash.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");

        Map<String, Object> data = new HashMap<>();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("message", "打开相机出错");
        data.put("detail", paramMap);
        fireEvent("err", data);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * The camera is stopped before the parent class handles the stop.
     */
    @Override
    public void onActivityStop() {
        qrCodeView.stopCamera();
        super.onActivityStop();
    }

    @Override
    public void onActivityDestroy() {
        qrCodeView.onDestroy();
        super.onActivityDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the flashlight container is handled; each tap flips isLightOn and sets the matching
        // icon, text and flashlight state.
        if (v.getId() == R.id.ll_flash) {
            if (isLightOn) {
                isLightOn = false;
                ivFlash.setImageResource(R.drawable.icon_flashlight_close);
                tvFlash.setText("轻触点亮");
                qrCodeView.closeFlashlight(); // 关闭闪光灯
            } else {
                isLightOn = true;
                ivFlash.setImageResource(R.drawable.icon_flashlight_open);
                tvFlash.setText("轻触关闭");
                qrCodeView.openFlashlight(); // 打开闪光灯
            }
        }
        // Runs for every click, whatever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
