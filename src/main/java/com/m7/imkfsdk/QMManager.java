/*
 * Bridges a chat SDK to script-side JSCallback listeners and drives voice recording for them. Two
 * broadcast receivers turn SDK broadcasts into message codes on a ChatHandler, and handleMessage
 * dispatches each code to the stored callback, always invoking with keep-alive so a callback can
 * fire many times. Recording runs as a chain: startRecord prepares AudioManager, wellPrepared
 * posts to recordHandler, which starts a 100 ms ticker thread, and the recording ends through
 * completeRecord, cancelRecord or the ten-second countdown near maxTime. One static instance is
 * built from the first Activity; callers set callbacks, then registerRec, and finally destroy,
 * which unregisters and clears the instance.
 */
package com.m7.imkfsdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.m7.imkfsdk.recordbutton.AudioManager;
import com.m7.imkfsdk.utils.ToastUtils;
import com.moor.imkf.IMChat;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.db.dao.MessageDao;
import com.moor.imkf.http.HttpManager;
import com.moor.imkf.listener.HttpResponseListener;
import com.moor.imkf.listener.InitListener;
import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.utils.LogUtils;
import com.moor.imkf.utils.MoorUtils;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * SDK中管理类
 */

public class QMManager implements AudioManager.AudioStateListener {


    /**
     * 登录成功的that
     */
    private JSCallback loginSuccessCallback;
    /**
     * 登录失败的that
     */
    private JSCallback loginErrorCallback;
    /**
     * 接收新消息的that
     */
    private JSCallback receiveNewMsgCallback;
    /**
     * 撤回消息的that
     */
    private JSCallback withdrawMsgCallback;
    /**
     * 在线的that
     */
    private JSCallback onlineCallback;
    /**
     * 离线的that
     */
    private JSCallback offlineCallback;
    /**
     * 排队人数的that
     */
    private JSCallback queueNumCallback;
    /**
     * 评价的that
     */
    private JSCallback investigateCallback;
    /**
     * 服务结束的that
     */
    private JSCallback finishCallback;

    /**
     * 新消息
     */
    private static final int HANDLER_MSG = 1;
    /**
     * Posted by KeFuStatusReceiver for the action_leavemsg broadcast.
     */
    private static final int HANDLER_LEAVEMSG = 4352;
    /**
     * 正在输入
     */
    private static final int HANDLER_WRITING = 4608;
    /**
     * Posted 5000 ms after each typing broadcast; updateMessage removes any pending one when the
     * list is refreshed.
     */
    private static final int HANDLER_NO_WRITING = 4864;
    /**
     * VIP分配人工失败
     */
    private static final int HANDLER_VIPASSIGNFAIL = 4096;
    /**
     * On this code handleMessage quits the SDK session.
     */
    private static final int HANDLER_BREAK = 2184;
    /**
     * On this code handleMessage only reloads the message list.
     */
    private static final int HANDLER_BREAK_TIP = 2457;
    /**
     * Posted for action_robot; handled with a toast and a log of whether the transfer button is
     * shown.
     */
    private static final int HANDLER_ROBOT = 273;
    /**
     * 评价消息
     */
    private static final int HANDLER_INVESTIGATE = 1092;

    /**
     * Posted for action_cliam; handled by turning off the bottom list in IMChatManager.
     */
    private static final int HANDLER_CLIAM = 1638;

    /**
     * Online and offline each map to their own callback with an empty JSON object.
     */
    private static final int HANDLER_ONLINE = 546;
    private static final int HANDLER_OFFNLINE = 819;
    /**
     * Carries the queue text as a String in msg.obj.
     */
    private static final int HANDLER_QUEUENUM = 1365;

    /**
     * Posted for action_finish; the callback fires only when IMChatManager.isFinishWhenReConnect
     * is false.
     */
    private static final int HANDLER_FINISH = 1911;

    /**
     * 录音文件目录
     */
    private final String dir;
    /**
     * Every broadcast is funnelled through this handler, so callbacks run on the looper of the
     * thread that called getInstance.
     */
    private final ChatHandler handler;
    /**
     * Built with the activity and exposed through getHelper.
     */
    private KfStartHelper helper;

    /**
     * Application context, so the singleton does not keep the Activity passed to getInstance;
     * receivers are registered and toasts shown on it.
     */
    private Context context;
    /**
     * Cleared by destroy, so the next getInstance builds a fresh manager.
     */
    private static QMManager instance;

    /**
     * Fetched again in startRecord before each recording.
     */
    private AudioManager mAudioManager;
    // 音量变化
    private static final int MSG_VOICE_CHANGE = 18;

    /**
     * Codes handled by recordHandler, kept apart from the chat codes handled by ChatHandler.
     */
    private static final int MSG_RECORDER_PREPARE = 17;
    private static final int MSG_TIME_LEFT_TEN = 20;
    /**
     * Set true when the recorder reports ready and false by reset; volatile because the ticker
     * thread polls it.
     */
    private volatile boolean isRecording = false;// 是否录音
    /**
     * Elapsed seconds, advanced by 0.1 per tick on the ticker thread and read on the handler
     * thread.
     */
    private volatile float mTime;// 录音的时间
    /**
     * The ticker exits once it is no longer this thread, so starting a new ticker retires the old
     * one.
     */
    private volatile Thread mVoiceLevelThread;
    /**
     * Set by startRecord; completeRecord and cancelRecord only act on the recording while it is
     * true.
     */
    private boolean mReady;// 是否已开始准备录音

    private MsgReceiver msgReceiver;
    private KeFuStatusReceiver keFuStatusReceiver;
    /**
     * Countdown steps for MSG_TIME_LEFT_TEN, set to 10 when the countdown starts.
     */
    private int leftTime;
    /**
     * Recording limit in seconds, replaced by each startRecord call.
     */
    private int maxTime = 60;
    private List<FromToMessage> fromToMessage;
    /**
     * Newest-first copy of the last loaded messages, read by consumerMessage.
     */
    private List<FromToMessage> descFromToMessage = new ArrayList<>();

    /**
     * Private; instances come only from getInstance.
     */
    private QMManager(Activity activity) {
        helper = new KfStartHelper(activity);
        helper.setUSE_ForegroundService(false);
        this.context = activity.getApplicationContext();
        handler = new ChatHandler(this);

        // From API 29 the folder sits in the app-specific external Downloads directory; the path
        // here ends with a separator while the older branch's does not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //android 10 存放在外部存储路径的 Downloads 下面
            //使用 getExternalFilesDir 方法，可以获取到 外部存储目录
            dir = MoorUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "pelraren_service_recorder/";
        } else {
            // Before API 29 the folder sits at the root of shared external storage.
            dir = Environment.getExternalStorageDirectory() + "/" + "pelraren_service_recorder";
        }


        // Registering as listener is what makes the recorder call wellPrepared back.
        mAudioManager = AudioManager.getInstance(dir);
        mAudioManager.setAudioStateListener(this);
        // Hooks login success and failure into the stored callbacks.
        initListener();
    }

    /**
     * 设置单例
     */
    public static QMManager getInstance(Activity activity) {
        // Only the first call uses its activity; later calls return the existing instance and
        // ignore the argument until destroy clears it.
        if (instance == null) {
            instance = new QMManager(activity);
        }
        return instance;
    }

    /**
     * 静态内部类Handler，通过弱引用持有QMManager
     */
    private static class ChatHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep the manager alive.
         */
        private final WeakReference<QMManager> mQmManager;
        /**
         * Handed to QMManager.handleMessage with every message; clearResult swaps in a new buffer.
         */
        StringBuilder fullResult = new StringBuilder();

        ChatHandler(QMManager unisocket) {
            mQmManager = new WeakReference<>(unisocket);
        }

        public void clearResult() {
            this.fullResult = new StringBuilder();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the manager has been collected the message is dropped.
            QMManager manager = mQmManager.get();
            if (manager != null) {
                manager.handleMessage(msg, fullResult);
            }
        }
    }

    /**
     * 登录状态的回调
     */
    private void initListener() {
        IMChatManager.getInstance().setOnInitListener(new InitListener() {
            @Override
            public void oninitSuccess() {
                //初始化成功
                if (loginSuccessCallback != null) {
                    // invokeAndKeepAlive keeps the callback usable, so a later re-login can invoke
                    // it again.
                    loginSuccessCallback.invokeAndKeepAlive(new JSONObject());
                }
            }

            @Override
            public void onInitFailed(int code) {
                if (loginErrorCallback != null) {
                    // The failure code is not passed on; the callback gets an empty object.
                    loginErrorCallback.invokeAndKeepAlive(new JSONObject());
                }
            }
        });
    }

    public KfStartHelper getHelper() {
        return helper;
    }


    //将客服发来的未处理消息上报为已处理
    public void consumerMessage() {
        if (handler != null) {
            // Runs 700 ms later on the chat handler and reads descFromToMessage as it is then, so
            // it should follow updateMessage.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < descFromToMessage.size(); i++) {
                        FromToMessage message = descFromToMessage.get(i);
                        // Picks entries with userType "1" whose dealMsg flag is still false; for
                        // [A(1,false), B(0,false), C(1,true)] only A's id is sent.
                        if ("1".equals(message.userType) && !message.dealMsg) {
                            ids.add(message._id);
                        }
                    }
                    // With nothing selected no request is made.
                    if (ids.size() > 0) {
                        // The success response is only logged and failures are ignored.
                        HttpManager.sdkDealImMsg(ids, new HttpResponseListener() {
                            @Override
                            public void onSuccess(String response) {
                                LogUtils.aTag("QMLineSDK", response);
                            }

                            @Override
                            public void onFailed() {
                            }
                        });

                    }
                }
            }, 700);
        }
    }

    /**
     * 更新消息
     */
    public void updateMessage() {
        // Reloads the list from the SDK on every new-message or withdraw event.
        fromToMessage = IMChatManager.getInstance().getMessages(1);
        descFromToMessage.clear();
        // Reverses the returned list in place, then copies it, so SDK order [A, B, C] becomes [C,
        // B, A].
        Collections.reverse(fromToMessage);
        descFromToMessage.addAll(fromToMessage);
        // A refresh cancels the pending stop-typing message queued by the last typing broadcast.
        if (handler.hasMessages(HANDLER_NO_WRITING)) {
            handler.removeMessages(HANDLER_NO_WRITING);
        }
    }

    //发语音的管理(按住开始录音)
    public void startRecord(int maxTime) {
        // Marked ready before preparing, so a release that arrives before the recorder is ready
        // still goes through the normal paths.
        mReady = true;
        this.maxTime = maxTime;
        mAudioManager = AudioManager.getInstance(dir);
        mAudioManager.setAudioStateListener(this);
        // Preparation finishes by calling wellPrepared, which starts timing.
        mAudioManager.prepareAudio();

    }

    //发语音的管理（松开发送）
    public void completeRecord() {
        // Without a started recording there is nothing to send; only the state is cleared and no
        // callback fires.
        if (!mReady) {
            reset();
            return;
        }
        //说话时间太短
        if (mTime < 0.9) {
            mAudioManager.cancel();
            ToastUtils.showShort(context.getApplicationContext(), "录音时间太短");

        } else {
            if (recordCallback != null) {
                JSONObject lastSend = new JSONObject();
                // Completion payload: duration in seconds and the path of the recorded file.
                lastSend.put("duration", mTime);
                lastSend.put("fileName", mAudioManager.getCurrentFilePath());

                JSONObject lastRes = new JSONObject();
                lastRes.put("data", lastSend);
                lastRes.put("state", "completion");
                recordCallback.invokeAndKeepAlive(lastRes);
            }
            // release ends recording and keeps the file, unlike cancel.
            mAudioManager.release();
        }
        // Clearing isRecording makes the ticker thread leave its loop.
        reset();

    }


    //发语音的管理（取消发送）
    public void cancelRecord() {
        if (!mReady) {
            reset();
            return;
        }

        // The script is told about the cancel before the recording is discarded.
        if (recordCallback != null) {
            JSONObject lastRes = new JSONObject();
            lastRes.put("state", "cancel");
            recordCallback.invokeAndKeepAlive(lastRes);
        }
        mAudioManager.cancel();
        reset();
    }

    @Override
    public void wellPrepared() {
        // Posting moves the start step onto recordHandler's looper rather than the thread the
        // recorder calls from.
        recordHandler.sendEmptyMessage(MSG_RECORDER_PREPARE);
    }

    /**
     * 录音计时，并定时刷新音量
     */
    private final Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            boolean start = true;
            // Stops when recording ends or a newer ticker replaces this thread.
            while (isRecording && Thread.currentThread() == mVoiceLevelThread) {
                try {
                    // Each 100 ms sleep counts as 0.1 s, so mTime follows tick count, not wall
                    // clock.
                    Thread.sleep(100);
                    mTime += 0.1f;
                    if (start) {
                        // With maxTime 60, round(mTime + 0.5) reaches 50 once mTime is about 49.0,
                        // so the countdown starts then; start keeps it from starting twice.
                        if (maxTime - Math.round(mTime + 0.5f) == 10) {
                            leftTime = 10;
                            recordHandler.sendEmptyMessage(MSG_TIME_LEFT_TEN);
                            start = false;
                        }
                    }
                    // One volume update per tick, about ten per second.
                    recordHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //重置录音状态
    private void reset() {
        // Ending recording here also stops the ticker thread on its next check.
        isRecording = false;
        mReady = false;
        mTime = 0;
        // Removing the countdown keeps a finished or cancelled recording from being completed
        // again later.
        recordHandler.removeMessages(MSG_TIME_LEFT_TEN);
    }

    /**
     * 录音的回调
     */
    private JSCallback recordCallback;

    /**
     * A Handler built at field initialisation, bound to the looper of the thread that constructs
     * the manager.
     */
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECORDER_PREPARE:
                    // Set before the thread starts so its loop condition is already true.
                    isRecording = true;
                    mVoiceLevelThread = new Thread(mGetVoiceLevelRunnable);
                    mVoiceLevelThread.start();

                    if (recordCallback != null) {
                        JSONObject res = new JSONObject();
                        res.put("state", "start");
                        recordCallback.invokeAndKeepAlive(res);
                        LogUtils.dTag("QMLineSDK", "开始录音");
                    }

                    break;
                case MSG_VOICE_CHANGE:
                    if (recordCallback != null) {
                        JSONObject bofan = new JSONObject();
                        // power is what getVoiceLevel(7) returns and total the elapsed seconds.
                        bofan.put("power", mAudioManager.getVoiceLevel(7));
                        bofan.put("total", mTime);
                        JSONObject res = new JSONObject();
                        res.put("data", bofan);
                        res.put("state", "change");
                        recordCallback.invokeAndKeepAlive(res);
                        LogUtils.dTag("QMLineSDK", "录音中：" + res.toString());
                    }
                    break;
                case MSG_TIME_LEFT_TEN:
                    // From leftTime 10, eleven handlings each reschedule a second later and count
                    // down to -1; the twelfth completes, so with maxTime 60 recording ends near 49
                    // + 11 = 60 s.
                    if (leftTime >= 0) {
                        Message msg1 = recordHandler.obtainMessage();
                        msg1.what = MSG_TIME_LEFT_TEN;
                        recordHandler.sendMessageDelayed(msg1, 1000);
                        leftTime--;
                    } else {

                        if (recordCallback != null) {
                            JSONObject send = new JSONObject();
                            send.put("duration", mTime);
                            send.put("fileName", mAudioManager.getCurrentFilePath());

                            JSONObject last = new JSONObject();
                            last.put("data", send);
                            last.put("state", "completion");
                            recordCallback.invokeAndKeepAlive(last);
                        }
                        // Same finish as completeRecord, but without the short-recording check.
                        mAudioManager.release();
                        reset();
                    }

                    break;
            }
        }
    };


    /**
     * Dispatches chat codes from ChatHandler to callbacks; fullResult is supplied by the handler.
     */
    public void handleMessage(Message msg, StringBuilder fullResult) {
        // Code 1 equals HANDLER_MSG; code 2 has no action.
        if (msg.what == 1) {
            // The list is refreshed before the callback so the script reads current data.
            updateMessage();
            if (receiveNewMsgCallback != null) {
                JSONObject json = new JSONObject();
                receiveNewMsgCallback.invokeAndKeepAlive(json);

            }
        } else if (msg.what == 2) {
        } else if (msg.what == HANDLER_ROBOT) {
            ToastUtils.showShort(context.getApplicationContext(),R.string.ykfsdk_now_robit);
            if (IMChatManager.getInstance().isShowTransferBtn()) {
                LogUtils.dTag("handleMessage==", "当前是机器人-显示按钮");
            } else {
                LogUtils.dTag("handleMessage==", "当前是机器人-隐藏按钮");
            }
        } else if (msg.what == HANDLER_ONLINE) {
            //在线
            if (onlineCallback != null) {
                JSONObject json = new JSONObject();
                onlineCallback.invokeAndKeepAlive(json);

            }
        } else if (msg.what == HANDLER_WRITING || msg.what == HANDLER_NO_WRITING) {

        } else if (msg.what == HANDLER_OFFNLINE) {
            //离线
            if (offlineCallback != null) {
                JSONObject json = new JSONObject();
                offlineCallback.invokeAndKeepAlive(json);
            }
        } else if (msg.what == HANDLER_INVESTIGATE) {

        } else if (msg.what == HANDLER_QUEUENUM) {//排队
            // The receiver posts this code only with a non-null string, so the cast holds for its
            // messages.
            String info = (String) msg.obj;

            if (queueNumCallback != null) {
                // The queue string is passed as it came, not wrapped in JSON.
                queueNumCallback.invokeAndKeepAlive(info);

            }
        } else if (msg.what == HANDLER_CLIAM) {
            IMChatManager.getInstance().setIsShowBottomList(false);
        } else if (msg.what == HANDLER_FINISH) {
            // Finish events while the SDK marks finish-on-reconnect are not passed to the script.
            if (!IMChatManager.getInstance().isFinishWhenReConnect) {
                if (finishCallback != null) {
                    JSONObject json = new JSONObject();
                    finishCallback.invokeAndKeepAlive(json);
                }
            }
        } else if (msg.what == HANDLER_LEAVEMSG) {
        } else if (msg.what == HANDLER_BREAK) {
            LogUtils.dTag("BreakTimer", "HANDLER_BREAK===断开会话");
            IMChatManager.getInstance().quitSDk();
        } else if (msg.what == HANDLER_BREAK_TIP) {
            LogUtils.dTag("BreakTimer", "HANDLER_BREAK_TIP===断开会话前提示");
            updateMessage();
        }
    }


    /**
     * Call after getInstance; unRegisterRec undoes it.
     */
    public void registerRec() {
        LogUtils.dTag("QMLineSDK", "注册消息变动回调");
        // New-message broadcasts go to MsgReceiver, status broadcasts to KeFuStatusReceiver below.
        IntentFilter intentFilter = new IntentFilter("com.m7.imkfsdk.msgreceiver");
        msgReceiver = new MsgReceiver();
        registerAppReceiver(msgReceiver, intentFilter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_robot");
        filter.addAction("action_online");
        filter.addAction("action_offline");
        filter.addAction("action_cliam");
        filter.addAction("action_investigate");
        filter.addAction("action_queuenum");
        filter.addAction("action_leavemsg");
        filter.addAction("action_finish");
        filter.addAction("action_userinfo");
        filter.addAction("vipAssignFail");
        filter.addAction("cancelRobotAccess");
        filter.addAction("action_withdraw");
        filter.addAction("action_writing");
        filter.addAction("robotSwitchAction");
        filter.addAction("action_tcp");
        filter.addAction("action_zxmsg");
        filter.addAction("action_video_invited");
        filter.addAction("action_video_cancel");
        keFuStatusReceiver = new KeFuStatusReceiver();
        registerAppReceiver(keFuStatusReceiver, filter);
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the flagged form is used; RECEIVER_NOT_EXPORTED keeps other apps' broadcasts
        // from reaching these receivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unRegisterRec() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is logged; if the first call throws, the second is not reached.
        try {
            context.unregisterReceiver(msgReceiver);
            context.unregisterReceiver(keFuStatusReceiver);

        } catch (IllegalArgumentException e) {
            LogUtils.d(e);
        }
    }

    class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.dTag("QMLineSDK", "收到新消息");
            // Becomes the HANDLER_MSG path: list refresh plus the new-message callback.
            handler.sendEmptyMessage(1);

        }
    }


    /**
     * 各种状态广播
     */
    class KeFuStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps each action to a chat code; some actions are handled right here.
            String action = intent.getAction();
            if ("action_robot".equals(action)) {//机器人接待
                handler.sendEmptyMessage(HANDLER_ROBOT);
            } else if ("action_online".equals(action)) {
                //在线
                handler.sendEmptyMessage(HANDLER_ONLINE);
            } else if ("action_offline".equals(action)) {
                //离线
                handler.sendEmptyMessage(HANDLER_OFFNLINE);
            } else if ("action_investigate".equals(action)) {// 评价消息
                handler.sendEmptyMessage(HANDLER_INVESTIGATE);
            } else if ("action_queuenum".equals(action)) {//排队消息
                // Without the extra nothing is posted.
                if (intent.getStringExtra("action_queuenum") != null) {
                    String num = intent.getStringExtra("action_queuenum");
                    Message msg = Message.obtain();
                    msg.what = HANDLER_QUEUENUM;
                    msg.obj = num;
                    handler.sendMessage(msg);
                }
            } else if ("action_cliam".equals(action)) {
                //被认领的广播
                handler.sendEmptyMessage(HANDLER_CLIAM);
            } else if ("action_leavemsg".equals(action)) {
                handler.sendEmptyMessage(HANDLER_LEAVEMSG);
            } else if ("action_finish".equals(action)) {
                //服务结束的广播
                handler.sendEmptyMessage(HANDLER_FINISH);
            } else if ("action_userinfo".equals(action)) {
                //认领或者转人工的广播
                String info = intent.getStringExtra("type");
                // Agent details carried by the claim or transfer broadcast.
                String exten = intent.getStringExtra("exten");
                String username = intent.getStringExtra("username");
                String usericon = intent.getStringExtra("usericon");
                if ("claim".equals(info)) {

                } else if ("activeClaim".equals(info)) {

                } else if ("redirect".equals(info)) {

                } else if ("robot".equals(info)) {

                }
            } else if ("vipAssignFail".equals(action)) {
                //用户没有分配人工的权限
                handler.sendEmptyMessage(HANDLER_VIPASSIGNFAIL);
            } else if ("cancelRobotAccess".equals(action)) {
                //已经接待中
                Toast.makeText(context.getApplicationContext(), R.string.ykfsdk_receivepeopleaction, android.widget.Toast.LENGTH_SHORT).show();
            } else if ("action_withdraw".equals(action)) {
                // Withdraw order: notify the script with the id, mark the stored message
                // withdrawn, then refresh through HANDLER_MSG.
                final String withdrawmsgid = intent.getStringExtra("withdrawid");
                if (withdrawMsgCallback != null) {
                    JSONObject json = new JSONObject();
                    json.put("id", withdrawmsgid);
                    withdrawMsgCallback.invokeAndKeepAlive(json);
                }
                MessageDao.getInstance().updateMsgWithDrawStatus(withdrawmsgid);
                handler.sendEmptyMessage(HANDLER_MSG);
            } else if ("action_writing".equals(action)) {
                //正在输入
                handler.sendEmptyMessage(HANDLER_WRITING);
                // Each typing broadcast queues another stop-typing message 5 s later.
                handler.sendEmptyMessageDelayed(HANDLER_NO_WRITING, 5000);
            } else if ("robotSwitchAction".equals(action)) {
                String robotSwitch = intent.getStringExtra("robotSwitch");
                String sessionId = intent.getStringExtra("sessionId");
            } else if ("action_tcp".equals(action)) {
                String tcpstatus = intent.getStringExtra("tcpstatus");
            } else if ("action_zxmsg".equals(action)) {

            }
        }
    }


    /**
     * 查询当前会话，并检查该会话是否已评价
     */
    private void checkConverstaion() {
        // Fetches the current session, reads its _id and replyMsgCount (0 when absent), then asks
        // whether that session was rated and logs the answer.
        HttpManager.getChatSession(new HttpResponseListener() {
            @Override
            public void onSuccess(String response) {
                LogUtils.dTag("huihua", response);
                try {
                    org.json.JSONObject data = new org.json.JSONObject(response);
                    org.json.JSONObject sessiondata = data.getJSONObject("data");
                    if (sessiondata != null) {
                        final String sessionId = sessiondata.getString("_id");
                        int replyMsgCount = 0;
                        if (sessiondata.has("replyMsgCount")) {
                            replyMsgCount = sessiondata.getInt("replyMsgCount");
                        }
                        HttpManager.checkIsAppraised(sessionId, new HttpResponseListener() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    org.json.JSONObject alljson = new org.json.JSONObject(response);
                                } catch (JSONException e) {

                                }
                                LogUtils.eTag("piangjia", response);
                            }

                            @Override
                            public void onFailed() {
                            }
                        });
                    }
                } catch (JSONException e1) {
                    // A response without data or _id lands here and only a stack trace is printed.
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }


    //销毁
    public void destroy() {
        // Leaves the chat before unregistering receivers, then detaches from AudioManager and
        // drops the singleton.
        IMChatManager.getInstance().quitSDk();
        IMChat.getInstance().setCancel(true);

        unRegisterRec();
        mAudioManager.setAudioStateListener(null);
        // After this getInstance creates a new manager with a new handler and new receivers.
        instance = null;
    }

    /**
     * 获取到登录成功的回调
     */
    public JSCallback getLoginSuccessCallback() {
        return loginSuccessCallback;
    }


    /**
     * 设置登录成功的回调
     */
    public void setLoginSuccessCallback(JSCallback loginSuccessCallback) {
        this.loginSuccessCallback = loginSuccessCallback;
    }

    /**
     * 获取登录失败的回调
     */
    public JSCallback getLoginErrorCallback() {
        return loginErrorCallback;
    }

    /**
     * 设置登录失败的回调
     */
    public void setLoginErrorCallback(JSCallback loginErrorCallback) {
        this.loginErrorCallback = loginErrorCallback;
    }

    /**
     * 获取收到新消息的回调
     */
    public JSCallback getReceiveNewMsgCallback() {
        return receiveNewMsgCallback;
    }

    /**
     * 设置收到新消息的回调
     */
    public void setReceiveNewMsgCallback(JSCallback receiveNewMsgCallback) {
        // Invoked with an empty object after each list refresh from a new-message or withdraw
        // broadcast.
        this.receiveNewMsgCallback = receiveNewMsgCallback;
    }

    /**
     * 设置撤回消息的回调
     */
    public void setWithdrawMsgCallback(JSCallback withdrawMsgCallback) {
        // Receives the withdrawn message id as {"id": ...}.
        this.withdrawMsgCallback = withdrawMsgCallback;
    }

    /**
     * 设置在线的回调
     */
    public void setOnlineCallback(JSCallback onlineCallback) {
        this.onlineCallback = onlineCallback;
    }

    /**
     * 设置离线的回调
     */
    public void setOfflineCallback(JSCallback offlineCallback) {
        this.offlineCallback = offlineCallback;
    }


    /**
     * 设置排队
     */
    public void setQueueNumCallback(JSCallback queueNumCallback) {
        // Receives the raw queue string from the broadcast.
        this.queueNumCallback = queueNumCallback;
    }

    /**
     * 设置结束服务回调
     */
    public void setFinishCallback(JSCallback finishCallback) {
        // Receives an empty object at service end unless finish-on-reconnect is set.
        this.finishCallback = finishCallback;
    }

    /**
     * 设置评价回调
     */
    public void setInvestigateCallback(JSCallback investigateCallback) {
        this.investigateCallback = investigateCallback;
    }

    /**
     * 获取录音回调
     */
    public JSCallback getRecordCallback() {
        return recordCallback;
    }

    /**
     * 设置录音回调
     */
    public void setRecordCallback(JSCallback recordCallback) {
        // Receives state start, change (power and total), completion (duration and fileName) or
        // cancel.
        this.recordCallback = recordCallback;
    }

}
