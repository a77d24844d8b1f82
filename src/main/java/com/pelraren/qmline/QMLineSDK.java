/*
 * Connects callbacks of type JSCallback to the chat SDK. It starts the SDK, sends text, audio,
 * image and file messages, turns stored messages into JSON objects, and relays queries for config,
 * peers, rating, recording and unread counts. Event callbacks, session state, the recorder and the
 * bottom menu live in QMManager, which each method reaches through the manager field. The Gson
 * instance turns SDK model objects into JSON text that fastjson then parses for the callbacks.
 * startChat must initialize the SDK before send is used, and send checks the live connection
 * before it builds a message.
 */
package com.pelraren.qmline;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.moor.imkf.IMChat;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.IMMessage;
import com.moor.imkf.db.dao.MessageDao;
import com.moor.imkf.event.TcpBreakEvent;
import com.moor.imkf.listener.ChatListener;
import com.moor.imkf.listener.GetGlobleConfigListen;
import com.moor.imkf.listener.GetPeersListener;
import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.service.TcpManager;
import com.moor.imkf.utils.LogUtils;
import com.moor.imkf.utils.NullUtil;
import com.moor.imkf.websocket.WebSocketHandler;
import com.qiniu.android.utils.LogUtil;
import com.pelraren.api.ApiConfig;
import com.pelraren.frame.base.config.AppConfigManager;
import com.pelraren.frame.base.utils.FileUtils;
import com.pelraren.utils.KLog;
import com.pelraren.zhushou.res.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QMLineSDK {
    /**
     * Created lazily by getInstance; the constructor is public, so other instances can exist, each
     * taking its manager from QMManager.getInstance().
     */
    private static QMLineSDK instance;
    private final String TAG = "QMLineSDK";

    public static QMLineSDK getInstance(){
        if (instance == null){
            instance = new QMLineSDK();
        }
        return instance;
    }

    /**
     * Shared with QMManager, which keeps the registered callbacks, the conversationOver flag, the
     * recorder and the cached bottom list used below.
     */
    private QMManager manager;
    private Gson gson;


    public QMLineSDK() {
        manager = QMManager.getInstance();
        gson = new Gson();
    }

    /**
     * 开启七陌聊天
     * @param name
     * @param phone
     */
    public void startChat(String name,String phone){
        // The request base is set and the foreground service is turned off before initSdkChat, so
        // both settings are already in place when initialization begins; the app key depends only
        // on ApiConfig.isProd().
        KLog.d(TAG,"开启七陌聊天"+name+phone);
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
        //不开启前台服务
        manager.getHelper().setUSE_ForegroundService(false);
        //开始初始化
        String appKey = "";
        if (ApiConfig.INSTANCE.isProd()) {
            appKey = "YOUR_PROD_ACCESS_ID";
        } else {
            appKey = "YOUR_TEST_ACCESS_ID";
        }
        manager.getHelper().initSdkChat(appKey, name, phone);
    }

    /**
     * Each known event name is passed to its own QMManager setter, which keeps the callback for
     * later events; a name that matches no QMConstants case is ignored without any error.
     */
    public void on(String name, JSCallback callback) {
        KLog.d(TAG,"注册事件"+name);
        switch (name) {
            //监听聊天的解除
            case QMConstants.FINISH:
                manager.setFinishCallback(callback);
                break;
            //注册会话评价的回调
            case QMConstants.INVESTIGATE:
                manager.setInvestigateCallback(callback);
                break;
            //机器人人工切换
            case QMConstants.ROBOT_ONLINE:
                manager.setRobotOnlineCallback(callback);
                break;
            //接收新消息
            case QMConstants.MESSAGE_RECEIVED:
                manager.setReceiveNewMsgCallback(callback);
                break;

            //消息被撤回
            case QMConstants.MESSAGE_WITHDRAW:
                manager.setWithdrawMsgCallback(callback);
                break;
            //人工座席实时上线数
            case QMConstants.CUSTOM_ONLINE:
                manager.setOnlineCallback(callback);
                break;
            //人工座席实时下线数
            case QMConstants.CUSTOM_OFFLINE:
                manager.setOfflineCallback(callback);
                break;
            //登录失败
            case QMConstants.LOGIN_ERROR:
                manager.setLoginErrorCallback(callback);
                break;
            //登录成功
            case QMConstants.LOGIN_SUCCEED:
                manager.setLoginSuccessCallback(callback);
                break;
            //排队号回传
            case QMConstants.QUEUE_NUM:
                manager.setQueueNumCallback(callback);
                break;

        }

    }

    /**
     * 发送消息
     * @param content
     * @param callback
     */
    public void send(final Activity context,JSONObject content,final JSCallback callback){
        // The callback may be invoked several times: with false when a local file is missing, with
        // float progress values during upload, and then with true or false from the SDK listener.
        // On a broken connection it is not invoked here; the retry dialog is shown instead.
        KLog.d(TAG,"发送消息"+content.toJSONString());
        // Only one transport is checked, chosen by IMChatManager.USE_TCP: the TCP login status or
        // the WebSocket connection.
        if (IMChatManager.USE_TCP) {
            //先检查tcp socket是否连接
            if (!TcpManager.TcpStatus.LOGINED.equals(TcpManager.getInstance(IMChatManager.getInstance().getAppContext()).getTcpStatus())) {
                KLog.d(TAG,"TCP 断连了");
                // The status is forced to NONET before quitSDk, so the stored TCP status shows the
                // link as down after the SDK is stopped.
                TcpManager.getInstance(IMChatManager.getInstance().getAppContext()).setTcpStatus(TcpManager.TcpStatus.NONET);
                //停止tcp 服务
                IMChatManager.getInstance().quitSDk();
                manager.getHelper().onQmLineInitFailed();
                //弹框提示
                showReInitDialog(context,content,callback);
                return;
            }
        }else {
            //先检查生成的长连接是否连接
            if (!WebSocketHandler.getDefault().isConnect()) {
                KLog.d(TAG,"webSocket  断连了");
                //停止长连接
                IMChatManager.getInstance().quitSDk();
                manager.getHelper().onQmLineInitFailed();
                //弹框提示
                showReInitDialog(context,content,callback);

                return;
            }
        }
        FromToMessage fromToMessage = null;
        // The type-specific fields are read from the nested "content" object; a type matching no
        // case falls to default and sends an empty text message.
        String type = content.getString("type");
        switch (type) {
            case "text":
                //字符消息
                String text=content.getJSONObject("content").getString("text");
                fromToMessage = IMMessage.createTxtMessage(text);
                break;
            case "audio":
                //音频文件
                String fileName=content.getJSONObject("content").getString("fileName");
                // Audio is sent only when the local file exists. Otherwise the callback gets
                // false.
                File file = new File(fileName);
                if (!file.exists()){
                    KLog.d(TAG,"语音文件出错");
                    callback.invoke(false);
                    return;
                }
                Float recordTime= content.getJSONObject("content").getFloat("duration");
                fromToMessage = IMMessage.createAudioMessage(recordTime,fileName);
                break;
            case "image":
                //图片类型
                String picUrl=content.getJSONObject("content").getString("picUrl");
                if (TextUtils.isEmpty(picUrl)){
                    KLog.d(TAG,"图片地址出错");
                    callback.invoke(false);
                    return;
                }
                //去掉file
                String imgPath = picUrl.replace("file://", "");
                file = new File(imgPath);
                if (!file.exists()){
                    KLog.d(TAG,"图片文件出错");
                    callback.invoke(false);
                    return;
                }
                fromToMessage = IMMessage.createImageMessage(imgPath);
                break;
            case "file":
                //视频
                String videoPath=content.getJSONObject("content").getString("path");
                if (TextUtils.isEmpty(videoPath)){
                    KLog.d(TAG,"视频地址出错");
                    callback.invoke(false);
                    return;
                }
                //去掉file
                String videoDesPath = videoPath.replace("file://", "");
                file = new File(videoDesPath);
                if (!file.exists()){
                    KLog.d(TAG,"视频文件出错");
                    callback.invoke(false);
                    return;
                }
                // The file length is formatted by FileUtils and sent as the size label together
                // with the file's own name.
                String videoSize = FileUtils.formatFileLength(file.length());
                fromToMessage = IMMessage.createFileMessage(videoDesPath,file.getName(),videoSize,"");
                break;
            default:
                fromToMessage = IMMessage.createTxtMessage("");
                break;
        }
        //会话已结束时，发送消息之前需要重新开启会话
        if (manager.conversationOver){
            manager.reBeginSession();
        }
        IMChat.getInstance().sendMessage(fromToMessage, new ChatListener() {
            @Override
            public void onProgress(int progress) {
                // Example: an SDK progress of 45 is passed on as 0.45, so the callback sees
                // fractions between uploads before the final boolean.
                callback.invoke(progress/100.0f);
                KLog.d(TAG,"发送进度"+progress/100.0f);
            }

            @Override
            public void onSuccess(String result) {
                KLog.d(TAG,"发送成功");
                callback.invoke(true);
                // After a successful send, the new-message listener, if one is registered, is
                // invoked with an empty JSONObject; it carries no message data.
                if (manager != null&&manager.getReceiveNewMsgCallback()!=null){
                    manager.getReceiveNewMsgCallback().invoke(new JSONObject());
                }
            }

            @Override
            public void onFailed(String result) {
                callback.invoke(false);
                KLog.d(TAG,"发送失败");
            }
        });

    }

    /**
     * 获取聊天数据
     * @param page 页码
     * @param callback
     */
    public void getChatList(int page,JSCallback callback){
        // Pages are read from 0 up to page - 1 and joined in that order. Example: page = 3 reads
        // pages 0, 1 and 2, but if page 1 is empty only page 0 is kept. A page of 0 or less yields
        // an empty list.
        List<FromToMessage> fromToMessageList = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            List<FromToMessage> dataList = IMChatManager.getInstance().getMessages(i);
            //已经无数据了则跳出
            if (dataList.size()<=0) break;
            fromToMessageList.addAll(dataList);
        }

        JSONArray jsonArray = new JSONArray();
        for (FromToMessage fromToMessage:fromToMessageList) {
            // Messages for which getMessageData returns null, such as failed sends and unsupported
            // types, are left out of the array.
            if (getMessageData(fromToMessage) != null){
                jsonArray.add(getMessageData(fromToMessage));
            }
        }
        JSONObject list = new JSONObject();
        list.put("list",jsonArray);

        KLog.d(TAG,"获取聊天列表"+page+jsonArray.toJSONString());
        callback.invoke(list);
    }

    /**
     * Builds the object for one message: shared fields first, then robot fields, then a
     * type-specific "content" object. It returns null when the message should be hidden.
     */
    private JSONObject getMessageData(FromToMessage item) {
        JSONObject msg_data = new JSONObject();
        JSONObject data = new JSONObject();
        msg_data.put("_id",item._id);
        // A userType of "0" is placed on the right; every other value goes on the left.
        msg_data.put("position",item.userType.equals("0") ? "right" : "left");
        msg_data.put("createdAt",item.when);
        // isRead is the inverse of dealMsg: true gives "0" and false gives "1".
        msg_data.put("isRead",item.dealMsg?"0":"1");
        msg_data.put("isRobot",!TextUtils.isEmpty(item.robotId));
        msg_data.put("robotId", item.robotId);
        // Robot rating fields are copied only when questionId is non-empty; robotPingjia defaults
        // to an empty string.
        if (!TextUtils.isEmpty(item.questionId)) {
            msg_data.put("questionId", item.questionId);
            msg_data.put("robotPingjia", TextUtils.isEmpty(item.robotPingjia)?"":item.robotPingjia);
            msg_data.put("std_question",item.std_question);
            msg_data.put("robotType", item.robotType);
            msg_data.put("sid",item.sid);
            msg_data.put("ori_question",item.ori_question);
            msg_data.put("message",item.message);
            msg_data.put("confidence",item.confidence);
            msg_data.put("sessionId", item.sessionId);
            msg_data.put("robotMsgId",item.robotMsgId);
        }
        // A withdrawn message is checked before the send state, so it is shown as a notice even if
        // its send failed.
        if (item.withDrawStatus) {
            data.put("text","对方撤回了一条消息");
            msg_data.put("content",data);
            msg_data.put("type","withdrawMessage");
            return msg_data;
        }
        if ("false".equals(item.sendState)){//发送失败的情况下，不显示
            return null;
        }
        if ("text".equals(item.msgType)) {
            data.put("text",item.message);
            msg_data.put("content",data);
            msg_data.put("type","text");
        } else if ("voice".equals(item.msgType)) {
            // The default locale's number format keeps at most two fraction digits, so a
            // recordTime of 3.456 is shown as "3.46" in an English locale.
            NumberFormat nf        = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            data.put("duration",nf.format(item.recordTime));
            data.put("audioUrl",item.message);
            msg_data.put("content",data);
            msg_data.put("type","audio");
        } else if ("image".equals(item.msgType)) {
            data.put("picUrl",item.message);
            msg_data.put("content",data);
            msg_data.put("type","image");
        } else if ("NewPushQues".equals(item.msgType)) {
            data.put("common_questions_group",item.common_questions_group);
            // Pushed question groups are always marked as robot messages, overriding the value set
            // from robotId, and they keep their raw msgType as the type.
            msg_data.put("isRobot",true);
            msg_data.put("content",data);
            msg_data.put("type",item.msgType);
        } else if ("file".equals(item.msgType)){
            data.put("fileName",item.fileName);
            data.put("fileSize",item.fileSize);
            if (item.sendState.equals("true")){
                //发送成功，发服务器路径
                data.put("fileUrl",item.message);
            }else {
                data.put("fileUrl","file://"+ item.filePath);
            }

            msg_data.put("content",data);
            msg_data.put("type","file");
        } else {
            // Any msgType not handled above is hidden from the list.
            return null;
        }
        return msg_data;
    }




    /**
     * 获取网页聊天的配置文件
     * @param callback
     */
    public void getWebchatGlobleConfig(final JSCallback callback){
        IMChatManager.getInstance().getWebchatScheduleConfig(new GetGlobleConfigListen() {
            @Override
            public void getSchedule(ScheduleConfig s) {
                // ScheduleConfig goes to a JSON string through Gson and is then parsed into a
                // fastjson object for the callback.
                JSONObject jsonObject = JSONObject.parseObject(gson.toJson(s));
                callback.invoke(jsonObject);
            }

            @Override
            public void getPeers() {

            }
        });

    }

    /**
     * 获取列表
     * @param callback
     */
    public void getPeers(final JSCallback callback){
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
            @Override
            public void onSuccess(List<Peer> peers) {
                // On failure the callback receives an empty array.
                JSONArray jsonArray = JSONObject.parseArray(gson.toJson(peers));
                callback.invoke(jsonArray);
            }

            @Override
            public void onFailed() {
                callback.invoke(new JSONArray());
            }
        });

    }

    /**
     * 开始聊天
     * @param chatParam
     * @param callback
     * @param failCallback
     */
    public void startChatSession(String chatParam, final JSCallback callback, JSCallback failCallback){
        // The success and failure callbacks both go to QMManager.beginSession, which decides which
        // one to invoke.
        KLog.d(TAG,"开始聊天:"+chatParam);
        //开始会话
        manager.beginSession(chatParam,callback,failCallback);
    }

    /**
     * 获取底部功能表
     * @param callback
     */
    public void getBottomList(JSCallback callback){
        // The callback is stored on the manager first. It is invoked here only when a bottom list
        // is already cached; otherwise this call returns nothing.
        manager.setBottomListCallback(callback);
        //不为空，直接返回
        if (manager.getBottomList()!=null){
            String s = gson.toJson(manager.getBottomList());
            KLog.d(TAG,"获取底部菜单:"+s);
            callback.invoke(JSONArray.parseArray(s));
        }

    }


    /**
     * 点赞点踩
     */
    public void robotMsgAccess(JSONObject data) {
        KLog.d(TAG,"机器人消息点赞点踩"+data.toString());
        // The stored message is looked up by the "_id" from getMessageData, and its new rating is
        // saved to the local database before any server report.
        FromToMessage message = MessageDao.getInstance().getMessageById(data.getString("_id"));
        message.robotPingjia = NullUtil.checkNull(data.getString("robotPingjia"));
        //更新到本地数据库
        MessageDao.getInstance().updateMsgToDao(message);
        // Ratings are reported to the server only for messages with a questionId. The "xbot" type
        // sends the full question context and turns "useful" into "1" and anything else into "0".
        // Other robot types pass robotMsgId and the raw rating.
        if(!TextUtils.isEmpty(NullUtil.checkNull(data.getString("questionId")))){
            if ("xbot".equals(NullUtil.checkNull(data.getString("robotType")))) {
                IMChatManager.getInstance().sendRobotCsr(data.getString("questionId"), NullUtil.checkNull(data.getString("std_question")),
                        NullUtil.checkNull(data.getString("robotType")), NullUtil.checkNull(data.getString("robotId")),
                        "useful".equals(NullUtil.checkNull(data.getString("robotPingjia"))) ? "1" : "0", NullUtil.checkNull(data.getString("sid")),NullUtil.checkNull(data.getString("ori_question")),
                        NullUtil.checkNull(data.getString("std_question")),NullUtil.checkNull(data.getString("message")),
                        NullUtil.checkNull(data.getString("confidence")),NullUtil.checkNull(data.getString("sessionId")));
            } else {
                IMChatManager.getInstance().sendRobotCsr(data.getString("questionId"),NullUtil.checkNull(data.getString("robotType")),NullUtil.checkNull(data.getString("robotId")), NullUtil.checkNull(data.getString("robotMsgId")), NullUtil.checkNull(data.getString("robotPingjia")));
            }
        }
        // The manager is fetched again if it is null, so updateMessage always has an instance to
        // run on.
        if (manager == null) manager =QMManager.getInstance();
        manager.updateMessage();
    }


    /**
     * 开启录音
     * @param jsonObject maxDuration 最大录音时长
     * @param callback   录音返回的数据
     */
    public void startAudioRecord(JSONObject jsonObject,JSCallback callback) {
        KLog.d(TAG,"开始录音"+jsonObject.toString());
        // The callback is registered before recording starts, so results from the recorder can
        // reach it; maxDuration is read as an Integer.
        manager.setRecordCallback(callback);
        manager.startRecord(jsonObject.getInteger("maxDuration"));
    }

    public void stopAudioRecord() {
        KLog.d(TAG,"结束录音");
        manager.completeRecord();
    }

    public void cancelAudioRecord() {
        KLog.d(TAG,"取消录音");
        manager.cancelRecord();
    }

    /**
     * 重置七陌
     */
    public void logout() {
        IMChatManager.getInstance().quitSDk();
    }

    //获取未读消息
    public int getUnReadCount(){
        // When the web chat flag is set, the count is always 0 and the SDK is not queried.
        if (AppConfigManager.INSTANCE.is7moorWeb()){
            return 0;
        }else {
            return IMChatManager.getInstance().getMsgUnReadCount();
        }

    }

    //消息置为已读
    public void resetUnReadMessage(){
        IMChatManager.getInstance().resetMsgUnReadCount();

    }

    /**
     * 把所有消息设为已读状态 包括机器人消息
     */
    public void resetAllUnRead(){
        KLog.d(TAG,"消息全部置为已读");
        // Besides the SDK's unread counter, the manager is also told to consume messages, which
        // covers robot messages too.
        IMChatManager.getInstance().resetMsgUnReadCount();
        QMManager.getInstance().consumerMessage();
    }

    public void deleteMessage(String id){
    }

    /**
     *  获取评价配置
     */
    public void getInvestigateConfig(final JSCallback callback){
        KLog.d(TAG,"获取评价配置");
        // The investigate config is serialized with Gson and parsed as a JSON array for the
        // callback.
        String json = gson.toJson(IMChatManager.getInstance().getInvestigate());
        callback.invoke(JSONObject.parseArray(json));
    }


    /**
     * 关闭聊天
     */
    public void closeChat() {
        // Only sets the chat's cancel flag; unlike logout, it does not call quitSDk.
        IMChat.getInstance().setCancel(true);
    }


    /**
     * The negative button has no handler and only closes the dialog; the positive button starts
     * send again.
     */
    private void showReInitDialog(final Activity context, final JSONObject content, final JSCallback callback){
        // The dialog is built on the Activity, which supplies the window token.
        new MaterialDialog.Builder(context)
                .title("发送失败")
                .content("由于网络原因，当前消息可能未能发出，请点击重试")
                .positiveText("重试")
                .positiveColorRes(R.color.blue_276EF1)
                .negativeColorRes(R.color.black)
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        send(context,content,callback);
                    }
                }).show();
    }

    public void onActivityResume(Context context){
        LogUtil.d(TAG,"onResume");
        //监测服务是否活着
        if (IMChatManager.USE_TCP) {
            // The service class checked matches the transport: IMService for TCP and SocketService
            // for WebSocket. If it is not running, the SDK is stopped, failure is reported to the
            // helper, and no event is posted.
            if (!isServiceRunning(context, "com.moor.imkf.service.IMService")) {
                //停止聊天
                IMChatManager.getInstance().quitSDk();
                manager.getHelper().onQmLineInitFailed();
                return;
            }
            if (!TcpManager.TcpStatus.LOGINED.equals(TcpManager.getInstance(context).getTcpStatus())) {
                // If the service runs but the link is down, a TcpBreakEvent is posted on the
                // default EventBus for its subscribers.
                EventBus.getDefault().post(new TcpBreakEvent());
            }
        } else {
            if (!isServiceRunning(context, "com.moor.imkf.websocket.SocketService")) {
                //停止聊天
                IMChatManager.getInstance().quitSDk();
                manager.getHelper().onQmLineInitFailed();
                return;
            }
            //判断socket状态
            if (!WebSocketHandler.getDefault().isConnect()) {
                EventBus.getDefault().post(new TcpBreakEvent());
            }
        }

    }

    /**
     * 用来判断服务是否运作
     *
     * @param mContext
     * @param className 判断的服务名字
     * @return true 在运行 false 不在运行
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        // 首先判断传进来的类名是否为空指针
        if (TextUtils.isEmpty(className)) {
            LogUtils.aTag("runService", "服务名字是空的");
        }
        boolean isRunning = false;
        // Scans the running services for an exact class-name match and stops at the first hit;
        // with an empty list, the result is false.
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);

        if (serviceList.size() <= 0) {
            LogUtils.aTag("runService", "服务数是0");
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

}
