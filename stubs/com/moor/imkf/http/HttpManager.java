// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.http;

import com.moor.imkf.listener.HttpResponseListener;
import java.util.List;

/**
 * Each call fails at once, where the SDK sends requests.
 */
public class HttpManager {
    public static void beginNewChatSession(String connectionId, boolean isNewVisitor, String peerId, String otherParams, HttpResponseListener listener) { listener.onFailed(); }
    public static void getChatSession(HttpResponseListener listener) { listener.onFailed(); }
    public static void checkIsAppraised(String sessionId, HttpResponseListener listener) { listener.onFailed(); }
    public static void sdkDealImMsg(List<String> ids, HttpResponseListener listener) { listener.onFailed(); }
}
