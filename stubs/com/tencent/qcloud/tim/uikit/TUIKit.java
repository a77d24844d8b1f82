// Stand-in for Tencent's TUIKit (IM UI kit), which no registry serves: it keeps the listeners that
// the app adds and removes, signs in to the IM SDK (its stand-in), and passes the SDK's new
// messages on to the listeners with the refreshed conversation list.
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final List<IMEventListener> listeners = new ArrayList<>();

    static {
        TIMManager.getInstance().addMessageListener(msgs -> {
            for (IMEventListener l : new ArrayList<>(listeners)) {
                l.onNewMessages(msgs);
                l.onRefreshConversation(TIMManager.getInstance().getConversationList());
            }
            return false;
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(userid);
            }
        });
    }
}
