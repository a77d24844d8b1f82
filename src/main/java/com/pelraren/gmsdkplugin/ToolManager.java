/*
 * Translates requests from script-side JSCallback callers into commands on the device proxy from
 * GMDeviceProxyFactory.createDeviceProxy(), and turns device replies back into callback results
 * through CommonUtils. Most public methods share one shape: check isConnectedToDevice and report a
 * disconnect if it is false, send the command, then answer either as soon as the send returns or
 * from the reply listener, with exceptions reported as failure. Several static fields are shared
 * across calls. sName, sUid and sIp are filled by the connect and Bluetooth pairing methods, read
 * by sendAuthCode and emptied by release. cancelTimeout and main-handler timers race against
 * connect replies, and mHasStartCurtainAlign decides whether an alignment stop is sent. A connect
 * method has to run before sendAuthCode, because sendAuthCode reuses the stored sIp.
 */
package com.pelraren.gmsdkplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.taobao.weex.bridge.JSCallback;
import com.evmenex.mirror.LeBoMirrorProxy;
import com.evmenex.mirror.MirrorConstants;
import com.evmenex.mirror.MirrorManager;
import com.evmenex.mirror.MirrorProxy;
import com.pelraren.control.bean.device.DeviceApp;
import com.pelraren.database.bean.device.DeviceInfo;
import com.pelraren.control.bean.device.DeviceThreeDSettingSateInfo;
import com.pelraren.database.bean.device.GMDevice;
import com.pelraren.control.bean.reply.FileSendRecord;
import com.pelraren.control.bean.reply.FileTransferProgress;
import com.pelraren.control.bean.reply.InstallAppDone;
import com.pelraren.control.bean.reply.ReplyCurtainAlignmentPacket;
import com.pelraren.control.bean.reply.ReplySendCmdDealPacket;
import com.pelraren.control.bean.reply.ScreenShotPacket;
import com.pelraren.control.bean.vcontrol.AuthCode;
import com.pelraren.control.bean.vcontrol.ControlCmd;
import com.pelraren.control.bean.vcontrol.CustomPlay;
import com.pelraren.control.bean.vcontrol.PlayList;
import com.pelraren.control.bean.vcontrol.ThirdPlay;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.callback.AGMReceivedDeviceInfoListener;
import com.pelraren.control.callback.IGMDeviceConnectedListener;
import com.pelraren.control.callback.IGMReceivedScreenShotResultListener;
import com.pelraren.control.callback.MsgCallBack;
import com.pelraren.control.callback.OnThreeDSettingSateListener;
import com.pelraren.control.callback.ReceivedDeviceFeatureListListener;
import com.pelraren.control.callback.ReceivedDeviceStateListener;
import com.pelraren.control.callback.ReceivedFeatureDefaultListener;
import com.pelraren.control.callback.ReceivedLoginListener;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.base.IGMDeviceProxy;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.bluetooth.BluetoothConnectManager;
import com.pelraren.gmsdkplugin.bluetooth.utils.ConnectTvNet;
import com.pelraren.gmsdkplugin.bluetooth.utils.NetworkUtils;
import com.pelraren.gmsdkplugin.callback.OnStateCallBack;
import com.pelraren.gmsdkplugin.control.DeviceConnectManager;
import com.pelraren.gmsdkplugin.control.DeviceKeepAliveManager;
import com.pelraren.gmsdkplugin.control.Heartbeat;
import com.pelraren.gmsdkplugin.curtainAlignment.Callback;
import com.pelraren.gmsdkplugin.curtainAlignment.CurtainAlignmentManager;
import com.pelraren.gmsdkplugin.curtainAlignment.ToastyUtiles;
import com.pelraren.gmsdkplugin.http.App;
import com.pelraren.control.http.EasyAES;
import com.pelraren.control.http.HttpManager;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.LocalSourceActivity;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.TransmissionFileActivity;
import com.pelraren.control.bean.VideoDetailBean;
import com.pelraren.gmsdkplugin.moduletool.constant.Constants;
import com.pelraren.gmsdkplugin.moduletool.constant.SaveData;
import com.pelraren.gmsdkplugin.moduletool.listener.OnSendObjectListener;
import com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.PictureManager;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.gmsdkplugin.photoWall.PhotoWallManager;
import com.pelraren.gmsdkplugin.photoWall.PreviewStateBean;
import com.pelraren.gmsdkplugin.samescreen.SameManager;
import com.pelraren.gmsdkplugin.utils.ApplicationUtils;
import com.pelraren.gmsdkplugin.utils.CommonUtils;
import com.pelraren.gmsdkplugin.utils.DeviceUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;
import com.pelraren.gmsdkplugin.utils.NetBroadcastManager;
import com.pelraren.gmsdkplugin.utils.OpenFileOnTv;
import com.pelraren.frame.base.utils.ThreadPoolManager;
import com.pelraren.gmsdkplugin.utils.ToastUtils;
import com.pelraren.gmsdkplugin.utils.UriUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 具体处理和TV通信的一些指令
 */
public class ToolManager {
    private static final String TAG = "ToolManager";

    /**
     * connectDeviceWithAuth and connectDeviceWithoutAuth overwrite all three fields, while the two
     * Bluetooth pairing methods overwrite only sName and sUid. sendAuthCode reads sIp, and
     * resetConstant sets all three to empty strings rather than null.
     */
    public static String sName;//记录手机端名字
    public static String sUid;//记录手机端Uid
    public static String sIp;//记录tv端ip

    private static final int NO_PASSWORD = 0;//没密码
    private static final int HAS_PASSWORD = 1;//有密码
    private static final int CONNECT_DEVICE_TIMEOUT = 5000;//超时时间:5秒
    private static final boolean TEST_TIME_OUT = false;
    private static final boolean TEST_TIME_OUT_NFC = false;
    // tv端应用图标地址，参数为设备ip和图标文件名
    private static final String TV_APP_ICON_URL = "http://%s:16741/data/data/com.pelraren.vcontrol/app_appDatas/%s";

    /**
     * These three strings go into the message field of the maps that registerAppCallBack passes to
     * its callback. DOWNLOAD_INFO goes with state "0" during progress, INSTALL_FAIL with state
     * "-100" when progress is -1, and INSTALL_SUCESS with state "1" when the device reports the
     * install done.
     */
    public final static String INSTALL_SUCESS = "InstallSucess";//app安装成功
    public final static String INSTALL_FAIL = "InstallFail";//app安装失败
    public final static String DOWNLOAD_INFO = "DownloadInfo";//下载信息
    /**
     * Created on the first sendNormalMsg call and then kept. It forwards progress to whatever
     * sFileTransferJsCallback holds when the progress arrives, not to the callback that was
     * current when it was built.
     */
    public static MsgCallBack.IFileTranserListener sIFileTranserListener;
    /**
     * Replaced on every sendNormalMsg call, so progress from an earlier transfer is reported to
     * the most recent caller's callback.
     */
    private static JSCallback sFileTransferJsCallback;

    /**
     * Success is reported as soon as sendSmoothFocus returns; no device reply is awaited. The
     * value is clamped into 0..100 first: -5 is sent as 0, 150 as 100, and 42 unchanged.
     */
    public static void steplessScale(int value, JSCallback jsCallback) {
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            return;
        }
        if (value < 0) {
            value = 0;
        }
        try {
            if (value > 100) {
                value = 100;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendSmoothFocus(value);
            CommonUtils.callBackCommonSuccess(jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * The callback is answered only from the device reply. Status 1 reports success with the
     * device's message, and any other status reports failure with message "0". When the reply
     * object is null neither branch runs, so that request gets no callback at all.
     */
    public static void threeDCommand(int value, final JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().send3DModeOptionWithListener(value, new OnThreeDSettingSateListener() {
                @Override
                public void setThreeDSettingState(DeviceThreeDSettingSateInfo threeDSettingSateInfo) {
                    if (threeDSettingSateInfo != null) {
                        if (threeDSettingSateInfo != null && 1 == threeDSettingSateInfo.getStatus()) {
                            CommonUtils.callBackCommon(true, threeDSettingSateInfo.getMsg(), null, jsCallback);
                        } else {
                            //设置失败的
                            CommonUtils.callBackCommon(false, "0", null, jsCallback);
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * Reply handling matches threeDCommand, except that a null reply counts as failure and is
     * reported with message "0" instead of being skipped.
     */
    public static void imageModeCommand(int value, final JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            LogUtil.d("imageModeCommand", "value: " + value);
            GMDeviceProxyFactory.createDeviceProxy().sendImageModeWithListener(value, new OnThreeDSettingSateListener() {
                @Override
                public void setThreeDSettingState(DeviceThreeDSettingSateInfo threeDSettingSateInfo) {
                    if (threeDSettingSateInfo != null && 1 == threeDSettingSateInfo.getStatus()) {
                        CommonUtils.callBackCommon(true, threeDSettingSateInfo.getMsg(), null, jsCallback);
                    } else {
                        //设置失败的
                        CommonUtils.callBackCommon(false, "0", null, jsCallback);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * Success means the clean-cache command was handed to the proxy, not that the device finished
     * it.
     */
    public static void clearCache(final JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendCleanCache();
            CommonUtils.callBackCommonSuccess(jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    public static void textInput(String value, JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            // A null or empty value skips both the send and every callback, so the caller gets no
            // answer for it.
            if (!TextUtils.isEmpty(value)) {
                GMDeviceProxyFactory.createDeviceProxy().sendUserText(value);
                CommonUtils.callBackCommonSuccess(jsCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    public static void timingShutdown(int value, JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            // The int is sent as its decimal string, so 30 becomes "30". No range check is made
            // here, so a negative number is sent as text such as "-5".
            GMDeviceProxyFactory.createDeviceProxy().sendPowerOffDelay(value + "");
            CommonUtils.callBackCommonSuccess(jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * The screenshot is handled in four stages. The method asks the device for a screenshot and
     * gets back the path of the image on the device. It then downloads that image on a pool
     * thread, saves it to the phone gallery and returns the local path. Any failure after the
     * request is sent reports failure with an empty message, and the timings collected along the
     * way are returned with the result.
     */
    public static void screenshots(final JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                XGIMILOG.E("screenshot but device disconnected");
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            XGIMILOG.D("screenshot begin sendScreenShot");
            // Captured before the request, so the round-trip log and the sendTime field of the
            // result both measure from the moment the command was sent.
            final long sendTime = System.currentTimeMillis();
            GMDeviceProxyFactory.createDeviceProxy().sendScreenShot(new IGMReceivedScreenShotResultListener() {
                @Override
                public void onReceivedScreenShotResult(final ScreenShotPacket screenShotPacket) {
                    // Arrival time of the device reply, returned to the caller as receiveTime.
                    final long rectiveTime = System.currentTimeMillis();
                    XGIMILOG.D("screenshot get path from tv:" + screenShotPacket.getImagePath());
                    XGIMILOG.D("screenshot reply use time:" + (rectiveTime - sendTime) + "ms");
                    // The download and save run on a pool thread, not on the thread that delivered
                    // the reply.
                    ThreadPoolManager.getThreadPoolProxy().execute(new Runnable() {
                        @Override
                        public void run() {
                            final long downloadAsyncTime = System.currentTimeMillis();
                            XGIMILOG.D("screenshot start download pic:" + screenShotPacket.getImagePath());
                            PictureManager.getInstance().loadBitmap(screenShotPacket.getImagePath(), CommonUtils.getApplicationContext(), new OnSendObjectListener() {
                                @Override
                                public void getObject(Object obj) {
                                    try {
                                        final long downloadSuc = System.currentTimeMillis();
                                        XGIMILOG.D("screenshot download ok pic:" + screenShotPacket.getImagePath());
                                        XGIMILOG.D("screenshot download use time:" + (downloadSuc - downloadAsyncTime) + "ms");
                                        final long saveStartTime = System.currentTimeMillis();
                                        // The loaded object is cast to Bitmap. Any other type
                                        // throws ClassCastException, which the Throwable catch
                                        // below turns into a failure result. saveImageToGallery
                                        // returns null when saving fails, and that case is handled
                                        // next.
                                        final String localPath = AllUtils.getInstance().saveImageToGallery((Bitmap) obj);
                                        if (localPath == null) {
                                            //保存图片失败
                                            CommonUtils.callBackCommon(false, "", null, jsCallback);
                                            return;
                                        }
                                        XGIMILOG.D("screenshot save use time:" + (System.currentTimeMillis() - saveStartTime) + "ms localPath:" + localPath);
                                        XGIMILOG.D("screenshot single trip use time:" + (System.currentTimeMillis() - sendTime) + " ms");
                                        // 获取新的对象
                                        screenShotPacket.setImagePath(localPath);
                                        // The packet's own image path was replaced with the local
                                        // path just above, so its serialized fields carry the
                                        // phone path rather than the device path. The Gson output
                                        // is re-parsed into a fastjson object so that extra keys
                                        // can be added: path, sendTime, receiveTime and
                                        // downloadSuccessTime, all in milliseconds since the
                                        // epoch.
                                        JSONObject object = JSONObject.parseObject(new Gson().toJson(screenShotPacket));
                                        object.put("path", localPath);
                                        object.put("sendTime", sendTime);
                                        object.put("receiveTime", rectiveTime);
                                        object.put("downloadSuccessTime", downloadSuc);
                                        XGIMILOG.D("ToolManager", "截图保存成功并获取路径" + object.toJSONString());
                                        CommonUtils.callBackCommon(true, "", object, jsCallback);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                        //保存图片失败
                                        CommonUtils.callBackCommon(false, "", null, jsCallback);
                                    }
                                }
                            });
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Catches only what is thrown while the request is being issued; the reply, download
            // and save callbacks run later, after this method has returned.
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * Hands the proxy's currently connected device to CommonUtils.deviceResult together with the
     * callback.
     */
    public static void getConnectedDevice(JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            CommonUtils.deviceResult(GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice(), "", jsCallback);
            CommonUtils.callBackCommonSuccess(jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 判断是否连接到设备
     *
     * @param jsCallback
     */
    public static void isConnectedToDevice(JSCallback jsCallback) {
        // There is no disconnect message here: the connection flag itself, true or false, is the
        // state of the result, with an empty message.
        try {
            CommonUtils.callBackCommon(GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice(), "", null, jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * Only startCameraToCurtainAlign sets the flag to true. endStartAlignByUser sends its stop
     * command only while the flag is true and clears it first, so a repeated stop request sends
     * nothing.
     */
    public static boolean mHasStartCurtainAlign;//如果开启的false表示 是由tv主动开启的，true表示由手机端服务主动开启的。需要end掉

    /**
     * Sends alignment stage 1 with an empty payload. Replies that are null or carry an empty
     * message are dropped without calling back.
     */
    public static void startCurtainAlignment(final Context context, final JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().startCurtainAlignment(1, "", new MsgCallBack.CurtainAlignmentListener() {
                @Override
                public void onReceive(ReplyCurtainAlignmentPacket.StatusBean statusBean) {
                    LogUtil.w("幕布对齐", "TV端回调成功了。。。。。。。 context: " + context);
                    if (statusBean == null || TextUtils.isEmpty(statusBean.getMsgX())) {
                        return;
                    }
                    LogUtil.w("幕布对齐", "TV端回调成功了。。。。。。。111111111111");
                    // State 1 is reported as started; any other state is shown as a toast and
                    // reported as a failure.
                    if (statusBean.getState() == 1) {
                        LogUtil.w("幕布对齐", "TV端回调成功了。。。。。。。22222222");
                        CommonUtils.callBackCommonSuccess(jsCallback);
                    } else {
                        CommonUtils.showToast(statusBean.getMsgX());
                        CommonUtils.callBackCommonFail(statusBean.getMsgX(), jsCallback);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    // 开始幕布对齐
    public static void startCameraToCurtainAlign(final Context context, final JSCallback jsCallback) {
        // Set before the connection checks, so the flag stays true even when the disconnect check
        // returns early.
        mHasStartCurtainAlign = true;
        // The method checks the connection and the product name, hands the callback to
        // CurtainAlignmentManager, then starts the manager's alignment. Each string the manager
        // passes back is either the end marker, which stops the session, or a payload sent to the
        // device as stage 4. The stage 4 reply then drives the toasts and the callback.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            // The connected device's product name is required because it is passed to
            // StartCurtainAlignment below. If the device or its name is missing, the flag is
            // cleared again and failure is reported.
            if (GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice() == null || TextUtils.isEmpty(GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getProductName())) {
                LogUtil.w("幕布对齐", "TV端回调成功了。。。。。。。4444444444444");
                mHasStartCurtainAlign = false;
                CommonUtils.callBackCommonFail(jsCallback);
                return;
            }
            LogUtil.w("幕布对齐", "TV端回调成功了。。。。。。。55555555555555");
            CurtainAlignmentManager.getInstance().setCurtainAlignmentCallback(jsCallback);
            CurtainAlignmentManager.getInstance().StartCurtainAlignment(context, new Callback() {

                @Override
                public void handle(String str) {
                    try {
                        // The string "end_curtain_alignment" ends the session. endStartAlignByUser
                        // sends stage 5 only if this phone started the alignment, and then the
                        // manager's listener is destroyed. Any other string is sent unchanged as
                        // the stage 4 payload.
                        if (("end_curtain_alignment").equals(str)) {
                            LogUtil.w("幕布对齐", "结束幕布对齐");
                            endStartAlignByUser();
                            CurtainAlignmentManager.getInstance().destroyCurtainAlignmentListener();
                        } else {
                            LogUtil.w("幕布对齐", "开始发送幕布对齐指令");
                            GMDeviceProxyFactory.createDeviceProxy().startCurtainAlignment(4, str, new MsgCallBack.CurtainAlignmentListener() {
                                @Override
                                public void onReceive(ReplyCurtainAlignmentPacket.StatusBean statusBean) {
                                    if (statusBean == null || TextUtils.isEmpty(statusBean.getMsgX())) {
                                        return;
                                    }

                                    // State 1 shows a success toast and reports success. States 11
                                    // to 14 and every other state show a type 4 toast with the
                                    // device message and report failure with that message, so the
                                    // grouped cases behave exactly like the default.
                                    switch (statusBean.getState()) {
                                        case 1:
                                            LogUtil.w("幕布对齐", "tv端返回成功11111111");
                                            ToastUtils.showSucToast(context, statusBean.getMsgX(), 1);
                                            // Success is reported only when a context was
                                            // supplied; with a null context the caller receives
                                            // nothing for state 1.
                                            if (statusBean.getState() == 1 && context != null) {
                                                CommonUtils.callBackCommonSuccess(jsCallback);
                                            }
                                            break;

                                        case 11:
                                        case 12:
                                        case 13:
                                        case 14:
                                            LogUtil.w("幕布对齐", "tv端返回成功  22222222222222222222222");
                                            ToastyUtiles.showToastWithType(4, context, statusBean.getMsgX(), 1, true);
                                            CommonUtils.callBackCommon(false, statusBean.getMsgX(), null, jsCallback);
                                            break;

                                        default:
                                            ToastyUtiles.showToastWithType(4, context, statusBean.getMsgX(), 1, true);
                                            CommonUtils.callBackCommon(false, statusBean.getMsgX(), null, jsCallback);
                                            break;
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Exceptions raised while handling a manager string are only printed; the
                        // callback is not told.
                        e.printStackTrace();
                    }
                }

            }, GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getProductName());

        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 发现是用户主动结束时调用
     */
    public static void endStartAlignByUser() {
        // Because the flag is cleared before sending, repeated calls send stage 5 once per
        // alignment started from the phone. The device reply to the stop command is ignored.
        if (mHasStartCurtainAlign) {
            mHasStartCurtainAlign = false;
            try {
                GMDeviceProxyFactory.createDeviceProxy().startCurtainAlignment(5, "", new MsgCallBack.CurtainAlignmentListener() {
                    @Override
                    public void onReceive(ReplyCurtainAlignmentPacket.StatusBean statusBean) {
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送普通命令给TV端
     *
     * @param message 发送的命令信息体(json)
     */
    public static void sendNormalMsg(String message, JSCallback jsCallback) {
        // The transfer listener is attached before the message goes out, so progress caused by
        // this message reaches this same callback. The callback is therefore invoked once for the
        // send and again for each progress packet.
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            return;
        }
        registerFileTransformerListener(jsCallback);
        try {
            GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(message);
            CommonUtils.callBackCommonSuccess(jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 注册文件传输监听
     *
     * @param jsCallback
     */
    private static void registerFileTransformerListener(final JSCallback jsCallback) {
        // The listener is created only once but registered again on every call, so progress
        // goes to the callback of the latest call.
        sFileTransferJsCallback = jsCallback;
        if (sIFileTranserListener == null) {
            sIFileTranserListener = new MsgCallBack.IFileTranserListener() {
                @Override
                public void onRecvTransferProgress(FileTransferProgress fileTransferProgress) {
                    // Progress is forwarded only when both the packet and its download info are
                    // present. Five download fields are copied under the keys the caller receives,
                    // and each packet is reported as a success.
                    if (fileTransferProgress != null) {
                        if (fileTransferProgress.getDownloadInfo() != null) {
                            FileTransferProgress.DownloadInfoBean downloadInfo = fileTransferProgress.getDownloadInfo();
                            JSONObject object = new JSONObject();
                            object.put("QueueCount", downloadInfo.getQueueCount());
                            object.put("filename", downloadInfo.getFilename());
                            object.put("progress", downloadInfo.getProgress());
                            object.put("savepath", downloadInfo.getSavepath());
                            object.put("packagename", downloadInfo.getPackagename());
                            CommonUtils.callBackCommon(true, "", object, sFileTransferJsCallback);
                        }
                    }
                }

                // Transfer completion is not reported through this listener; only progress packets
                // reach the caller.
                @Override
                public void onRecvTranserDone(InstallAppDone installAppDone) {

                }
            };
        }
        GMDeviceProxyFactory.createDeviceProxy().setFileTranserListener(sIFileTranserListener);
    }

    /**
     * The record list is flattened into a JSON array of plain objects, and a null record or an
     * empty or missing list yields an empty array, still with state true. The result is built here
     * and passed straight to jsCallback.invoke instead of through a CommonUtils helper. It
     * therefore has exactly the keys state, msg and data.
     */
    public static void getDeviceFileTransferRecord(final JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().getDeviceFileTransferRecord(new MsgCallBack.IGMFileRecordListener() {
                @Override
                public void onRecvFileRecord(FileSendRecord record) {
                    JSONArray array = new JSONArray();
                    if (record != null && record.getFilespath() != null && record.getFilespath().size() > 0) {
                        for (FileSendRecord.FilespathBean bean : record.getFilespath()) {
                            JSONObject object = new JSONObject();
                            object.put("Filepath", bean.getFilepath());
                            object.put("Type", bean.getType());
                            object.put("time", bean.getTime());
                            object.put("checkType", bean.getCheckType());
                            object.put("Imagepath", bean.getImagepath());
                            object.put("isSelcted", bean.isSelected());
                            object.put("allChooseTrue", bean.getAllChooseTrue());
                            object.put("allChooseFalse", bean.getAllChooseFalse());
                            array.add(object);
                        }
                    }
                    // 获取数据
                    JSONObject object = new JSONObject();
                    object.put("state", true); // 成功与失败的状态
                    object.put("msg", ""); // 提示语
                    object.put("data", array); // 数据
                    jsCallback.invoke(object);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * The json string is passed to the proxy unchanged. Success means it was sent, not that the
     * device accepted it.
     */
    public static void sendVoiceControl(String json, JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendVoiceControl(json);
            CommonUtils.callBackCommonSuccess(jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }

    }

    /**
     * The callback may be invoked several times over one mirror session. needMirrorPassword
     * reports failure with message "3" whatever its argument is, and closeMirror reports failure
     * with "4". mirrorState reports success, or failure with the message it receives.
     */
    public static void openMirror(Activity activity, final JSCallback jsCallback) {
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            return;
        }
        // sMirrorPath is 0 while mirroring is opened from here; closeMirror sets it to -1.
        MirrorManager.sMirrorPath = 0;
        MirrorManager.getInstance().openMirror(null, null, new MirrorManager.MirrorCallBack() {
            @Override
            public void needMirrorPassword(boolean needPassword) {
                XGIMILOG.D("mirror need password?:" + needPassword);
                CommonUtils.callBackCommon(false, "3", null, jsCallback);
            }

            @Override
            public void closeMirror() {
                XGIMILOG.D("close mirror");
                CommonUtils.callBackCommon(false, "4", null, jsCallback);
            }

            @Override
            public void mirrorState(String msg, boolean state) {
                XGIMILOG.D("MirrorManager", " state: " + state + "  tip:  " + msg);
                if (state) {
                    CommonUtils.callBackCommonSuccess(jsCallback);
                } else {
                    CommonUtils.callBackCommon(false, msg, null, jsCallback);
                }
            }
        });
    }

    /**
     * 关闭镜像
     */
    public static void closeMirror() {
        MirrorManager.sMirrorPath = -1;
        MirrorManager.getInstance().closeMirror();
    }

    /**
     * 设置画质
     *
     * @param jsonObject
     * @param jsCallback
     */
    public static void setMirrorPictureQuality(JSONObject jsonObject, final JSCallback jsCallback) {
        // quality is read with getIntValue, so a missing key stores 0. Success is reported first
        // and the value is then written to the shared mirror constant; nothing is sent to the
        // device.
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            return;
        }
        CommonUtils.callBackCommonSuccess(jsCallback);
        MirrorConstants.CURRENT_SELECTED_MIRROR_QUALITY = jsonObject.getIntValue("quality");
    }


    /**
     * A null info reports failure. Otherwise the mirror proxy's stored QR url is filled from the
     * info if none is stored yet, and the mapped info is returned to the caller. Only after that
     * callback does the mirror manager receive the device's wifi AP flag and name.
     */
    public static void getDeviceInfo(final JSCallback jsCallback) {
        try {
            XGIMILOG.D("getDeviceInfo 1");
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }

            XGIMILOG.D("getDeviceInfo 2");
            GMDeviceProxyFactory.createDeviceProxy().getDeviceInfo(new AGMReceivedDeviceInfoListener() {
                @Override
                public void onReceivedDeviceInfo(DeviceInfo info) {
                    if (info == null) {
                        //error
                        CommonUtils.callBackCommon(false, "", null, jsCallback);
                        XGIMILOG.E("getDeviceInfo jsonObject is null!!!");
                    } else {
                        handleLeboUrl(info);
                        CommonUtils.callBackCommon(true, "", setDeviceInfo(info), jsCallback);
                        MirrorManager.IS_TV_WIFI_AP_ENABLE = info.getWifiAp();
                        MirrorManager.setDeviceName(info.getDeviceName());
                        XGIMILOG.D("getDeviceInfo successful");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            XGIMILOG.D("error getDeviceInfo:" + e.getLocalizedMessage());
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * Copies DeviceInfo getters into a map under the result keys. Several keys differ from the
     * getter names: getUseTime goes to runningTime, getDeviceRom to romVersion, getActivityAppName
     * to deviceApp and getPid to id.
     */
    private static Map<String, Object> setDeviceInfo(DeviceInfo deviceInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("runningTime", deviceInfo.getUseTime());
        map.put("deviceApp", deviceInfo.getActivityAppName());
        map.put("packageApp", deviceInfo.getActivityAppPackageName());
        map.put("name", deviceInfo.getDeviceName());
        map.put("deviceMode", deviceInfo.getDeviceMode());
        map.put("mst", deviceInfo.getMst());
        map.put("tips", deviceInfo.getTips());
        map.put("romVersion", deviceInfo.getDeviceRom());
        map.put("wifiAp", deviceInfo.getWifiAp());
        map.put("productName", deviceInfo.getProductName());
        map.put("deviceUpdateInfo", deviceInfo.getDeviceUpdateInfo());

        map.put("deviceModel", deviceInfo.getDeviceModel());
        map.put("systemVersion", deviceInfo.getSystemVersion());
        map.put("gmuiVersion", deviceInfo.getGmuiVersion());
        map.put("androidVersion", deviceInfo.getAndroidVersion());
        map.put("memoryInfo", deviceInfo.getMemoryInfo());
        map.put("storageSpace", deviceInfo.getStorageSpace());
        map.put("wifiMac", deviceInfo.getWifiMac());
        map.put("wiredMac", deviceInfo.getWiredMac());
        map.put("id", deviceInfo.getPid());
        map.put("maxVolume", deviceInfo.getMaxVolume());
        map.put("currentVolume", deviceInfo.getCurrentVolume());
        map.put("temperature", deviceInfo.getTemperature());
        map.put("isMusicMode", deviceInfo.isMusicMode());
        map.put("bluetoothMacAddress", deviceInfo.getBluetoothMacAddress());
        map.put("bluetoothName", deviceInfo.getBluetoothName());
        map.put("tvVersion", deviceInfo.getTvVersion());
        map.put("uiVersion", deviceInfo.getUiVersion());
        map.put("current3DFormat", deviceInfo.getCurrent3DFormat());
        map.put("pictureMode", deviceInfo.getPictureMode());
        map.put("leboNfcUid", deviceInfo.getLeboNfcUid());
        // The ip comes from the proxy's connected device rather than from DeviceInfo. If that
        // lookup throws, the map simply has no ip key.
        try {
            map.put("ip", GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getIp());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }


    /**
     * 用来实时监听 MirrorManager的 onResume()。
     */
    public static void mirrorOnResume() {
        MirrorManager.getInstance().mirrorOnResume();
    }

    /**
     * The psd value is passed to the mirror manager as is. The result comes from the manager's
     * password callback rather than from the device proxy.
     */
    public static void setMirrorPassword(JSONObject password, final JSCallback jsCallback) {
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            return;
        }
        String pass = password.getString("psd");
        MirrorManager.getInstance().setMirrorPassword(pass, new MirrorManager.MirrorPasswordCallBack() {
            @Override
            public void state(boolean state) {
                if (state) {
                    CommonUtils.callBackCommonSuccess(jsCallback);
                } else {
                    CommonUtils.callBackCommonFail(jsCallback);
                }
            }
        });
    }

    /**
     * No callback is used. While a mirror is playing on the device only a toast is shown;
     * otherwise same-screen mode starts through SameManager.
     */
    public static void oneScreen(Context context) {
        if (MirrorManager.mIsPlayingMirrorOnDevice) {
            CommonUtils.showToast("" + MirrorManager.PLEASE_CLOSE_MIRROR);
        } else {
            SameManager.sameScreen(context);
        }
    }

    public static void releaseMirrorSource(Activity context) {
        MirrorManager.getInstance().releaseMirrorSource();
    }

    /**
     * The state callback receives a String array. Element 0 becomes bluetoothName when present,
     * and element 1 becomes bluetoothMac only when the array has exactly two entries. For
     * ["tv","aa"] both keys are set, for ["tv"] only the name, and for a three-element array only
     * the name again. cableMirror is always "true".
     */
    public static void initMirror(RemoteControlWXModule weexCallHap, Activity context, final JSCallback jsCallback) {
        MirrorManager.getInstance().initMirror(weexCallHap, new MirrorManager.MirrorStateCallBack() {
            @Override
            public void state(Object object) {
                Map<String, String> map = new HashMap<>();
                map.put("cableMirror", "true");
                // A non-array object throws ClassCastException inside this callback; a null object
                // leaves only cableMirror in the map.
                String[] values = (String[]) object;
                if (values != null) {
                    if (values.length >= 1) {
                        map.put("bluetoothName", values[0]);
                    }
                    if (values.length == 2) {
                        map.put("bluetoothMac", values[1]);
                    }
                }
                map.put("cableMirror", "true");
                CommonUtils.callBackCommon(true, "", map, jsCallback);
            }
        });
        // The network receiver and keep-alive setup follow the mirror init, and success is
        // reported right away. The state callback above may report again later with its map.
        initOther(context);
        CommonUtils.callBackCommonSuccess(jsCallback);
    }

    private static void initOther(Activity context) {
        initNetBroadcast(context);
        DeviceKeepAliveManager.getInstance().init(context);
    }

    public static void preInitMirror(Context context) {
        MirrorManager.getInstance().preInitMirror(context);
    }


    public static void initNetBroadcast(Context context) {
        NetBroadcastManager.getInstance().initBroadCastReceiver(context);
    }


    /**
     * 本地资源
     *
     * @param jsCallback
     */
    public static void localSource(Context context, JSCallback jsCallback) {
        // 先判断此时是否有连接到设备
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            return;
        }
        // startActivity checks the connection again and reports the final result.
        startActivity(context, LocalSourceActivity.class, jsCallback);
    }

    /**
     * 开启Activity
     *
     * @param context  设备上下文
     * @param cls      开启页面的class
     * @param jsCallback 回调
     */
    public static void startActivity(Context context, Class<?> cls, JSCallback jsCallback) {
        // While the device is connected, success is reported even when context is null or AllUtils
        // finds the activity already running and nothing is started. A disconnected device gets a
        // plain failure here, not the disconnect result.
        try {
            LogUtil.d("startActivity", "  cls: " + cls + " isConnectDevice: " + GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice());
            // 先判断此时是否有连接到设备
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                Intent intent = new Intent(context, cls);
                if (context != null) {
                    if (!AllUtils.getInstance().checkStartActivityIsExist(context, intent)) {
                        context.startActivity(intent);
                    }
                }
                CommonUtils.callBackCommonSuccess(jsCallback);
            } else {
                CommonUtils.callBackCommonFail(jsCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }

    }

    /**
     * 传输文件
     *
     * @param context  设备上下文
     * @param jsCallback 回调
     */
    public static void transformLocalSource(Context context, JSCallback jsCallback) {
        // 先判断此时是否有连接到设备
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            return;
        }
        startActivity(context, TransmissionFileActivity.class, jsCallback);
    }

    /**
     * 获取tv端已安装应用
     *
     * @param jsCallback
     */
    public static void getInstalledApps(final JSCallback jsCallback) {
        // The app list is read in two steps. DeviceUtils.getDeviceAppList refreshes the list, then
        // the done callback reads the cached DeviceApp from the proxy and builds one map per app.
        // A missing app object or list, a fetch failure, or an exception while requesting all
        // report failure.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            DeviceUtils.getDeviceAppList(new DeviceUtils.OnGetDeviceAppListListener() {
                @Override
                public void onGetDeviceAppListDone() {
                    DeviceApp deviceApp = GMDeviceProxyFactory.createDeviceProxy().getDeviceApp();
                    //拿到数据解析出来
                    if (deviceApp != null && deviceApp.getAppList() != null) {
                        List<Map<String, Object>> resultList = new ArrayList<>();
                        for (DeviceApp.Appitem item : deviceApp.getAppList()) {
                            //处理的数据
                            String iconUrl = "";
                            try {
                                // The icon url is built from TV_APP_ICON_URL using the connected
                                // device ip and the package name plus a fixed suffix. If the
                                // device lookup throws, a failure is reported, iconUrl stays empty
                                // for that app and the loop goes on.
                                iconUrl = String.format(TV_APP_ICON_URL, GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getIp(), item.getPackageName() + ".pelraren");
                            } catch (Exception e) {
                                CommonUtils.callBackCommon(false, "", null, jsCallback);
                                e.printStackTrace();
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("appName", item.getAppName());
                            map.put("packageName", item.getPackageName());
                            map.put("iconUrl", iconUrl);
                            map.put("versionCode", item.getVersionCode());
                            // versionName is filled from getAppVersioncode and versionCode from
                            // getVersionCode. The length goes out under the key lenth.
                            map.put("versionName", item.getAppVersioncode());
                            map.put("isSystemApp", item.getSystemApp());
                            map.put("lenth", item.getLength());
                            resultList.add(map);
                        }
                        CommonUtils.callBackCommonArray(true, "", resultList, jsCallback);
                    } else {
                        CommonUtils.callBackCommon(false, "", null, jsCallback);
                    }
                }

                @Override
                public void onGetDeviceAppListFail() {
                    CommonUtils.callBackCommon(false, "", null, jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommon(false, "", null, jsCallback);
        }
    }

    /**
     * TV端打开app
     *
     * @param packageName
     * @param jsCallback
     */
    public static void openApp(String packageName, JSCallback jsCallback) {
        // Builds command 20000 around a ControlCmd whose first two arguments are 7 and 1 and whose
        // fourth is the package name, serialized with HttpManager's Gson. uninstallApp builds the
        // same command with 2 as the second argument. Here success is reported right after
        // sending, without waiting for a reply.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy()
                    .sendNormalMsg(HttpManager.getInstance().getGson().toJson(new VcontrolCmd(20000, "2", null, null, null, new ControlCmd(7, 1, 0, packageName, null, null), null, null)));
            CommonUtils.callBackCommonSuccess(jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }

    }

    /**
     * TV端卸载app
     *
     * @param packageName
     * @param jsCallback
     */
    public static void uninstallApp(String packageName, JSCallback jsCallback) {
        try {
            // 判断是否已经连接到设备
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                // Besides the disconnect result, ToosUtil shows a disconnected-device tip.
                ToosUtil.getInstance().deviceDisconnectedTip(null);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(HttpManager.getInstance().getGson().toJson(new VcontrolCmd(20000, "2", null, null, null, new ControlCmd(7, 2, 0, packageName, null, null), null, null)), new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    XGIMILOG.D("uninstall cmd callback");
                    // Reply state 1 reports success and any other state reports failure. A null
                    // reply leaves the callback unanswered.
                    if (sendCmdDealBean != null) {
                        if (sendCmdDealBean.getState() == 1) {
                            CommonUtils.callBackCommonSuccess(jsCallback);
                        } else {
                            CommonUtils.callBackCommonFail(jsCallback);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 安装app
     *
     * @param jsonObject
     * @param jsCallback
     */
    public static void installApp(JSONObject jsonObject, final JSCallback jsCallback) {
        // 判断是否已经连接到设备
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            ToosUtil.getInstance().deviceDisconnectedTip(null);
            return;
        }

        // A null jsonObject returns without any callback.
        if (jsonObject != null) {
            List<PlayList> playLists = new ArrayList<>();
            try {
                // Wraps the app as a single .apk PlayList entry. versionCode is concatenated onto
                // an empty string, so a missing key becomes the text "null". version_code and
                // version_name are then set separately from their own keys.
                PlayList downloadUrl_type = new PlayList(".apk", jsonObject.getString("packageName"), jsonObject.getString("iconUrl"), jsonObject.getString("download_url"), jsonObject.getString("appName"), "" + jsonObject.getString("versionCode"), Boolean.FALSE);
                downloadUrl_type.setVersioncode(jsonObject.getString("version_code"));
                downloadUrl_type.setVersionName(jsonObject.getString("version_name"));
                playLists.add(downloadUrl_type);
                // Sent as command 30200 with a CustomPlay carrying the one-item list. The reply is
                // read the same way as in uninstallApp: state 1 is success, other states are
                // failure, and a null reply gets no answer.
                GMDeviceProxyFactory.createDeviceProxy().sendNormalMsg(HttpManager.getInstance().getGson().toJson(new VcontrolCmd(30200, "2", null, null, new CustomPlay(3, 0, null, playLists, 0), null, null, null)), new MsgCallBack.SendCmdDealListener() {
                    @Override
                    public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                        XGIMILOG.D("install cmd callback");
                        if (sendCmdDealBean != null) {
                            if (sendCmdDealBean.getState() == 1) {
                                CommonUtils.callBackCommonSuccess(jsCallback);
                            } else {
                                CommonUtils.callBackCommonFail(jsCallback);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();

                CommonUtils.callBackCommonFail(jsCallback);
            }
        }
    }



    /**
     * 监听TV 端的下载和安装状态
     * @param jsCallback
     */
    public static void registerAppCallBack(final JSCallback jsCallback) {
        // 注册文件传输的监听
        GMDeviceProxyFactory.createDeviceProxy().setFileTranserListener(new MsgCallBack.IFileTranserListener() {
            @Override
            public void onRecvTransferProgress(FileTransferProgress fileTransferProgress) {
                // Every progress packet is reported with an outer success state. A failure is
                // signalled only inside the map, through its state and message fields.
                if (fileTransferProgress != null) {
                    if (fileTransferProgress.getDownloadInfo() != null) {
                        FileTransferProgress.DownloadInfoBean downloadInfo = fileTransferProgress.getDownloadInfo();
                        int progress = downloadInfo.getProgress();
                        Map<String, Object> map_instllInfo = new HashMap<>();
                        String name = downloadInfo.getFilename();
                        // The display name falls back to the package name when the file name is
                        // empty.
                        if (TextUtils.isEmpty(name)) {
                            name = downloadInfo.getPackagename();
                        }
                        map_instllInfo.put("packagename", name);
                        XGIMILOG.D("installApp", " progress: " + map_instllInfo);
                        // Progress -1 marks a failed download. The map then holds only packagename
                        // (set to the display name), state "-100" and INSTALL_FAIL, with no
                        // progress value.
                        if (progress == -1) {
                            //下载失败
                            LogUtil.w("installApp", "失败: " + map_instllInfo);
                            map_instllInfo.put("state", "-100");
                            map_instllInfo.put("message", INSTALL_FAIL);
                            CommonUtils.callBackCommon(true, "", map_instllInfo, jsCallback);
                            return;
                        }
                        // Any other negative progress is shown as 0, so -3 becomes 0 while 40
                        // stays 40.
                        if (progress < 0) {
                            progress = 0;
                        }
                        // packagename, first set to the display name, is overwritten here with the
                        // real package name. For file name "", package "a.b" and progress 40, the
                        // map ends as packagename a.b, name a.b, progress 40, state "0", message
                        // DOWNLOAD_INFO.
                        map_instllInfo.put("packagename", downloadInfo.getPackagename());
                        map_instllInfo.put("name", name);
                        map_instllInfo.put("progress", progress);
                        map_instllInfo.put("state", "0");
                        map_instllInfo.put("message", DOWNLOAD_INFO);
                        LogUtil.w("installApp", "installApp: " + map_instllInfo);
                        CommonUtils.callBackCommon(true, "", map_instllInfo, jsCallback);
                    }
                }
            }

            @Override
            public void onRecvTranserDone(InstallAppDone installAppDone) {
                // A done packet is reported only when it has install info. It carries state "1"
                // and INSTALL_SUCESS, which is also passed as the callback message.
                if (installAppDone != null) {
                    if (installAppDone.getInstallInfo() != null) {
                        Map<String, Object> map_instllInfo = new HashMap<>();
                        InstallAppDone.InstallInfoBean installInfo = installAppDone.getInstallInfo();
                        map_instllInfo.put("packagename", installInfo.getPackagename());
                        map_instllInfo.put("state", "1");
                        map_instllInfo.put("message", INSTALL_SUCESS);
                        XGIMILOG.D("installApp", " success: " + map_instllInfo);
                        CommonUtils.callBackCommonWithMsg(true, "", INSTALL_SUCESS, map_instllInfo, jsCallback);
                    }
                }
            }
        });
    }

    /**
     * 手机播放tv端本地媒体库的媒体资源
     *
     * @param uri 资源地址
     * @param cb  回调
     */
    public static void playLocalMedia(String uri, JSCallback cb, int system, Context context) {
        // UriUtils.getFileFromUri resolves the uri to a string array. Its first two entries go to
        // OpenFileOnTv together with the system value. Success is reported once that call returns,
        // without any device reply.
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(cb);
            return;
        }
        Uri realUri = Uri.parse(uri);
        String[] result = UriUtils.getFileFromUri(realUri, context);
        LogUtil.w("playLocalMedia", ": result " + result);
        OpenFileOnTv.openFileOnTv(result[0], result[1], system);
        CommonUtils.callBackCommonSuccess(cb);
    }

    /**
     * 加密前端传过来的对应的参数
     *
     * @param data
     * @param jsCallback
     */
    public static void encryptParam(String data, JSCallback jsCallback) {
        // A null data throws on trim, and the catch reports that as failure. Whitespace around the
        // input is removed before encoding.
        try {
            String encodeResult = HttpManager.getInstance().encodeAndUrlEncode(data.trim());
            LogUtil.w("encodeAndUrlEncode", "encryptParam : encodeResult " + encodeResult);
            CommonUtils.callBackAesEncodeOrDecrypt(encodeResult, jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }

    }

    /**
     * 解密数据
     *
     * @param object
     * @param jsCallback
     */
    public static void decryptData(JSONObject object, JSCallback jsCallback) {
        try {
            String data = object.getString("data");
            // After decryption every escaped slash \/ is turned back into /, so "a\/b" becomes
            // "a/b".
            String decryptData = EasyAES.getInstance().decrypt(data).replace("\\/", "/");
            LogUtil.w("decryptData", ": decryptData " + decryptData);
            CommonUtils.callBackAesEncodeOrDecrypt(decryptData, jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }

    }

    /**
     * PlayVideo方法
     *
     * @param gmIntent
     * @param jsCallback
     */
    public static void playVideo(String gmIntent, JSCallback jsCallback) {
        //判断是否连接到tv端
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            return;
        }
        IGMDeviceProxy deviceProxy = GMDeviceProxyFactory.createDeviceProxy();
        //获取视频详情页面返回的gmIntent
        VideoDetailBean.DataBean.SourceBean.GmIntentBean mGmIntentBean = new Gson().fromJson(gmIntent, VideoDetailBean.DataBean.SourceBean.GmIntentBean.class);
        // Gson returns null for an empty string, so an empty gmIntent is reported as failure here.
        // A missing gm_is inside it throws below and is reported as failure by the catch.
        if (mGmIntentBean == null) {
            CommonUtils.callBackCommonFail(jsCallback);
            return;
        }
        try {
            // Command 30000 carries the app version, the package name and a ThirdPlay built from
            // the saved source page fields plus the intent's n, o, u and p values and gm_is.i and
            // gm_is.m.
            deviceProxy.sendNormalMsg(new Gson().toJson(new VcontrolCmd(
                    30000,
                    "2",
                    null,
                    DeviceUtils.getappVersion(CommonUtils.getApplicationContext()),
                    App.getGlobalContext().getPackageName(),
                    new ThirdPlay(-1, "", "",
                            "", 0, SaveData.getInstance().mSoucePage,
                            SaveData.getInstance().mSouceInsight,
                            SaveData.getInstance().mSourceInsightLocation,
                            mGmIntentBean.n,
                            mGmIntentBean.o,
                            mGmIntentBean.u,
                            mGmIntentBean.p,
                            mGmIntentBean.gm_is.i,
                            mGmIntentBean.gm_is.m),
                    null, null, null, null)));
            // The command is serialized a second time only for the log.
            LogUtil.w("PROGRESS", "打开指令  : " + new Gson().toJson(new VcontrolCmd(
                    30000,
                    "2",
                    null,
                    DeviceUtils.getappVersion(CommonUtils.getApplicationContext()),
                    App.getContext().getPackageName(),
                    new ThirdPlay(-1, "", "",
                            "", 0, SaveData.getInstance().mSoucePage,
                            SaveData.getInstance().mSouceInsight,
                            SaveData.getInstance().mSourceInsightLocation,
                            mGmIntentBean.n,
                            mGmIntentBean.o,
                            mGmIntentBean.u,
                            mGmIntentBean.p,
                            mGmIntentBean.gm_is.i,
                            mGmIntentBean.gm_is.m),
                    null, null, null, null)));
            CommonUtils.callBackCommonSuccess(jsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 唤醒tv端
     *
     * @param jsonObject
     * @param jsCallback
     */
    public static void bootDevice(JSONObject jsonObject, final JSCallback jsCallback, Activity activity) {
        // bluMac is required, so an empty or missing value fails before any Bluetooth work starts.
        // The wake result comes from ConnectTvNet's state callback.
        String address = jsonObject.getString("bluMac");
        if (TextUtils.isEmpty(address)) {
            CommonUtils.callBackCommonFail(jsCallback);
            return;
        }
        ConnectTvNet connectTvNet = new ConnectTvNet(activity);
        connectTvNet.startOpenTv(address, new OnStateCallBack() {
            @Override
            public void state(boolean state) {
                if (state) {
                    CommonUtils.callBackCommonSuccess(jsCallback);
                } else {
                    CommonUtils.callBackCommonFail(jsCallback);
                }
            }
        });
    }

    /**
     * tv端配二维码时连接ap用
     *
     * @param jsonObject
     * @param jsCallback
     * @param activity
     */
    public static void connectTvByBluetooth(JSONObject jsonObject, final JSCallback jsCallback, Activity activity) {
        // A null jsonObject returns without a callback. phoneName and phoneUid are stored in sName
        // and sUid before sending, so they stay set even when the Bluetooth step fails.
        if (jsonObject != null) {
            String ssid = jsonObject.getString("ssid");
            String password = jsonObject.getString("password");
            sName = jsonObject.getString("phoneName");
            sUid = jsonObject.getString("phoneUid");
            LogUtil.w("connectTvByBluetooth", "ssid:  " + ssid + "  sName: " + sName + "  sUid:" + sUid);
            BluetoothConnectManager.getInstance().sendWifiPasswordToTv(ssid, password, sName, sUid, activity, new OnStateCallBack() {
                @Override
                public void state(boolean state) {
                    LogUtil.w("connectTvByBluetooth", "连接回调： success:" + state);
                    // On success getDeviceInfo answers the same callback. The caller therefore
                    // receives the device info map, or a disconnect result, instead of a plain
                    // success.
                    if (state) {
                        getDeviceInfo(jsCallback);
                    } else {
                        CommonUtils.callBackCommonFail(jsCallback);
                    }
                }
            });
        }
    }


    /**
     * tv端一键配网，取消搜索设备
     *
     * @param jsonObject
     * @param jsCallback
     * @param activity
     */
    public static void connectTvByBluetoothWithoutSearch(JSONObject jsonObject, final JSCallback jsCallback, Activity activity) {
        if (jsonObject != null) {
            String ssid = jsonObject.getString("ssid");
            String password = jsonObject.getString("password");
            sName = jsonObject.getString("phoneName");
            sUid = jsonObject.getString("phoneUid");
            LogUtil.w("SmartConnect", "ssid:  " + ssid + "  sName: " + sName + "  sUid:" + sUid);
            // Unlike connectTvByBluetooth, the phone name and uid are stored but not sent, and
            // success is plain, with no device info.
            BluetoothConnectManager.getInstance().sendWifiPasswordToTv(ssid, password, activity, new OnStateCallBack() {
                @Override
                public void state(boolean state) {
                    LogUtil.w("SmartConnect", "蓝牙广播：" + state);
                    if (state) {
                        CommonUtils.callBackCommonSuccess(jsCallback);
                    } else {
                        CommonUtils.callBackCommonFail(jsCallback);
                    }
                }
            });
        }
    }

    /**
     * 自动对焦
     */
    public static void autoFocus(JSCallback jsCallback) {
        // jsCallback may be null; the disconnect and error paths then return quietly. When the
        // command is sent, no callback is invoked at all.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                if (jsCallback == null) {
                    return;
                }
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().openAutoFocus(null);
        } catch (Exception e) {
            e.printStackTrace();
            if (jsCallback == null) {
                return;
            }
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * tv命令返回结果
     *
     * @param sendCmdDealBean 回调体
     * @param jsCallback      回调
     */
    private static void cmdDealSuccess(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean, JSCallback jsCallback) {
        // Shared reply handler for openMusicMode, setDeviceName, setVolume and
        // playSelectAtmosphere. Only state 1 counts as success; a null reply or any other state
        // counts as failure.
        LogUtil.w("connectDevice", " SendCmdDealListener 回调成功给上层 sendCmdDealBean: " + sendCmdDealBean);
        // 判断是否成功
        if (sendCmdDealBean != null && 1 == sendCmdDealBean.getState()) {
            CommonUtils.callBackCommonSuccess(jsCallback);
            LogUtil.w("connectDevice", " SendCmdDealListener 回调成功给上层");
        } else {
            CommonUtils.callBackCommonFail(jsCallback);
            LogUtil.w("connectDevice", " SendCmdDealListener 回调失败给上层");
        }
    }

    //设置是否需要清除倒计时
    private static boolean cancelTimeout = true;

    /**
     * The connect result can come from three sources that race: the reply listener, the local
     * timer on the main handler, and the proxy's onTimeOut. cancelTimeout stays false until a
     * reply arrives. Both timeout paths report "-4" unless the device is connected and a reply was
     * already handled.
     */
    public static void connectDeviceWithAuth(JSONObject object, final JSCallback jsCallback) {
        XGIMILOG.D("connect auth jsonObject:" + object);
        try {
            cancelTimeout = false;
            // removeCallbacksAndMessages(null) drops every pending post on the main handler. That
            // includes a timer left by an earlier connect or sendAuthCode call, and anything else
            // queued there.
            CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
            sName = object.getString("phoneName");
            sUid = object.getString("phoneUid");
            sIp = object.getString("ip");
            // timeout is in seconds, and getIntValue gives 0 when it is absent. A value of 0 arms
            // no local timer, skips removeConnectHandler and passes 0 ms to AuthCode. A timeout of
            // 5 fires the timer after 5000 ms.
            final int timeout = object.getIntValue("timeout");
            if (timeout > 0) {
                CommonUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XGIMILOG.D("connectDeviceWithAuth timeout");
                        if (!(GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice() && cancelTimeout)) {
                            XGIMILOG.D("connectDeviceWithAuth timeout notify upper ");
                            CommonUtils.callBackCommon(false, "-4", null, jsCallback);
                        }
                    }
                }, timeout * 1000);

                GMDeviceProxyFactory.createDeviceProxy().removeConnectHandler();
            }
            // AuthCode's second argument is 1 here and -1 in connectDeviceWithoutAuth. No code
            // string is set yet; sendAuthCode supplies it later.
            final AuthCode authCode = new AuthCode(sIp, 1, sName, sUid, null, 0);
            authCode.setTimeOut(timeout * 1000);
            GMDeviceProxyFactory.createDeviceProxy().connectDeviceWithAuth(authCode, sIp, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    // The first reply marks the timeout as cancelled and clears pending timers
                    // before anything else, so a late timeout finds cancelTimeout true.
                    cancelTimeout = true;
                    CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
                    try {
                        GMDeviceProxyFactory.createDeviceProxy().removeConnectHandler();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reply state 1 returns state 0, meaning the code is still needed. State 2
                    // means fully connected: the heartbeat starts and state 1 is returned with
                    // apiVersion. Any other state, or a null reply, reports failure.
                    if (sendCmdDealBean == null) {
                        //error
                        CommonUtils.callBackCommonFail(jsCallback);
                        LogUtil.w("connectDevice", " SendCmdDealListener 回调失败给上层");
                    } else {
                        JSONObject object = new JSONObject();
                        if (1 == sendCmdDealBean.getState()) {
                            //成功开启,未输入授权码
                            XGIMILOG.D("connect auth request match cmd success");
                            object.put("state", 0);
                        } else if (2 == sendCmdDealBean.getState()) {
                            //成功开启,已经输入授权码 可以执行其他命令了
                            GMDeviceProxyFactory.createDeviceProxy().setNetChangeIsConnectToDevice(true);
                            XGIMILOG.D("connect auth real cmd success");
                            Heartbeat.getInstance().startTimer();
                            object.put("state", 1);

                            object.put("apiVersion", sendCmdDealBean.getGmDevice().getApiVersion());
                        } else {
                            CommonUtils.callBackCommonFail(jsCallback);
                            return;
                        }
                        CommonUtils.callBackCommon(true, "", object, jsCallback);
                        XGIMILOG.D("connect auth notify upper");
                    }
                }
            }, new IGMDeviceConnectedListener() {
                @Override
                public void onTimeOut() {
                    XGIMILOG.E("connect auth timeout come");
                    // After reporting "-4", connectDeviceWithAuth is called with four nulls inside
                    // its own try, so an exception there is only printed.
                    if (!(GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice() && cancelTimeout)) {
                        XGIMILOG.E("connect auth time out then notify caller ");
                        CommonUtils.callBackCommon(false, "-4", null, jsCallback);
                        try {
                            GMDeviceProxyFactory.createDeviceProxy().connectDeviceWithAuth(null, null, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onDeviceConnected(GMDevice gmDevice) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * Uses the same timer and cancelTimeout scheme as connectDeviceWithAuth. There is no code
     * step, so onDeviceConnected is the final success.
     */
    public static void connectDeviceWithoutAuth(JSONObject object, final JSCallback jsCallback) {
        XGIMILOG.D("connect without auth jsonObject:" + object);
        try {
            cancelTimeout = false;
            CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
            sName = object.getString("phoneName");
            sUid = object.getString("phoneUid");
            sIp = object.getString("ip");
            final int timeout = object.getIntValue("timeout");
            if (timeout > 0) {
                CommonUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XGIMILOG.D("connectDeviceWithoutAuth timeout");
                        if (!(GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice() && cancelTimeout)) {
                            XGIMILOG.D("connectDeviceWithoutAuth timeout notify upper ");
                            CommonUtils.callBackCommon(false, "-4", null, jsCallback);
                        }
                    }
                }, timeout * 1000);

                GMDeviceProxyFactory.createDeviceProxy().removeConnectHandler();
            }
            final AuthCode authCode = new AuthCode(sIp, -1, sName, sUid, null, 0);
            authCode.setTimeOut(timeout * 1000);
            XGIMILOG.D("WithoutAuth :  name:  " + sName + " uid:  " + sUid + " ip:  " + sIp);
            GMDeviceProxyFactory.createDeviceProxy().connectDeviceWithoutAuth(sIp, new IGMDeviceConnectedListener() {
                @Override
                public void onDeviceConnected(GMDevice gmDevice) {
                    cancelTimeout = true;
                    CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
                    try {
                        GMDeviceProxyFactory.createDeviceProxy().removeConnectHandler();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //已经连接上了 成功命令
                    XGIMILOG.D("connect no auth real cmd success");
                    JSONObject object = new JSONObject();
                    // The caller is answered with state 1 and apiVersion before the rest of the
                    // connect work runs: the net-change flag, the wifi name, the device mac, the
                    // app list refresh and the connect-change notification.
                    Heartbeat.getInstance().startTimer();
                    object.put("state", 1);
                    object.put("apiVersion", gmDevice.getApiVersion());
                    CommonUtils.callBackCommon(true, "", object, jsCallback);
                    GMDeviceProxyFactory.createDeviceProxy().setNetChangeIsConnectToDevice(true);
                    Constants.CONNECT_TV_WIFI_NAME = NetworkUtils.getWifiName();
                    // When gmDevice or its mac is null, the saved mac from the previous device is
                    // kept.
                    if (gmDevice != null && gmDevice.getMac() != null) {
                        SaveData.getInstance().deviceMac = gmDevice.getMac();
                    }
                    try {
                        // A failed app list fetch is only printed; it does not stop the connect
                        // notification that follows.
                        DeviceUtils.getDeviceAppList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Every listener registered with DeviceConnectManager is notified with an
                    // empty string.
                    DeviceConnectManager.getInstance().notifyAllDeviceConnectChange("");
                    XGIMILOG.D("connect no auth notify upper");
                }

                @Override
                public void onTimeOut() {
                    XGIMILOG.E("connect no auth timeout come");
                    if (!(GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice() && cancelTimeout)) {
                        XGIMILOG.D("connect no auth time out then notify caller ");
                        CommonUtils.callBackCommon(false, "-4", null, jsCallback);
                    }
                }
            }, timeout * 1000, authCode);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }

    }

    /**
     * Every result goes to SearchDeviceManager.getConnectDeviceJsCallback(), the callback kept
     * from the device search. The jsCallback parameter itself is never invoked.
     */
    public static void sendAuthCode(JSONObject object, final JSCallback jsCallback) {
        try {
            CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
            // The value read from timeout is a number of seconds despite the local name type. A
            // value of 0, or an absent key, arms no timer.
            final int type = object.getIntValue("timeout");
            if (type > 0) {
                CommonUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XGIMILOG.E("send auth code timeout...");
                        // On timeout, "-4" is reported regardless of connection state, and
                        // sendAuthCode is called with nulls inside its own try.
                        CommonUtils.callBackCommon(false, "-4", null, SearchDeviceManager.getConnectDeviceJsCallback());
                        try {
                            GMDeviceProxyFactory.createDeviceProxy().sendAuthCode(null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, type * 1000);
            }
            String authCodeStr = object.getString("authCode");
            String phoneUid = object.getString("phoneUid");
            // The code and phone uid come from the request. The ip is sIp from the earlier connect
            // call, and it is empty after release.
            final AuthCode authCode = new AuthCode("", 0, null, phoneUid, authCodeStr, 0);
            authCode.setIp(sIp);
            GMDeviceProxyFactory.createDeviceProxy().sendAuthCode(authCode, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
                    // A null reply, or any state other than 2, reports "-5". State 2 starts the
                    // heartbeat and reports state 1 with apiVersion. Unlike in
                    // connectDeviceWithAuth, state 1 counts as failure here.
                    if (sendCmdDealBean == null) {
                        //error
                        CommonUtils.callBackCommon(false, "-5", null, SearchDeviceManager.getConnectDeviceJsCallback());
                        XGIMILOG.D("send auth code success then notify caller");
                    } else {
                        JSONObject object = new JSONObject();
                        if (2 == sendCmdDealBean.getState()) {
                            //此时已经连接上了
                            object.put("state", 1);
                            object.put("apiVersion", sendCmdDealBean.getGmDevice().getApiVersion());
                            XGIMILOG.D("send auth code success");
                            Heartbeat.getInstance().startTimer();
                            CommonUtils.callBackCommon(true, "", object, SearchDeviceManager.getConnectDeviceJsCallback());
                            XGIMILOG.D("send auth code success then notify caller sendCmdDealBean isn't null");
                        } else {
                            XGIMILOG.D("send auth code fail");
                            CommonUtils.callBackCommon(false, "-5", null, SearchDeviceManager.getConnectDeviceJsCallback());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(SearchDeviceManager.getConnectDeviceJsCallback());
        }

    }

    public static void openMusicMode(final JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().openMusicMode(new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    cmdDealSuccess(sendCmdDealBean, jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 设置设备名称
     *
     * @param jsonObject
     * @param jsCallback
     */
    public static void setDeviceName(JSONObject jsonObject, final JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            // deviceName from the request is sent under the key name.
            params.put("name", jsonObject.getString("deviceName"));
            GMDeviceProxyFactory.createDeviceProxy().setDeviceName(params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    cmdDealSuccess(sendCmdDealBean, jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 停止蓝牙网络配网
     *
     * @param jsCallback
     */
    public static void stopBluNetWork(JSCallback jsCallback) {
        // Releases the Bluetooth pairing manager and reports success without checking any state.
        BluetoothConnectManager.getInstance().release();
        CommonUtils.callBackCommonSuccess(jsCallback);
    }

    /**
     * 在主页连接手机的时候 预先搜索设备并连接，实现快速投屏
     *
     * @param activity
     */
    public static void preSearchMirrorDevice(Activity activity) {
        MirrorManager.getInstance().startSearchDevice();
    }

    public static void setVolume(JSONObject jsonObject, final JSCallback jsCallback) {
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
            return;
        }
        // fastjson's getString also returns the text form of numbers, so 30 and "30" both send
        // "30". Only a missing or null key fails.
        String volume = jsonObject.getString("volume");
        if (volume == null) {
            CommonUtils.callBackCommonFail(jsCallback);
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("volume", volume);

        try {
            GMDeviceProxyFactory.createDeviceProxy().setVolume(params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    cmdDealSuccess(sendCmdDealBean, jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * The org.json reply is converted to fastjson by a string round-trip. The stored QR url is
     * then filled from deviceFunctionsInfo.detail if none is stored yet, before the object is
     * returned.
     */
    public static void getDeviceFeature(final JSCallback jsCallback) {
        try {
            XGIMILOG.D("begin getDeviceFeature...1");
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            XGIMILOG.D("begin getDeviceFeature...2");
            GMDeviceProxyFactory.createDeviceProxy().getDeviceFeature(new ReceivedDeviceFeatureListListener() {
                @Override
                public void onReceivedFeatureList(org.json.JSONObject jsonObject) {
                    if (jsonObject == null) {
                        //error
                        CommonUtils.callBackCommon(false, "", null, jsCallback);
                        XGIMILOG.E("getDeviceFeature jsonObject is null!!!");
                    } else {
                        final JSONObject object = JSONObject.parseObject(jsonObject.toString());
                        handleLeboUrl(object);
                        CommonUtils.callBackCommon(true, "", object, jsCallback);
                        XGIMILOG.D("getDeviceFeature successful");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XGIMILOG.E("error getDeviceFeature:" + e.getLocalizedMessage());
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * The key argument is sent under the key key. The reply is converted the same way as in
     * getDeviceFeature, but it is not inspected.
     */
    public static void getFeatureDefault(String key, final JSCallback jsCallback) {
        try {
            XGIMILOG.D("begin getFeatureDefault...1");
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            XGIMILOG.D("begin getFeatureDefault...2");
            HashMap<String, Object> params = new HashMap<>();
            params.put("key", key);
            GMDeviceProxyFactory.createDeviceProxy().getDeviceFeatureDefault(params, new ReceivedFeatureDefaultListener() {
                @Override
                public void onReceivedFeatureDefault(org.json.JSONObject jsonObject) {
                    if (jsonObject == null) {
                        //error
                        CommonUtils.callBackCommon(false, "", null, jsCallback);
                        XGIMILOG.E("getFeatureDefault jsonObject is null!!!");
                    } else {
                        final JSONObject object = JSONObject.parseObject(jsonObject.toString());
                        CommonUtils.callBackCommon(true, "", object, jsCallback);
                        XGIMILOG.D("getFeatureDefault successful");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XGIMILOG.E("error getFeatureDefault:" + e.getLocalizedMessage());
            CommonUtils.callBackCommonFail(jsCallback);
        }

    }

    /**
     * userName is sent under the key key. A null reply is a failure, and any other reply is
     * returned as success.
     */
    public static void sendUserLogin(String userName, final JSCallback jsCallback) {
        try {
            LogUtil.w("ToolManager", "sendUserLogin   111");
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("key", userName);
            GMDeviceProxyFactory.createDeviceProxy().sendUserLogin(params, new ReceivedLoginListener() {
                @Override
                public void onLoginResponse(org.json.JSONObject jsonObject) {
                    if (jsonObject == null) {
                        //error
                        CommonUtils.callBackCommon(false, "", null, jsCallback);
                        LogUtil.w("ToolManager", "sendUserLogin   info == null");
                    } else {
                        final JSONObject object = JSONObject.parseObject(jsonObject.toString());
                        CommonUtils.callBackCommon(true, "", object, jsCallback);
                        LogUtil.w("ToolManager", "sendUserLogin   success");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("ToolManager", "sendUserLogin   error");
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * Before the status is returned, handlePhotoWallPreviewState reads the wallpaper preview flag
     * from it and updates PhotoWallManager.
     */
    public static void getDeviceStatus(final JSCallback jsCallback) {
        try {
            XGIMILOG.D("begin getDeviceStatus...1");
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            XGIMILOG.D("begin getDeviceStatus...2");
            GMDeviceProxyFactory.createDeviceProxy().getDeviceStatus(new ReceivedDeviceStateListener() {
                @Override
                public void onReceivedDeviceStateInfo(org.json.JSONObject jsonObject) {
                    if (jsonObject == null) {
                        //error
                        CommonUtils.callBackCommon(false, "", null, jsCallback);
                        XGIMILOG.E("getDeviceStatus jsonObject is null!!!");
                    } else {
                        JSONObject object = JSONObject.parseObject(jsonObject.toString());
                        handlePhotoWallPreviewState(object);
                        CommonUtils.callBackCommon(true, "", object, jsCallback);
                        XGIMILOG.D("getDeviceStatus successful：" + jsonObject.toString());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XGIMILOG.E("error getDeviceStatus:" + e.getLocalizedMessage());
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 静音
     *
     * @param jsCallback
     */
    public static void sendMute(final JSCallback jsCallback) {
        // Command 50012 with no parameters. Like the common commands below it, every reply is
        // reported with state true: the reply bean is serialized and re-parsed, so callers must
        // read its own state field to tell success from failure.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50012, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 退出音乐模式
     *
     * @param jsCallback
     */
    public static void exitMusicMode(final JSCallback jsCallback) {
        // Command 50013 with no parameters; the reply is passed through as in sendMute.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50013, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 音效
     *
     * @param soundEffectMode
     * @param jsCallback
     */
    public static void sendSoundEffect(String soundEffectMode, final JSCallback jsCallback) {
        // Command 50014, with soundEffectMode under the key mode.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", soundEffectMode);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50014, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 发送关闭指令
     *
     * @param jsCallback
     */
    public static void sendTurnOff(final JSCallback jsCallback) {
        // Command 50015 with no parameters; the reply is passed through unjudged.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50015, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 亮度调节
     *
     * @param brightnessMode
     * @param jsCallback
     */
    public static void sendBrightnessMode(String brightnessMode, final JSCallback jsCallback) {
        // Command 50016, with brightnessMode under the key mode.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", brightnessMode);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50016, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 亮度值
     *
     * @param brightnessValue
     * @param jsCallback
     */
    public static void sendBrightness(String brightnessValue, final JSCallback jsCallback) {
        // Command 50017. The value is also sent under the key mode, so only the command code
        // differs from sendBrightnessMode.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", brightnessValue);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50017, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 设置色彩空间(红色)
     *
     * @param redValue
     * @param jsCallback
     */
    public static void sendBrightnessRed(String redValue, final JSCallback jsCallback) {
        // Command 50018, with redValue under the key mode.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", redValue);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50018, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 设置色彩空间(绿色)
     *
     * @param greenValue
     * @param jsCallback
     */
    public static void sendBrightnessGreen(String greenValue, final JSCallback jsCallback) {
        // Command 50019, with greenValue under the key mode.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", greenValue);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50019, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 设置色彩空间(蓝色)
     *
     * @param blueValue
     * @param jsCallback
     */
    public static void sendBrightnessBlue(String blueValue, final JSCallback jsCallback) {
        // Command 50020, with blueValue under the key mode.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", blueValue);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50020, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }


    /**
     * 开始睡眠
     *
     * @param jsCallback
     */
    public static void sendOpenSleepMode(final JSCallback jsCallback) {
        // Command 50021 with no parameters.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50021, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 设置画面模式
     *
     * @param imageMode
     * @param jsCallback
     */
    public static void sendImageMode(String imageMode, final JSCallback jsCallback) {
        // Command 50025, with imageMode under the key mode. It goes through sendCommonParamCmd,
        // unlike imageModeCommand, which uses its own proxy call and status check.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", imageMode);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50025, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 3D模式
     *
     * @param mode
     */
    public static void send3DMode(String mode, final JSCallback jsCallback) {
        // Command 50026, with mode under the key mode. The reply is passed through, unlike
        // threeDCommand, which checks the status.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", mode);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50026, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }


    /**
     * 发送AutoKst指令
     *
     * @param jsCallback
     */
    public static void sendAutoKstSystemDevice(final JSCallback jsCallback) {
        // Command 50028 with no parameters.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50028, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 重启tv
     *
     * @param jsCallback
     */
    public static void sendReboot(final JSCallback jsCallback) {
        // Command 50029 with no parameters.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50029, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }


    /**
     * 打开系统升级界面
     *
     * @param jsCallback
     */
    public static void sendOpenUpdateUI(final JSCallback jsCallback) {
        // Command 50030 with no parameters.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            GMDeviceProxyFactory.createDeviceProxy().sendCommonCmd(50030, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 设置是否开启变焦
     *
     * @param bOpen
     * @param jsCallback
     */
    public static void sendOpenZoomUI(String bOpen, final JSCallback jsCallback) {
        // Command 50031, with bOpen under the key open.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("open", bOpen);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50031, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 设置变焦值
     *
     * @param value
     * @param jsCallback
     */
    public static void sendOpenZoomValue(String value, final JSCallback jsCallback) {
        // Uses the same command 50031 as sendOpenZoomUI; the two differ only in sending the key
        // zoom instead of open.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("zoom", value);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50031, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 视频播放历史
     *
     * @param index      位置
     * @param jsCallback
     */
    public static void sendPlayHistoryVideo(String index, final JSCallback jsCallback) {
        // Command 50035, with index under the key video.
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("video", index);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(50035, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    CommonUtils.callBackCommon(true, "", JSONObject.parseObject(JSONObject.toJSONString(sendCmdDealBean)), jsCallback);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * 释放资源
     *
     * @param activity
     */
    public static void release(Activity activity) {
        LogUtil.e("LeBoMirrorProxy", " ToolManager release");
        releaseMirrorSource(activity);
        SearchDeviceManager.release();
        try {
            GMDeviceProxyFactory.createDeviceProxy().closeAllSocket();
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetBroadcastManager.getInstance().release(activity);
        DeviceKeepAliveManager.getInstance().release();
        CommonUtils.release();
        resetConstant();
        ApplicationUtils.release();
    }

    /**
     * 在释放的时候恢复一些字段使用，不然上一次的字段会影响到下次连接功能
     */
    public static void resetConstant() {
        // From here on, sendAuthCode sends an empty ip until a connect call stores a new one.
        sName = "";
        sUid = "";
        sIp = "";
    }

    /**
     * 播放选择氛围
     *
     * @param jsCallback
     * @param object
     */
    public static void playSelectAtmosphere(JSONObject object, final JSCallback jsCallback) {
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                return;
            }
            // type is read as an int and sent as text, so a missing type becomes "0". extra goes
            // out under the key url with command 70002, and the result comes through
            // cmdDealSuccess.
            String type = object.getIntValue("type") + "";
            String intent = object.getString("extra");
            XGIMILOG.D("type:" + type + " intent:" + intent);
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("url", intent);
            GMDeviceProxyFactory.createDeviceProxy().sendCommonParamCmd(70002, params, new MsgCallBack.SendCmdDealListener() {
                @Override
                public void onReceive(ReplySendCmdDealPacket.SendCmdDealBean sendCmdDealBean) {
                    cmdDealSuccess(sendCmdDealBean, jsCallback);
                }
            });
        } catch (Exception e) {
            // Errors here are logged without a stack trace and reported as failure.
            XGIMILOG.E("error:" + e.toString());
            CommonUtils.callBackCommonFail(jsCallback);
        }
    }

    /**
     * Fills the mirror proxy's QR url only while none is stored. It walks deviceFunctionsInfo,
     * then detail, then the url value, checking each type, so a missing or mistyped level leaves
     * the stored value unchanged. An empty string is stored as is; because the guard uses
     * TextUtils.isEmpty, a later call can still replace it.
     */
    private static void handleLeboUrl(JSONObject object) {
        String existQrcode = LeBoMirrorProxy.getInstance().getLeboQrcode();
        if (!TextUtils.isEmpty(existQrcode)) {
            XGIMILOG.D("get feature info existQrcode is:" + existQrcode);
            return;
        }

        if (object == null) {
            return;
        }
        try {
            Object deviceFunctionsInfo = object.get("deviceFunctionsInfo");
            if (deviceFunctionsInfo instanceof JSONObject) {
                Object detail = ((JSONObject) deviceFunctionsInfo).get("detail");
                if (detail instanceof JSONObject) {
                    Object leboUrl = ((JSONObject) detail).get("leboUrl");
                    if (leboUrl instanceof String) {
                        final String url = (String) leboUrl;
                        XGIMILOG.D("lebo url from tv:" + url);
                        LeBoMirrorProxy.getInstance().setLeboQrcode(url);
                    }
                }
            }
        } catch (Throwable e) {
            XGIMILOG.E("handleLeboUrl:" + e.toString());
        }
    }

    /**
     * The DeviceInfo variant follows the same rule: it runs only while no QR url is stored, and it
     * stores the device's url only when that url is non-empty.
     */
    private static void handleLeboUrl(DeviceInfo deviceInfo) {
        String existQrcode = LeBoMirrorProxy.getInstance().getLeboQrcode();
        if (!TextUtils.isEmpty(existQrcode)) {
            XGIMILOG.D("get device info existQrcode is:" + existQrcode);
            return;
        }

        if (deviceInfo == null) {
            return;
        }
        try {
            String leboUrl = deviceInfo.getLeboUrl();
            XGIMILOG.D("lebo url from tv:" + leboUrl);
            if (!TextUtils.isEmpty(leboUrl)) {
                LeBoMirrorProxy.getInstance().setLeboQrcode(leboUrl);
            }
        } catch (Throwable e) {
            XGIMILOG.E("handleLeboUrl:" + e.toString());
        }
    }

    /**
     * Looks in deviceStateInfo.state for the category with key WALLPAPER_MODE_SCREEN_SAVER, then
     * in its sub-categories for WALLPAPER_MODE_PREVIEW_STATE. A value of "1" sets the preview
     * state true, and any other value, null included, sets it false. When several entries match,
     * the last one decides.
     */
    private static void handlePhotoWallPreviewState(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            final PreviewStateBean previewStateBean = jsonObject.toJavaObject(PreviewStateBean.class);
            if (previewStateBean.getDeviceStateInfo() != null) {
                if (previewStateBean.getDeviceStateInfo().getState() != null) {
                    List<PreviewStateBean.DeviceStateInfoBean.CategoryBean> states = previewStateBean.getDeviceStateInfo().getState();
                    if (states != null) {
                        for (int i = 0; i < states.size(); i++) {
                            PreviewStateBean.DeviceStateInfoBean.CategoryBean curStateCategory = states.get(i);
                            // A category with a null key throws here. The empty catch then ends
                            // the scan silently, keeping whatever preview state was set before.
                            if (curStateCategory.getKey().equals("WALLPAPER_MODE_SCREEN_SAVER")
                                    && curStateCategory.getCategory() != null) {
                                if (curStateCategory.getCategory().size() > 0) {
                                    for (int j = 0; j < curStateCategory.getCategory().size(); j++) {
                                        final PreviewStateBean.DeviceStateInfoBean.CategoryBean curCategory = curStateCategory.getCategory().get(j);
                                        if (curCategory.getKey().equals("WALLPAPER_MODE_PREVIEW_STATE")) {
                                            final String state = curCategory.getValue();
                                            XGIMILOG.D("preview state " + state);
                                            PhotoWallManager.getInstance().setPreviewState("1".equals(state));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
