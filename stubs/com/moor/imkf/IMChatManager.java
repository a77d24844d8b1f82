// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. There is
// no customer-service server here: the SDK's init reports failure, its requests fail, and its
// message store is kept in memory.
package com.moor.imkf;

import android.content.Context;
import com.moor.imkf.listener.InitListener;
import com.moor.imkf.model.entity.FromToMessage;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

public class IMChatManager {
    /** Whether the SDK talks to its server over TCP (else a web socket). */
    public static boolean USE_TCP = true;
    public static String userId;
    private static boolean useForegroundService;
    private static final IMChatManager INSTANCE = new IMChatManager();

    public boolean isIniting;
    public boolean isFinishWhenReConnect;
    private Context appContext;
    private InitListener initListener;
    private int saveMsgType;
    private boolean investigateOn, showTransferBtn, showBottomList;
    private JSONArray bottomList;

    public static IMChatManager getInstance() { return INSTANCE; }

    public static void setUSE_ForegroundService(boolean use) { useForegroundService = use; }

    public void setOnInitListener(InitListener listener) { initListener = listener; }

    /** Keeps the context and user; with no server to reach, the listener hears a failure. */
    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        appContext = context.getApplicationContext();
        IMChatManager.userId = userId;
        isIniting = true;
        if (initListener != null) initListener.onInitFailed(-1);
        isIniting = false;
    }

    public Context getAppContext() { return appContext; }
    public boolean getIsNewVisitor() { return true; }
    public String getUserOtherParams() { return ""; }
    public List<FromToMessage> getMessages(int page) { return new ArrayList<>(MessageStore.MESSAGES); }
    public void quitSDk() { isIniting = false; appContext = null; }
    public void setSaveMsgType(int type) { saveMsgType = type; }
    public void setIsInvestigateOn(boolean on) { investigateOn = on; }
    public void setIsShowTransferBtn(boolean show) { showTransferBtn = show; }
    public void setIsShowBottomList(boolean show) { showBottomList = show; }
    public void setBottomList(JSONArray list) { bottomList = list; }
    public boolean isShowTransferBtn() { return showTransferBtn; }

    /** Unread messages from the agent side. */
    public int getMsgUnReadCount() {
        int n = 0;
        for (FromToMessage m : MessageStore.MESSAGES) if (!"0".equals(m.userType) && !m.dealMsg) n++;
        return n;
    }

    public void resetMsgUnReadCount() {
        for (FromToMessage m : MessageStore.MESSAGES) m.dealMsg = true;
    }

    /** The rating options the server hands out: none without a server. */
    public List<Object> getInvestigate() { return new ArrayList<>(); }

    /** The schedule needs the server: the listener is not answered. */
    public void getWebchatScheduleConfig(com.moor.imkf.listener.GetGlobleConfigListen listener) { }

    public void getPeers(com.moor.imkf.listener.GetPeersListener listener) { listener.onFailed(); }

    /** Robot answer ratings go to the server: nothing to send them to here. */
    public void sendRobotCsr(String questionId, String robotType, String robotId, String robotMsgId, String pingjia) { }

    public void sendRobotCsr(String questionId, String question, String robotType, String robotId, String useful, String sid,
                             String oriQuestion, String stdQuestion, String message, String confidence, String sessionId) { }
}
