/*
 * Holds the localized status texts and runs the image calculation off the caller's thread. calcKST
 * saves the JPEG into the external cache directory and passes its path, with the capture info,
 * function type and device mode, to a native routine. A negative status in element 8 becomes
 * toasts through the given Handler, and the status is reported to CurtainAlignmentManager. On
 * success nine result values are packed into JSON for the listener stored by
 * setFinishCurtainAlignmentListener. The listener, the last Handler and the new-device flag are
 * static and shared, and initHardCode must run before calcKST or the toasts carry empty text.
 */
package com.pelraren.gmsdkplugin.curtainAlignment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelraren.control.curtain.Utils;
import com.pelraren.gmsdkplugin.R;

import java.io.File;
import java.util.Random;

import org.json.JSONObject;

public class CmdHandler {
    private static String TAG = "controlfordemo debug --- ";

    /**
     * Every text here stays empty until initHardCode loads it from string resources.
     */
    public static String startSKInfo = "";//正在校正请稍后
    public static String INFO = "";//校正失败，关闭该界面
    public static String INFO1 = "";//图片读取失败
    public static String INFO2 = "";//拍摄环境暗
    public static String INFO3 = "";//左上角超范围
    public static String INFO4 = "";//右上角超范围
    public static String INFO5 = "";//左下角超范围
    public static String INFO6 = "";//右下角超范围
    public static String INFO7 = "";//机型不支持次功能
    public static String INFO8 = "";//校正失败提示
    public static String END_SK = "";//图片计算完成

    private static String serverip;

    /**
     * Replaced by each calcKST call; destroyCurtainAlignmentListener sends its close message to
     * whichever Handler was stored last.
     */
    public static Handler sHandler;

    /**
     * Device modes in this group take result values 0 to 8; any other mode takes values 9 to 17.
     */
    private static final String PRODUCT_MS = "Product_ms";
    private static final String SYNSEPALUM_F4K = "synsepalum_F4K";
    private static final String SYNSEPALUM_W2 = "synsepalum_W2";
    private static final String MANGOSTEEN_W1 = "mangosteen_W1";
    /**
     * Needs a Context that can resolve this module's string resources; calling it again overwrites
     * all eleven texts.
     */
    public static void initHardCode(Context context){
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



    public static void connect(Context ctx, String ip, Callback cb) {
        sendCmd(ctx, "connect", ip, cb);
    }

    public static void resetKST() {
        sendCmd("kst_reset", serverip,  null);
    }

    public static void startKSTVisible() {
        sendCmd("screenkst_start_visible", serverip,  null);
    }

    public static void finishKST() {
        sendCmd("screenkst_finish", serverip,  null);
    }

    private static void sendCmd(Context ctx, String cmd, String ip, Callback cb) {

    }

    private static void sendCmd(String cmd, String ip,  Callback cb) {

    }

    private static void postData(final String cmd, final String jsondata, final Callback cb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpRequest.httpPost("http://" + serverip + ":9988/" + cmd, jsondata, cb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Cleared at the start of every calcKST and set true only on a successful non-dynamic run
     * whose result holds more than nine values.
     */
    public static boolean sNewDevice;
    /**
     * Returns at once and does all work on a new thread, so results reach the caller only through
     * the Handler and the finish listener.
     */
    public static void calcKST(final Context context, final Handler handler, final byte[] jpeg, final float[] capinfo, final String funcType, final String deviceMode) {
        sNewDevice = false;
        sHandler = handler;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // A random number in the name keeps successive captures apart; Math.abs of
                    // Integer.MIN_VALUE stays negative, so the name can then carry a minus sign.
                    String imgpath = "capturepic_" + Math.abs((new Random()).nextInt()) + ".jpg";
                    String filepath = context.getExternalCacheDir() + "/" + imgpath;

                    Utils.saveToFile(jpeg, filepath);

                    Log.d(TAG, " filePath:" + filepath + " exist " + new File(filepath).exists());

                    double [] ret = null;
                    // Element 8 of the returned array doubles as the status: negative means
                    // failure, and on success it is also sent as key "8" for the first device
                    // group.
                    ret = com.pelraren.controlfordemo.CmdHandler.calcImageInJNI(deviceMode, funcType, filepath, capinfo);

                    // Worked case, non-dynamic: -1.0 gives INFO only; -2.0 fails the first band,
                    // so INFO8 is shown and then the -2 band adds INFO1, giving two toasts. In
                    // dynamic mode every negative status gives INFO8 alone.
                    if (ret[8] < 0) {
                        if (!funcType.equals("dynamic") && ret[8] > -1.5 && ret[8] < 0) {
                            Utils.toastInfo(handler, 1, INFO);
                        } else {
                            Utils.toastInfo(handler, 1, INFO8);
                            Log.e(TAG, INFO8);
                        }
                        if (!funcType.equals("dynamic") && ret[8] > -2.5 && ret[8] < -1.5) {
                            Utils.toastInfo(handler, 1, INFO1);
                        }
                        if (!funcType.equals("dynamic") && ret[8] > -3.5 && ret[8] < -2.5) {
                            Utils.toastInfo(handler, 1, INFO2);
                        }
                        if (!funcType.equals("dynamic") && ret[8] > -4.5 && ret[8] < -3.5) {
                            Utils.toastInfo(handler, 1, INFO3);
                        }
                        if (!funcType.equals("dynamic") && ret[8] > -5.5 && ret[8] < -4.5) {
                            Utils.toastInfo(handler, 1, INFO4);
                        }
                        if (!funcType.equals("dynamic") && ret[8] > -6.5 && ret[8] < -5.5) {
                            Utils.toastInfo(handler, 1, INFO5);
                        }
                        if (!funcType.equals("dynamic") && ret[8] > -7.5 && ret[8] < -6.5) {
                            Utils.toastInfo(handler, 1, INFO6);
                        }
                        if (!funcType.equals("dynamic") && ret[8] > -8.5 && ret[8] < -7.5) {
                            Utils.toastInfo(handler, 1, INFO7);
                        }
                        // The cast truncates toward zero, so -2.0 reports -2 and -1.7 reports -1.
                        CurtainAlignmentManager.getInstance().handleCurtainStatistic("toast", (int) ret[8]);
                    } else {
                        // A result longer than nine values marks a new device and skips the
                        // completion toast; either way resetKST follows for non-dynamic runs.
                        if (!funcType.equals("dynamic")) {
                            if (ret != null && ret.length > 9) {
                                sNewDevice = true;
                            } else {
                                Utils.toastInfo(handler, 1, END_SK);
                                sNewDevice = false;
                            }
                            resetKST();
                        } else {
                            Log.e(TAG, "图像计算完成, 正在校正...");
                        }
                        // State 0 reports success to the statistics callback.
                        CurtainAlignmentManager.getInstance().handleCurtainStatistic("toast", 0);

                        Log.e(TAG,"梯形校正发送数据到TV.......................................");
                        // Keys are the index as text, so the payload holds either "0" to "8" or
                        // "9" to "17". For modes outside the group the array needs at least 18
                        // elements; a shorter one throws, is caught below and the listener is not
                        // called.
                        JSONObject json = new JSONObject();
                        if (PRODUCT_MS.equals(deviceMode) || SYNSEPALUM_F4K.equals(deviceMode) || SYNSEPALUM_W2.equals(deviceMode) || MANGOSTEEN_W1.equals(deviceMode)) {
                            for (int i = 0; i < 9; i++) {
                                json.put("" + i, ret[i]);
                            }
                        } else {
                            for (int i = 9; i < 18; i++) {
                                json.put("" + i, ret[i]);
                            }
                        }

                        // Locks the same monitor as destroyCurtainAlignmentListener, so the
                        // listener cannot be cleared between the null check and the call.
                        synchronized (CmdHandler.class) {
                            if(sFinishCurtainAlignmentListener != null){
                                sFinishCurtainAlignmentListener.handle(json.toString());
                            }
                        }

                    }
                } catch (Throwable e) {
                    // Catching Throwable also covers errors from the native call and index errors;
                    // they are only logged and no listener is called.
                    Log.e(TAG, "error:" + e.getLocalizedMessage());
                    e.printStackTrace();
                } finally {
                    // Runs after success and failure alike, so the Handler gets a type 4 message
                    // with empty text whenever a run ends.
                    Utils.toastInfo(handler, 4, "");
                }
            }
        }).start();
    }

    /**
     * Sends message code 2 with an empty Bundle; the caller has already checked the Handler for
     * null.
     */
    private static void finish_camera_activity(Handler handler){
        Message msg = new Message();
        Bundle bundle = new Bundle();
        msg.what = 2;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Receives the JSON string of result values; while null, results are dropped.
     */
    public static Callback sFinishCurtainAlignmentListener;
    public static void setFinishCurtainAlignmentListener(Callback callback){
        sFinishCurtainAlignmentListener = callback;
    }

    /**
     * Clears the listener under the class lock, then sends message 2 to the last stored Handler if
     * any calcKST has run.
     */
    public static void destroyCurtainAlignmentListener(){
        synchronized (CmdHandler.class) {
            sFinishCurtainAlignmentListener = null;
        }
        if(sHandler!=null){
            finish_camera_activity(sHandler);
        }
    }
}
