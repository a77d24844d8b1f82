/*
 * Bridges a customer-service chat SDK to script-side JSCallback listeners and records voice clips
 * for the same chat screen. Broadcasts from the SDK reach the two inner receivers once registerRec
 * has run; they turn each intent action into a what-code posted to ChatHandler, which forwards it
 * to handleMessage, where the message cache and conversationOver are updated and callbacks fire.
 * beginSession and reBeginSession start a session over HTTP and publish the bottom button list and
 * any quick menu from the reply. A recording runs through startRecord, then wellPrepared from
 * AudioManager, a 100 ms timing thread and recordHandler, and ends in completeRecord, cancelRecord
 * or the automatic stop near maxTime. destroy quits the SDK, unregisters the receivers and drops
 * the singleton so the next getInstance builds a fresh one.
 */
package com.pelraren.qmline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.moor.imkf.IMChat;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.IMMessage;
import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.db.dao.MessageDao;
import com.moor.imkf.http.HttpManager;
import com.moor.imkf.listener.HttpResponseListener;
import com.moor.imkf.model.entity.FlowBean;
import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.model.parser.HttpParser;
import com.moor.imkf.utils.LogUtils;
import com.moor.imkf.utils.MoorUtils;
import com.pelraren.api.compat.util.ToastUtils;
import com.pelraren.frame.base.application.App;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registers itself as the AudioManager state listener, and wellPrepared is the hook that turns a
 * finished prepareAudio into the start of timing. Each callback field below stays null until its
 * setter runs, and every place that invokes one checks for null first; the login callbacks handed
 * to beginSession are its parameters, not these fields, and are invoked without a check.
 */
public class QMManager implements AudioManager.AudioStateListener {
    private static QMManager instance;
    /**
     * Built in the constructor with Handler's no-argument constructor, so it is bound to the
     * looper of whichever thread first calls getInstance; that thread needs a Looper, and all
     * receiver-driven work in handleMessage runs there.
     */
    private final ChatHandler handler;
    private Context context;
    private JSCallback receiveNewMsgCallback;
    private JSCallback withdrawMsgCallback;
    private JSCallback loginSuccessCallback;
    private JSCallback loginErrorCallback;
    private JSCallback onlineCallback;
    private JSCallback offlineCallback;
    private JSCallback queueNumCallback;
    private JSCallback bottomListCallback;
    private JSCallback finishCallback;
    private JSCallback investigateCallback;
    private JSCallback recordCallback;
    private JSCallback robotOnlineCallback;
    /**
     * Used only to serialise bottomList into a JSON string that fastjson then parses back into the
     * array handed to bottomListCallback.
     */
    private Gson gson = new Gson();

    /**
     * Returns the field itself, not a copy; its contents are cleared and refilled in place
     * whenever a session reply carries a bottomList, so a caller holding it sees later replies.
     */
    public List<FlowBean> getBottomList() {
        return bottomList;
    }

    /**
     * Created anew on each registerRec call that gets past the isReceiver guard, and unregistered
     * by unRegisterRec.
     */
    private KeFuStatusReceiver keFuStatusReceiver;
    private MsgReceiver msgReceiver;

    /**
     * what-codes for ChatHandler, produced by the receivers and dispatched in handleMessage; they
     * only have to differ from one another.
     */
    private static final int HANDLER_MSG = 0x01;
    private static final int HANDLER_MSG_MORE = 0x02;
    private static final int HANDLER_ROBOT = 0x111;
    private static final int HANDLER_ONLINE = 0x222;
    private static final int HANDLER_OFFNLINE = 0x333;
    private static final int HANDLER_INVESTIGATE = 0x444;
    private static final int HANDLER_QUEUENUM = 0x555;
    private static final int HANDLER_CLIAM = 0x666;
    private static final int HANDLER_FINISH = 0x777;
    private static final int HANDLER_BREAK = 0x888;
    private static final int HANDLER_BREAK_TIP = 0x999;
    private static final int HANDLER_LEAVEMSG = 0x1100;
    private static final int HANDLER_VIPASSIGNFAIL = 0x1000;
    private static final int HANDLER_WRITING = 0x1200;
    private static final int HANDLER_NO_WRITING = 0x1300;

    /**
     * Guard that makes registerRec and unRegisterRec idempotent: a second register with no
     * unregister in between returns early instead of registering duplicate receivers.
     */
    private boolean isReceiver = false;
    /**
     * Set true by a finish event and false by robot, online or claim events and by any successful
     * reBeginSession reply.
     */
    public boolean conversationOver = false;
    /**
     * Holds the list returned by the last getMessages(1) call, reversed in place by updateMessage.
     */
    private List<FromToMessage> fromToMessage;
    private List<FlowBean> bottomList = new ArrayList<>();//下发的按钮列表
    /**
     * Saved by beginSession and reused by reBeginSession, so a restart before any beginSession
     * sends null as the peer.
     */
    private String peerId = null;

    /**
     * Directory handed to AudioManager.getInstance for recordings; it is final and fixed in the
     * constructor, so it stays the same for the life of one singleton.
     */
    private final String dir;
    /**
     * what-codes for recordHandler, a separate Handler, so they are never dispatched alongside the
     * chat codes above.
     */
    private static final int MSG_RECORDER_PREPARE = 0x11;
    private static final int MSG_VOICE_CHANGE = 0x12;
    private static final int MSG_TIME_LEFT_TEN = 0x14;
    private boolean mReady;
    /**
     * Elapsed recording seconds, advanced by 0.1 every 100 ms on the timing thread and read by
     * recordHandler, hence volatile; a float sum of 0.1 steps only approximates the wall clock.
     */
    private volatile float mTime;
    private volatile boolean isRecording = false;
    /**
     * Identity check for the timing loop: assigning a new thread here makes any older loop exit on
     * its next pass, since each loop compares itself with this field.
     */
    private volatile Thread mVoiceLevelThread;
    private AudioManager mAudioManager;
    /**
     * Limit in seconds, replaced by each startRecord; the timing loop uses it to decide when the
     * ten-second countdown begins.
     */
    private int maxTime = 60;
    /**
     * Countdown steps left, set to 10 by the timing thread and decremented once per second by
     * recordHandler; once it drops below zero, the recording completes.
     */
    private int leftTime;

    /**
     * Field initializers, including helper declared further down, recordHandler and the lists, run
     * before this body, which is why helper can already be used on the first line.
     */
    private QMManager() {
        helper.setUSE_ForegroundService(false);
        context = App.instance.getApplicationContext();
        handler = new ChatHandler(this);

        // From Android Q on, the recorder writes under the app's own external-files Downloads
        // directory; older releases use a folder at the external storage root. The Q path ends
        // with a separator and the older one does not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = MoorUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + "pelraren_service_recorder/";
        } else {
            dir = Environment.getExternalStorageDirectory()
                    + "/pelraren_service_recorder";
        }

        // startRecord repeats this lookup and listener attachment before every recording, and
        // destroy detaches the listener again.
        mAudioManager = AudioManager.getInstance(dir);
        mAudioManager.setAudioStateListener(this);

    }

    public KfStartHelper getHelper() {
        return helper;
    }

    private KfStartHelper helper = new KfStartHelper(App.instance);


    /**
     * Creates the manager lazily on the first call, with an unsynchronised null check; after
     * destroy the field is null, and the next call builds a new manager whose callbacks are all
     * null and whose receivers are not yet registered.
     */
    public static QMManager getInstance() {
        if (instance == null) {
            instance = new QMManager();
        }
        return instance;
    }

    /**
     * 消息消费，一次为一组消息
     */
    public void consumerMessage() {
        // After a 700 ms delay on handler, collects the ids of cached messages whose userType is
        // "1" and whose dealMsg is false, and reports them through sdkDealImMsg. The cache is read
        // when the delay ends, so an updateMessage in between is reflected. If nothing matches, no
        // request is sent, and a failed request is ignored. For example, messages with userType
        // "1", "0", "1" and dealMsg false, false, true yield a request with only the first id.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < descFromToMessage.size(); i++) {
                        FromToMessage fromToMessage = descFromToMessage.get(i);
                        if ("1".equals(fromToMessage.userType) && !fromToMessage.dealMsg) {
                            list.add(fromToMessage._id);
                        }
                    }
                    if (list.size() > 0) {
                        HttpManager.sdkDealImMsg(list, new HttpResponseListener() {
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
     * 历史消息-------------
     */
    private List<FromToMessage> descFromToMessage = new ArrayList<>();

    /**
     * 更新消息
     */
    public void updateMessage() {
        // Rebuilds descFromToMessage from getMessages(1) in reversed order; the reverse is applied
        // in place to the returned list, which fromToMessage keeps. Clearing before addAll makes
        // each refresh a full replacement rather than an append.
        fromToMessage = IMChatManager.getInstance().getMessages(1);
        descFromToMessage.clear();
        Collections.reverse(fromToMessage);
        descFromToMessage.addAll(fromToMessage);
        // Any refresh cancels the pending end-of-typing event queued 5 seconds after
        // action_writing.
        if (handler.hasMessages(HANDLER_NO_WRITING)) {
            handler.removeMessages(HANDLER_NO_WRITING);
        }
    }

    /**
     * Arms mReady so that completeRecord and cancelRecord act, stores the limit in seconds and
     * asks AudioManager to prepare; timing starts only when wellPrepared fires, not here.
     */
    public void startRecord(int maxTime) {
        mReady = true;
        this.maxTime = maxTime;
        mAudioManager = AudioManager.getInstance(dir);
        mAudioManager.setAudioStateListener(this);
        mAudioManager.prepareAudio();
    }

    /**
     * Without a prior startRecord (mReady false) it only resets. Clips under 0.9 seconds are
     * discarded through cancel with a short toast; for example, 0.8 after eight ticks is dropped,
     * while 1.2 is delivered. Longer clips send state "completion" with data.duration and
     * data.fileName and then release the recorder. reset always runs last, stopping the timing
     * loop and any countdown.
     */
    public void completeRecord() {
        if (!mReady) {
            reset();
            return;
        }
        if (mTime < 0.9) {
            mAudioManager.cancel();
            ToastUtils.showShort("录音时间太短");
        } else {
            if (recordCallback != null) {
                JSONObject data = new JSONObject();
                data.put("duration", mTime);
                data.put("fileName", mAudioManager.getCurrentFilePath());
                JSONObject json = new JSONObject();
                json.put("data", data);
                json.put("state", "completion");
                recordCallback.invoke(json);
            }
            mAudioManager.release();
        }
        reset();
    }

    /**
     * Sends a flat {state: "cancel"} payload, without the data wrapper used by completion and
     * change, then cancels the recorder and resets; like completeRecord, it only resets when no
     * recording was started.
     */
    public void cancelRecord() {
        if (!mReady) {
            reset();
            return;
        }
        if (recordCallback != null) {
            JSONObject data = new JSONObject();
            data.put("state", "cancel");
            recordCallback.invoke(data);
        }
        mAudioManager.cancel();
        reset();
    }

    @Override
    public void wellPrepared() {
        recordHandler.sendEmptyMessage(MSG_RECORDER_PREPARE);
    }

    /**
     * Ticks every 100 ms while isRecording holds and this thread is still mVoiceLevelThread,
     * adding 0.1 to mTime and posting one MSG_VOICE_CHANGE per tick.
     */
    private Runnable mGetVoiceLevelRunnable = new Runnable() {

        @Override
        public void run() {
            boolean all = true;
            while (isRecording && Thread.currentThread() == mVoiceLevelThread) {
                try {
                    Thread.sleep(100);
                    mTime += 0.1f;
                    // The all flag lets the ten-seconds-left message go out only once per run.
                    // With maxTime 60 it fires when Math.round(mTime + 0.5) equals 50, which is
                    // true for mTime from 49.0 up to just under 50.0, so on the first tick at
                    // about 49 seconds.
                    if (all && maxTime - Math.round(mTime + 0.5f) == 10) {
                        all = false;
                        leftTime = 10;
                        recordHandler.sendEmptyMessage(MSG_TIME_LEFT_TEN);
                    }
                    recordHandler.sendEmptyMessage(MSG_VOICE_CHANGE);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Built with Handler's no-argument constructor during field initialisation, so it runs on the
     * thread that created the singleton; it turns timing ticks into script progress events and
     * runs the countdown that ends a recording at the limit.
     */
    private Handler recordHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_RECORDER_PREPARE:
                    // isRecording is set before the thread starts so the loop condition holds on
                    // its first check; the "start" event goes out only when recordCallback is set,
                    // but timing starts regardless.
                    isRecording = true;
                    mVoiceLevelThread = new Thread(mGetVoiceLevelRunnable);
                    mVoiceLevelThread.start();
                    if (recordCallback != null) {
                        JSONObject data = new JSONObject();
                        data.put("state", "start");
                        recordCallback.invoke(data);
                        LogUtils.dTag("QMLineSDK", "开始录音");
                    }
                    break;
                case MSG_VOICE_CHANGE:
                    if (recordCallback != null) {
                        JSONObject data = new JSONObject();
                        // Builds {data: {power, total}, state: "change"}, where total is the
                        // elapsed seconds so far and power comes from AudioManager.getVoiceLevel.
                        data.put("power", mAudioManager.getVoiceLevel(7));
                        data.put("total", mTime);
                        JSONObject json = new JSONObject();
                        json.put("data", data);
                        json.put("state", "change");
                        recordCallback.invoke(json);
                        LogUtils.dTag("QMLineSDK", "录音中：" + json.toString());
                    }
                    break;
                case MSG_TIME_LEFT_TEN:
                    // Re-posts itself every second while leftTime is zero or more, decrementing
                    // each time. Starting from 10 that is eleven re-posts, so the clip completes
                    // about eleven seconds after the first message: near 60 seconds when maxTime
                    // is 60. The completion path matches completeRecord's but has no short-clip
                    // check, and reset removing queued countdown messages is what stops it after a
                    // manual stop.
                    if (leftTime >= 0) {
                        android.os.Message message = recordHandler.obtainMessage();
                        message.what = MSG_TIME_LEFT_TEN;
                        recordHandler.sendMessageDelayed(message, 1000);
                        leftTime--;
                    } else {
                        if (getRecordCallback() != null) {
                            JSONObject data = new JSONObject();
                            data.put("duration", mTime);
                            data.put("fileName", mAudioManager.getCurrentFilePath());
                            JSONObject json = new JSONObject();
                            json.put("data", data);
                            json.put("state", "completion");
                            recordCallback.invoke(json);
                        }
                        mAudioManager.release();
                        reset();
                    }
                    break;
            }
        }
    };

    /**
     * Clearing isRecording ends the timing loop at its next check, and mTime returns to 0 so the
     * next clip's duration starts fresh.
     */
    private void reset() {
        recordHandler.removeMessages(MSG_TIME_LEFT_TEN);
        isRecording = false;
        mReady = false;
        mTime = 0;
    }

    /**
     * Runs on handler's looper for every what-code posted by the receivers; each branch maps one
     * event onto a cache refresh, SDK calls, conversationOver and a callback. Callbacks receive an
     * empty JSONObject, except in the queue branch, which passes the raw string extra.
     */
    public void handleMessage(Message msg) {
        if (msg.what == HANDLER_MSG) {//收到新消息
            updateMessage();
            Log.d("babo>>MESSAGE_RECEIVED ", "HANDLER_MSG");
            if (receiveNewMsgCallback != null) {
                receiveNewMsgCallback.invoke(new JSONObject());
            }
        } else if (msg.what == HANDLER_MSG_MORE) {//收到新消息

        } else if (msg.what == HANDLER_FINISH) {//结束会话
            // conversationOver becomes true either way; only the callback is held back when the
            // SDK flags the finish as coming from a reconnect.
            if (!IMChatManager.getInstance().isFinishWhenReConnect) {//后台断线也会发sessionFinish
                if (finishCallback != null) {
                    finishCallback.invoke(new JSONObject());
                }
            }
            conversationOver = true;
        } else if (msg.what == HANDLER_LEAVEMSG) {//收到留言

        } else if (msg.what == HANDLER_BREAK) {//断开
            LogUtils.dTag("BreakTimer", "HANDLER_BREAK===" + "断开会话");
            // A break quits the SDK, while a break tip only refreshes the cache without notifying
            // receiveNewMsgCallback.
            IMChatManager.getInstance().quitSDk();
        } else if (msg.what == HANDLER_BREAK_TIP) {//断开前提示
            LogUtils.dTag("BreakTimer", "HANDLER_BREAK_TIP===" + "断开会话前提示");
            updateMessage();
        } else if (msg.what == HANDLER_INVESTIGATE) {//满意度

        } else if (msg.what == HANDLER_QUEUENUM) {//排队
            String queuemsg = (String) msg.obj;
            if (queueNumCallback != null) {
                queueNumCallback.invoke(queuemsg);
            }
        } else if (msg.what == HANDLER_ROBOT) {//是机器人
            if (robotOnlineCallback != null) {
                robotOnlineCallback.invoke(new JSONObject());
            }
            conversationOver = false;
        } else if (msg.what == HANDLER_OFFNLINE) {//不在线
            if (offlineCallback != null) {
                offlineCallback.invoke(new JSONObject());
            }
        } else if (msg.what == HANDLER_ONLINE) {//是在线
            if (onlineCallback != null) {
                onlineCallback.invoke(new JSONObject());
            }
            conversationOver = false;
        } else if (msg.what == HANDLER_CLIAM) {//被认领
            // A claim reuses onlineCallback, so script code cannot tell it apart from an online
            // event by the callback alone.
            if (onlineCallback != null) {
                onlineCallback.invoke(new JSONObject());
            }
            conversationOver = false;
        } else if (msg.what == HANDLER_VIPASSIGNFAIL) {//VIP分配失败
        } else if (msg.what == HANDLER_WRITING) {//正在输入
        } else if (msg.what == HANDLER_NO_WRITING) {//删除正在输入记录
        }
    }

    /**
     * 注册c接收机器人，在线，离线，排队，转人工等广播
     */
    public void registerRec() {
        // The first filter catches the SDK's new-message broadcast for MsgReceiver, and the second
        // lists every status action KeFuStatusReceiver handles; both are registered on the
        // application context taken in the constructor.
        if (isReceiver) {
            return;
        }
        isReceiver = true;
        LogUtils.dTag("QMLineSDK", "注册消息变动回调");
        IntentFilter filter = new IntentFilter(
                "com.m7.imkfsdk.msgreceiver");
        msgReceiver = new MsgReceiver();
        ReceiverRegisterUtils.registerNotExported(context, msgReceiver, filter);
        Log.d("babo>>registerRec", "-->MsgReceiver.registerReceiver");
        filter = new IntentFilter();
        filter.addAction("action_robot");
        filter.addAction("action_online");
        filter.addAction("action_offline");
        filter.addAction("action_cliam");
        filter.addAction("action_investigate");//满意度评价
        filter.addAction("action_queuenum");
        filter.addAction("action_leavemsg");
        filter.addAction("action_finish");
        filter.addAction("action_userinfo");//连接信息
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
        ReceiverRegisterUtils.registerNotExported(context, keFuStatusReceiver, filter);
        Log.d("babo>>registerRec", "-->keFuStatusReceiver.registerReceiver");
    }

    public void unRegisterRec() {
        // The flag is cleared before unregistering, so a later registerRec can register again; an
        // IllegalArgumentException from unregisterReceiver is logged rather than thrown.
        if (!isReceiver) {
            return;
        }
        isReceiver = false;
        try {
            context.unregisterReceiver(msgReceiver);
            context.unregisterReceiver(keFuStatusReceiver);
        } catch (IllegalArgumentException e) {
            LogUtils.d(e);
        }
    }

    /**
     * Mostly translates each action into a what-code for handler; the withdraw and
     * cancelRobotAccess actions also act directly inside onReceive.
     */
    class KeFuStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            String actionString = arg1.getAction();
            Log.d("babo>>MESSAGE_RECEIVED ", "KeFuStatusReceiver");
            if ("action_robot".equals(actionString)) {// 接收机器人客服
                handler.sendEmptyMessage(HANDLER_ROBOT);
            } else if ("action_online".equals(actionString)) {// 人工客服
                handler.sendEmptyMessage(HANDLER_ONLINE);
            } else if ("action_offline".equals(actionString)) {
                handler.sendEmptyMessage(HANDLER_OFFNLINE);
            } else if ("action_investigate".equals(actionString)) {//满意度
                handler.sendEmptyMessage(HANDLER_INVESTIGATE);
            } else if ("action_queuenum".equals(actionString)) {// 排队
                // A queue broadcast without the action_queuenum extra is dropped, so
                // queueNumCallback never receives null.
                if (arg1.getStringExtra("action_queuenum") != null) {
                    String queueNum_msg = arg1.getStringExtra("action_queuenum");
                    Message message = Message.obtain();
                    message.what = HANDLER_QUEUENUM;
                    message.obj = queueNum_msg;
                    handler.sendMessage(message);
                }
            } else if ("action_cliam".equals(actionString)) {// 被认领
                handler.sendEmptyMessage(HANDLER_CLIAM);
            } else if ("action_leavemsg".equals(actionString)) {// 留言
                handler.sendEmptyMessage(HANDLER_LEAVEMSG);
            } else if ("action_finish".equals(actionString)) {// 会话结束
                handler.sendEmptyMessage(HANDLER_FINISH);
            } else if ("action_userinfo".equals(actionString)) {
                String type = arg1.getStringExtra("type");//区分信息来自什么类型，claim主动，redirect被动,robot初始就是活动连接
                String exten = arg1.getStringExtra("exten");//分机号
                String username = arg1.getStringExtra("username");//客服名
                String usericon = arg1.getStringExtra("usericon");//客服头像

                if ("claim".equals(type) || "activeClaim".equals(type)) {

                } else if ("redirect".equals(type)) {
                } else if ("robot".equals(type)) {
                }
            } else if ("vipAssignFail".equals(actionString)) {// VIP分配失败
                handler.sendEmptyMessage(HANDLER_VIPASSIGNFAIL);
            } else if ("cancelRobotAccess".equals(actionString)) {// 重连收到人工
                Toast.makeText(arg0.getApplicationContext(), "接收到人工干预", Toast.LENGTH_SHORT).show();
            } else if ("action_withdraw".equals(actionString)) {//撤回
                // The callback sees the withdrawn id before the DAO marks that message withdrawn;
                // the HANDLER_MSG post that follows refreshes the cache and fires
                // receiveNewMsgCallback.
                String id = arg1.getStringExtra("withdrawid");
                if (withdrawMsgCallback != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", id);
                    withdrawMsgCallback.invoke(jsonObject);
                }
                MessageDao.getInstance().updateMsgWithDrawStatus(id);
                handler.sendEmptyMessage(HANDLER_MSG);
            } else if ("action_writing".equals(actionString)) {
                // Marks typing and schedules its end 5 seconds later; each new action_writing adds
                // another delayed end, and updateMessage removes all of them at once.
                handler.sendEmptyMessage(HANDLER_WRITING);
                handler.sendEmptyMessageDelayed(HANDLER_NO_WRITING, 5000);
            } else if ("robotSwitchAction".equals(actionString)) {
                String isRobot = arg1.getStringExtra("robotSwitch");//是否是机器人
                String sessionId = arg1.getStringExtra("sessionId");//sessionId
                if ("0".equals(isRobot)) {//切换为人工
                } else if ("1".equals(isRobot)) {
                }
            } else if ("action_tcp".equals(actionString)) {//推送服务通道变化
                String tcpStatus = arg1.getStringExtra("tcpstatus");
                if ("-1".equals(tcpStatus)) {
                } else if ("0".equals(tcpStatus)) {//正在建立
                } else if ("1".equals(tcpStatus)) {
                }
            } else if ("action_zxmsg".equals(actionString)) {

            }
        }
    }

    /**
     * Ignores the intent's content: each new-message broadcast becomes one HANDLER_MSG, and the
     * messages themselves are re-read from the SDK in updateMessage.
     */
    class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            LogUtils.dTag("QMLineSDK", "收到新消息");
            handler.sendEmptyMessage(HANDLER_MSG);
        }
    }

    /**
     * Chains two requests. It reads the current session and takes its _id and its replyMsgCount (0
     * when absent), then asks whether that session was appraised and logs the reply. A reply
     * without a data object makes getJSONObject throw, the exception is printed, and the second
     * request is never made.
     */
    private void checkConverstaion() {
        HttpManager.getChatSession(new HttpResponseListener() {
            @Override
            public void onSuccess(String arg0) {
                LogUtils.dTag("huihua", arg0);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(arg0);
                    org.json.JSONObject sessionData = jsonObject.getJSONObject("data");
                    if (sessionData != null) {
                        String sessionId = sessionData.getString("_id");
                        int replyMsgCount = 0;
                        if (sessionData.has("replyMsgCount")) {
                            replyMsgCount = sessionData.getInt("replyMsgCount");
                        }

                        HttpManager.checkIsAppraised(sessionId, new HttpResponseListener() {
                            @Override
                            public void onSuccess(String arg0) {

                                try {
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(arg0);
                                } catch (JSONException e) {
                                }
                                LogUtils.eTag("piangjia", arg0);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**重新开启会话
     */
    public void reBeginSession() {
        // Restarts a session with the stored peerId, the stored connection id and the SDK's
        // visitor flag, but reports no login outcome. Any success reply clears isIniting and
        // conversationOver before the body is checked, and only a reply whose succeed field is
        // "true" updates the config, bottom list and quick menu. Without an app context it returns
        // without a request.
        Context context = IMChatManager.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        String param = IMChatManager.getInstance().getUserOtherParams();
        String userId = InfoDao.getInstance().getUserId();
        IMChatManager.userId = userId;
        HttpManager.beginNewChatSession(InfoDao.getInstance().getConnectionId(),
                IMChatManager.getInstance().getIsNewVisitor(),
                peerId, param, new HttpResponseListener() {
                    @Override
                    public void onSuccess(String arg0) {
                        LogUtils.aTag("开始会话", arg0);
                        IMChatManager.getInstance().isIniting = false;
                        conversationOver = false;
                        if ("true".equals(HttpParser.getSucceed(arg0))) {
                            try {
                                org.json.JSONObject jsonObject = new org.json.JSONObject(arg0);
                                //处理转人工后的Config
                                org.json.JSONObject contentJson = jsonObject.getJSONObject("Config");
                                // Config must carry both webchat_csr and showTransferBtn;
                                // getBoolean throws if either is missing, and the outer catch then
                                // skips the bottom list and quick menu as well.
                                boolean is_investigate = contentJson.getBoolean("webchat_csr");
                                IMChatManager.getInstance().setIsInvestigateOn(is_investigate);
                                boolean showTransferBtn = contentJson.getBoolean("showTransferBtn");
                                IMChatManager.getInstance().setIsShowTransferBtn(showTransferBtn);
                                if (jsonObject.has("bottomList")) {
                                    IMChatManager.getInstance().setIsShowBottomList(true);
                                    JSONArray bottomListArray = jsonObject.getJSONArray("bottomList");
                                    IMChatManager.getInstance().setBottomList(bottomListArray);
                                    if (bottomListArray != null) {
                                        // Emptied before refilling, so each reply replaces the
                                        // previous buttons. If an entry lacks button or text,
                                        // getString throws, the list keeps the entries read so far
                                        // and bottomListCallback is not called; button_type falls
                                        // back to 0 through optInt.
                                        bottomList.clear();
                                        try {
                                            for (int i = 0; i < bottomListArray.length(); i++) {
                                                org.json.JSONObject fileJson = bottomListArray.getJSONObject(i);
                                                FlowBean flowBean = new FlowBean();
                                                flowBean.setButton(fileJson.getString("button"));
                                                flowBean.setText(fileJson.getString("text"));
                                                flowBean.setButton_type(fileJson.optInt("button_type"));
                                                bottomList.add(flowBean);
                                            }
                                            if (bottomListCallback != null) {
                                                // Gson writes the beans as text, and fastjson parses
                                                // that text into the JSONArray passed to
                                                // bottomListCallback.
                                                String jsonPacks = gson.toJson(bottomList);
                                                bottomListCallback.invoke(com.alibaba.fastjson.JSONArray.parseArray(jsonPacks));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                JSONArray quickMenuList = jsonObject.optJSONArray("quickMenu");
                                // The quick menu becomes a local message only when quickMenuWhen
                                // is present and quickMenu is an array; it is stored with that
                                // timestamp and the cache is refreshed, but receiveNewMsgCallback
                                // is not fired.
                                if (jsonObject.has("quickMenuWhen")) {
                                    long msgTime = jsonObject.optLong("quickMenuWhen");
                                    if (quickMenuList != null) {
                                        FromToMessage fMessage = IMMessage.createQuickMenuList(quickMenuList.toString(), msgTime);
                                        MessageDao.getInstance().insertSendMsgsToDao(fMessage);
                                        updateMessage();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailed() {
                        IMChatManager.getInstance().isIniting = false;
                    }
                });
    }

    /**开启会话
     */
    public void beginSession(String peerId, JSCallback loginSuccessCallback, JSCallback loginErrorCallback) {
        // Remembers peerId for reBeginSession, then starts a session with the same reply handling
        // as reBeginSession, except that it leaves conversationOver untouched. loginErrorCallback
        // runs only when the request fails, and when no app context is available it returns before
        // either callback is called.
        Context context = IMChatManager.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        this.peerId = peerId;
        String param = IMChatManager.getInstance().getUserOtherParams();
        String userId = InfoDao.getInstance().getUserId();
        IMChatManager.userId = userId;
        HttpManager.beginNewChatSession(InfoDao.getInstance().getConnectionId(),
                IMChatManager.getInstance().getIsNewVisitor(),
                peerId, param, new HttpResponseListener() {
                    @Override
                    public void onSuccess(String arg0) {
                        LogUtils.aTag("开始会话", arg0);
                        IMChatManager.getInstance().isIniting = false;
                        if ("true".equals(HttpParser.getSucceed(arg0))) {
                            try {
                                org.json.JSONObject jsonObject = new org.json.JSONObject(arg0);
                                //处理转人工后的Config
                                org.json.JSONObject contentJson = jsonObject.getJSONObject("Config");
                                boolean is_investigate = contentJson.getBoolean("webchat_csr");
                                IMChatManager.getInstance().setIsInvestigateOn(is_investigate);
                                boolean showTransferBtn = contentJson.getBoolean("showTransferBtn");
                                IMChatManager.getInstance().setIsShowTransferBtn(showTransferBtn);
                                if (jsonObject.has("bottomList")) {
                                    IMChatManager.getInstance().setIsShowBottomList(true);
                                    JSONArray bottomListArray = jsonObject.getJSONArray("bottomList");
                                    IMChatManager.getInstance().setBottomList(bottomListArray);
                                    bottomList.clear();
                                    try {
                                        for (int i = 0; i < bottomListArray.length(); i++) {
                                            org.json.JSONObject fileJson = bottomListArray.getJSONObject(i);
                                            FlowBean flowBean = new FlowBean();
                                            flowBean.setButton(fileJson.getString("button"));
                                            flowBean.setText(fileJson.getString("text"));
                                            flowBean.setButton_type(fileJson.optInt("button_type"));
                                            bottomList.add(flowBean);
                                        }
                                        if (bottomListCallback != null) {
                                            String jsonPacks = gson.toJson(bottomList);
                                            bottomListCallback.invoke(com.alibaba.fastjson.JSONArray.parseArray(jsonPacks));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                JSONArray quickMenuList = jsonObject.optJSONArray("quickMenu");
                                if (jsonObject.has("quickMenuWhen")) {
                                    long msgTime = jsonObject.optLong("quickMenuWhen");
                                    if (quickMenuList != null) {
                                        FromToMessage fMessage = IMMessage.createQuickMenuList(quickMenuList.toString(), msgTime);
                                        MessageDao.getInstance().insertSendMsgsToDao(fMessage);
                                        updateMessage();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        // Sits outside the succeed check, so it runs for every reply that reaches
                        // onSuccess, including one whose succeed field is not "true" or whose
                        // parsing failed above.
                        loginSuccessCallback.invoke(new JSONObject());
                    }

                    @Override
                    public void onFailed() {
                        IMChatManager.getInstance().isIniting = false;
                        loginErrorCallback.invoke(new JSONObject());
                    }
                });
    }

    public void destroy() {
        // Quits the SDK, marks IMChat cancelled, unregisters both receivers and detaches the audio
        // listener before clearing instance, so the next getInstance constructs a new manager
        // whose callbacks must all be set again.
        IMChatManager.getInstance().quitSDk();
        IMChat.getInstance().setCancel(true);
        unRegisterRec();
        mAudioManager.setAudioStateListener(null);
        instance = null;
    }

    public JSCallback getLoginSuccessCallback() {
        return loginSuccessCallback;
    }

    public void setLoginSuccessCallback(JSCallback loginSuccessCallback) {
        this.loginSuccessCallback = loginSuccessCallback;
    }

    public JSCallback getLoginErrorCallback() {
        return loginErrorCallback;
    }

    public void setLoginErrorCallback(JSCallback loginErrorCallback) {
        this.loginErrorCallback = loginErrorCallback;
    }

    public JSCallback getReceiveNewMsgCallback() {
        return receiveNewMsgCallback;
    }

    public void setReceiveNewMsgCallback(JSCallback receiveNewMsgCallback) {
        this.receiveNewMsgCallback = receiveNewMsgCallback;
    }

    public void setWithdrawMsgCallback(JSCallback withdrawMsgCallback) {
        this.withdrawMsgCallback = withdrawMsgCallback;
    }

    public void setRobotOnlineCallback(JSCallback robotOnlineCallback) {
        this.robotOnlineCallback = robotOnlineCallback;
    }

    public void setOnlineCallback(JSCallback onlineCallback) {
        this.onlineCallback = onlineCallback;
    }

    public void setQueueNumCallback(JSCallback queueNumCallback) {
        this.queueNumCallback = queueNumCallback;
    }

    public void setFinishCallback(JSCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void setInvestigateCallback(JSCallback investigateCallback) {
        this.investigateCallback = investigateCallback;
    }

    /**
     * Static and holding only a WeakReference, so messages still queued do not keep a discarded
     * manager reachable.
     */
    private static class ChatHandler extends Handler {
        private final WeakReference<QMManager> mQmManager;

        ChatHandler(QMManager qmManager) {
            mQmManager = new WeakReference<>(qmManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // get() returns null once the manager has been collected; the message is then dropped.
            QMManager manager = mQmManager.get();
            if (manager != null) {
                manager.handleMessage(msg);
            }
        }
    }

    public void setOfflineCallback(JSCallback offlineCallback) {
        this.offlineCallback = offlineCallback;
    }

    public JSCallback getRecordCallback() {
        return recordCallback;
    }

    public void setRecordCallback(JSCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    public void setBottomListCallback(JSCallback bottomListCallback) {
        this.bottomListCallback = bottomListCallback;
    }
}
