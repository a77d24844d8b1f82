// Stand-in for WVJBWebViewClient, the Android client of WebViewJavascriptBridge that the maker kept in
// the web page component's package (not in the first commit, not served): the page and the app send
// each other messages {handlerName, data, callbackId} and answers {responseId, responseData}. The page
// queues its messages and loads "wvjbscheme://__WVJB_QUEUE_MESSAGE__"; the client then fetches the
// queue (WebViewJavascriptBridge._fetchQueue()) and hands each message to its handler; the app's
// messages go to WebViewJavascriptBridge._handleMessageFromObjC. The page's side is the script put
// into each finished page.
package com.pelraren.component.webview;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries messages between the page and the app. onPageFinished injects the page script. A page
 * send loads the wvjbscheme queue URL, which shouldOverrideUrlLoading swallows before fetching the
 * queue. processQueue then hands each entry to the pending callback named by responseId, or else
 * to the handler named by handlerName, or to the constructor's handler when none is named. App
 * messages go as quoted JSON to the page's _handleMessageFromObjC. A callback gets the id
 * "objc_cb_" plus a counter and stays in responseCallbacks until its answer arrives. A message
 * naming an unregistered handler is dropped.
 */
public class WVJBWebViewClient extends WebViewClient {
    private static final String SCHEME = "wvjbscheme://";
    private static final String QUEUE_HAS_MESSAGE = "__WVJB_QUEUE_MESSAGE__";
    /** The page's side of the bridge. */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var q=[],h={},cb={},id=1,f=document.createElement('iframe');f.style.display='none';document.documentElement.appendChild(f);"
            + "function send(m,c){if(c){var i='cb_'+(id++);cb[i]=c;m.callbackId=i;}q.push(m);f.src='" + SCHEME + QUEUE_HAS_MESSAGE + "';}"
            + "window.WebViewJavascriptBridge={registerHandler:function(n,fn){h[n]=fn;},"
            + "callHandler:function(n,d,c){send({handlerName:n,data:d},c);},send:function(d,c){send({data:d},c);},"
            + "_fetchQueue:function(){var s=JSON.stringify(q);q=[];return s;},"
            + "_handleMessageFromObjC:function(j){var m=typeof j==='string'?JSON.parse(j):j;"
            + "if(m.responseId){var c=cb[m.responseId];delete cb[m.responseId];if(c)c(m.responseData);return;}"
            + "var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var fn=m.handlerName?h[m.handlerName]:null;if(fn)fn(m.data,r);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    protected WebView webView;
    private final WVJBHandler messageHandler;
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private long uniqueId = 0;

    public WVJBWebViewClient(WebView webView, WVJBHandler messageHandler) {
        this.webView = webView;
        this.messageHandler = messageHandler;
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName != null && handler != null) messageHandlers.put(handlerName, handler);
    }

    public void send(Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, null);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        sendData(data, responseCallback, handlerName);
    }

    private void sendData(Object data, WVJBResponseCallback responseCallback, String handlerName) {
        try {
            JSONObject message = new JSONObject();
            if (data != null) message.put("data", data);
            if (responseCallback != null) {
                String callbackId = "objc_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
            if (handlerName != null) message.put("handlerName", handlerName);
            dispatchMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dispatchMessage(JSONObject message) {
        webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromObjC(" + JSONObject.quote(message.toString()) + ");", null);
    }

    /** The page's queued messages (a JSON array, as _fetchQueue returns it, maybe quoted once more). */
    void processQueue(String queue) {
        if (queue == null || queue.isEmpty() || "null".equals(queue)) return;
        try {
            Object parsed = new JSONTokener(queue).nextValue();
            if (parsed instanceof String) parsed = new JSONTokener((String) parsed).nextValue();
            if (!(parsed instanceof JSONArray)) return;
            JSONArray messages = (JSONArray) parsed;
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                if (message.has("responseId")) {
                    WVJBResponseCallback callback = responseCallbacks.remove(message.getString("responseId"));
                    if (callback != null) callback.callback(message.opt("responseData"));
                    continue;
                }
                WVJBResponseCallback answer = null;
                if (message.has("callbackId")) {
                    final String callbackId = message.getString("callbackId");
                    answer = data -> {
                        try {
                            JSONObject response = new JSONObject();
                            response.put("responseId", callbackId);
                            response.put("responseData", data);
                            dispatchMessage(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    };
                } else {
                    answer = data -> { };
                }
                WVJBHandler handler = message.has("handlerName") ? messageHandlers.get(message.getString("handlerName")) : messageHandler;
                if (handler != null) handler.request(message.opt("data"), answer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(SCHEME)) {
            if (url.indexOf(QUEUE_HAS_MESSAGE) > 0) {
                view.evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String queue) {
                        processQueue(queue);
                    }
                });
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.evaluateJavascript(BRIDGE_JS, null);
        super.onPageFinished(view, url);
    }
}
