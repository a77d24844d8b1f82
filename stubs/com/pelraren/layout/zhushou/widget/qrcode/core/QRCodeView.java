// Stand-in for BGAQRCode's QRCodeView (the scanner view the maker moved under this package; not
// served here). No camera: startCamera/flash only keep state, and a frame is handed in as a
// Bitmap (decodeQRCode), decoded with ZXing and reported to the delegate while spotting is on.
package com.pelraren.layout.zhushou.widget.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOn, spotting, flashOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public ScanBoxView getScanBoxView() { return scanBoxView; }

    public void startCamera() { cameraOn = true; }

    public void stopCamera() { cameraOn = false; spotting = false; flashOn = false; }

    public void startSpotAndShowRect() { spotting = true; scanBoxView.setVisibility(VISIBLE); }

    public void startSpot() { cameraOn = true; spotting = true; }

    public void stopSpot() { spotting = false; }

    public void openFlashlight() { flashOn = cameraOn; }

    public void closeFlashlight() { flashOn = false; }

    public boolean isFlashOn() { return flashOn; }

    public void onDestroy() { stopCamera(); delegate = null; }

    /** A camera frame: decoded and reported once, then spotting stops as BGA's view does. */
    public void decodeQRCode(Bitmap frame) {
        if (!cameraOn || !spotting || delegate == null) return;
        int w = frame.getWidth(), h = frame.getHeight();
        int[] px = new int[w * h];
        frame.getPixels(px, 0, w, 0, 0, w, h);
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, px)))).getText();
        } catch (Exception e) {
            return;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(text);
    }
}
