/*
 * Turns a captured JPEG into curtain alignment values and hands them on. calcKST saves the image
 * to the external cache and runs the native calculation on a worker thread. It then maps a
 * negative status at index 8 to toast messages, or packs nine result values into a JSON object for
 * the registered listener. State is shared through static fields. The listener is read and cleared
 * under the class lock. The handler from the latest calcKST is kept so
 * destroyCurtainAlignmentListener can send it message 2. initHardCode must run first, or every
 * toast carries an empty string.
 */
package com.pelraren.control.curtain;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelraren.control.R;
import com.pelraren.frame.base.track.TrackManager;

import java.io.File;
import java.util.Random;

import org.json.JSONObject;

public class CmdHandler {
    /**
     * Handler of the most recent calcKST call, reused by destroyCurtainAlignmentListener to send
     * message what=2.
     */
    public static Handler sHandler;
    /**
     * Reset to false at the start of each calcKST; set true only on a non-dynamic success whose
     * result has more than 9 entries.
     */
    public static boolean sNewDevice = false;
    /**
     * Receives the JSON result; calcKST reads it and destroyCurtainAlignmentListener clears it,
     * both under the CmdHandler class lock.
     */
    public static Callback sFinishCurtainAlignmentListener;

    // 检查异常情况
    public static String INFO = "";
    public static String INFO1 = "";
    public static String INFO2 = "";
    public static String INFO3 = "";
    public static String INFO4 = "";
    public static String INFO5 = "";
    public static String INFO6 = "";
    public static String INFO7 = "";
    public static String INFO8 = "";
    public static String END_SK = "";
    public static String startSKInfo = "";
    private static String TAG = "controlfordemo debug --- ";
    private static String serverip;
    private final static String PRODUCT_MS = "Product_ms";
    private final static String SYNSEPALUM_F4K = "synsepalum_F4K";
    private final static String SYNSEPALUM_W2 = "synsepalum_W2";
    private final static String MANGOSTEEN_W1 = "mangosteen_W1";

    /**
     * Fills the INFO, END_SK and startSKInfo texts from string resources; until this runs they
     * stay empty strings, so calcKST toasts would show nothing.
     */
    public static void initHardCode(Context context) {
        INFO = context.getString(R.string.module_curtain_alignment_jiao_zheng_shi_bai_guan_xian);
        INFO1 = context.getString(R.string.module_curtain_alignment_tu_pian_du_qu_shi_bai);
        INFO2 = context.getString(R.string.module_curtain_alignment_pai_she_huan_jing_an);
        INFO3 = context.getString(R.string.module_curtain_alignment_zuo_shang_jiao_chao_fan_wei);
        INFO4 = context.getString(R.string.module_curtain_alignment_you_shang_jiao_chao_fan_wei);
        INFO5 = context.getString(R.string.module_curtain_alignment_zuo_xiao_jiao_chao_fan_wei);
        INFO6 = context.getString(R.string.module_curtain_alignment_you_xia_jiao_chao_fan_wei);
        INFO7 = context.getString(R.string.module_curtain_alignment_ji_xing_bu_zhi_chi_ci_gong_neng);
        INFO8 = context.getString(R.string.module_curtain_alignment_fail_tips);
        END_SK = context.getString(R.string.module_curtain_alignment_tu_pian_ji_suan_wan_cheng);
        startSKInfo = context.getString(R.string.module_curtain_alignment_zheng_zai_jiao_zheng_qing_shao_hou);
    }


    /**
     * 连接tv
     *
     * @param ip
     */
    public static void connect(Context context, String ip, Callback cb) {
        sendCmd(context, "connect", ip, cb);
    }

    /**
     * 重置投影仪的状态
     */
    public static void resetKST() {
        sendCmd("kst_reset", serverip, null);
    }

    /**
     * 启动梯类投影页面
     */
    public static void startKSTVisible() {
        sendCmd("screenkst_start_visible", serverip, null);
    }

    /**
     * 退出梯形 app
     */
    public static void finishKST() {
        sendCmd("screenkst_finish", serverip, null);
    }


    private static void sendCmd(Context context, String cmd, String ip, Callback cb) {
    }

    private static void sendCmd(String cmd, String ip, Callback cb) {
    }

    private static void postData(final String cmd, final String jsondata, final Callback cb) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    String url = "http://" + serverip + ":9988/" + cmd;
                    HttpRequest.httpPost(url, jsondata, cb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns at once; all work runs on a new thread, and handler receives the toast messages plus
     * a final code 4 however the thread ends.
     */
    public static void calcKST(final Context context, final Handler handler, final byte[] jpeg, final float[] capinfo, final String funcType, final String deviceMode) {
        sNewDevice = false;
        sHandler = handler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Random rand = new Random();
                    // Math.abs leaves Integer.MIN_VALUE negative, so in that single case the file
                    // name carries a minus sign.
                    int number = rand.nextInt();
                    number = Math.abs(number);
                    String picName = "capturepic_" + number + ".jpg";

                    final String filePath = context.getExternalCacheDir() + "/" + picName;

                    Utils.saveToFile(jpeg, filePath);

                    Log.d(TAG, " filePath:" + filePath + " exist " + ((new File(filePath)).exists()));

                    // Index 8 holds the status, where a negative value is an error code; indexes
                    // 0-8 and 9-17 hold the two nine-value sets chosen below.
                    double[] mixInfo = com.pelraren.controlfordemo.CmdHandler.calcImageInJNI(deviceMode, funcType, filePath, capinfo);

                    // 检查一下错误
                    if (mixInfo[8] < 0) {
                        if (!funcType.equals("dynamic") && mixInfo[8] > -1.5 && mixInfo[8] < 0) {
                            Utils.toastInfo(handler, 1, INFO);
                        } else {
                            Utils.toastInfo(handler, 1, INFO8);
                            Log.e(TAG, INFO8);
                        }
                        if (!funcType.equals("dynamic") && (mixInfo[8] > -2.5 && mixInfo[8] < -1.5)) {
                            Utils.toastInfo(handler, 1, INFO1);
                            TrackManager.INSTANCE.trackOneShotCurtainAlignmentOnToast("-2");
                        }

                        if (!funcType.equals("dynamic") && (mixInfo[8] > -3.5 && mixInfo[8] < -2.5)) {
                            Utils.toastInfo(handler, 1, INFO2);
                            TrackManager.INSTANCE.trackOneShotCurtainAlignmentOnToast("-3");
                        }

                        if (!funcType.equals("dynamic") && (mixInfo[8] > -4.5 && mixInfo[8] < -3.5)) {
                            Utils.toastInfo(handler, 1, INFO3);
                        }

                        if (!funcType.equals("dynamic") && (mixInfo[8] > -5.5 && mixInfo[8] < -4.5)) {
                            Utils.toastInfo(handler, 1, INFO4);
                        }

                        if (!funcType.equals("dynamic") && (mixInfo[8] > -6.5 && mixInfo[8] < -5.5)) {
                            Utils.toastInfo(handler, 1, INFO5);
                        }

                        if (!funcType.equals("dynamic") && (mixInfo[8] > -7.5 && mixInfo[8] < -6.5)) {
                            Utils.toastInfo(handler, 1, INFO6);
                        }

                        if (!funcType.equals("dynamic") && (mixInfo[8] > -8.5 && mixInfo[8] < -7.5)) {
                            Utils.toastInfo(handler, 1, INFO7);
                            TrackManager.INSTANCE.trackOneShotCurtainAlignmentOnToast("-8");
                        }
                        // The cast truncates toward zero, so a status of -3.0 reports state -3,
                        // while -2.7 would report -2.
                        CurtainAlignmentManager.getInstance().handleCurtainStatistic("toast", (int) mixInfo[8]);

                        // Skips the listener; the finally block still sends code 4.
                        return;
                    }

                    // On a non-dynamic success, a result with more than 9 entries marks a new
                    // device; otherwise END_SK is toasted. Either way resetKST follows.
                    if (!funcType.equals("dynamic")) {
                        if (mixInfo != null && mixInfo.length > 9) {
                            sNewDevice = true;
                        } else {
                            Utils.toastInfo(handler, 1, END_SK);
                            sNewDevice = false;
                        }
                        resetKST();
                    } else {
                        Log.e(TAG, "图像计算完成, 正在校正...");
                    }

                    // State 0 reports a successful calculation to the statistics callback.
                    CurtainAlignmentManager.getInstance().handleCurtainStatistic("toast", 0);
                    // 发送数据去TV

                    Log.e(TAG, "梯形校正发送数据到TV.......................................");
                    JSONObject jsonobjMore = new JSONObject();
                    // The four named device modes send indexes 0-8, and all other modes send 9-17,
                    // so those need at least 18 entries; a shorter array throws, the catch below
                    // logs it, and the listener is not called.
                    if (!PRODUCT_MS.equals(deviceMode) && !SYNSEPALUM_F4K.equals(deviceMode) && !SYNSEPALUM_W2.equals(deviceMode) && !MANGOSTEEN_W1.equals(deviceMode)) {
                        for (int i = 9; i < 18; i++) {
                            // Keys are the index as a string, so mixInfo[12] goes under "12";
                            // JSONObject.put rejects NaN or infinite values with a JSONException.
                            jsonobjMore.put(i + "", mixInfo[i]);
                        }
                    } else {
                        for (int i = 0; i < 9; i++) {
                            jsonobjMore.put(i + "", mixInfo[i]);
                        }
                    }
                    // Shares the class lock with destroyCurtainAlignmentListener, so once that
                    // clears the listener no later result is delivered.
                    synchronized (CmdHandler.class) {
                        if (null != sFinishCurtainAlignmentListener) {
                            sFinishCurtainAlignmentListener.handle(jsonobjMore.toString());
                        }
                    }
                } catch (Throwable e) {
                    Log.e(TAG, "error:" + e.getLocalizedMessage());
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including the early error return and any thrown error.
                    Utils.toastInfo(handler, 4, "");
                }
            }
        }).start();
    }

    /**
     * Sends message what=2 with an empty Bundle to the given handler.
     */
    private static void finish_camera_activity(Handler handler) {
        Message msg = new Message();
        Bundle b = new Bundle();
        msg.what = 2;
        msg.setData(b);
        handler.sendMessage(msg);
    }

    public static void setFinishCurtainAlignmentListener(Callback callback) {
        sFinishCurtainAlignmentListener = callback;
    }

    /**
     * Clears the listener first so a running calculation cannot deliver afterwards, then sends
     * what=2 to the handler of the last calcKST, if one ran.
     */
    public static void destroyCurtainAlignmentListener() {
        synchronized (CmdHandler.class) {
            sFinishCurtainAlignmentListener = null;
        }
        if (sHandler != null) {
            finish_camera_activity(sHandler);
        }
    }

}
