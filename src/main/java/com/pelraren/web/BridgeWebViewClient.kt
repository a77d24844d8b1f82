package com.pelraren.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * The native side of the pages' JS bridge. The page calls native handlers through
 * `window.WebViewJavascriptBridge.callHandler(name, data, callback)`, which posts a JSON message
 * ({handlerName, data, callbackId}) to the `PelrarenBridge` interface; native calls the page's
 * handlers, registered with `registerHandler(name, fn)`, through [callHandler]. The bridge script
 * is put into each page when it finishes loading.
 */
class BridgeWebViewClient(private val webView: WebView) {

    fun interface BridgeHandler {
        fun handle(data: String?, function: ((String?) -> Unit)?)
    }

    private val handlers = HashMap<String, BridgeHandler>()
    private val callbacks = HashMap<String, (Any?) -> Unit>()
    private var uniqueId = 0L
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        webView.addJavascriptInterface(this, "PelrarenBridge")
    }

    fun registerHandler(name: String, handler: BridgeHandler) {
        handlers[name] = handler
    }

    /** Sends [data] to the page's handler [name]; [callback] gets what the page answers. */
    fun callHandler(name: String, data: JSONObject, callback: (Any?) -> Unit) {
        val callbackId = "native_cb_${++uniqueId}_${System.currentTimeMillis()}"
        callbacks[callbackId] = callback
        val message = JSONObject().put("handlerName", name).put("data", data).put("callbackId", callbackId)
        executeJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleMessageFromNative($message);") {}
    }

    fun executeJavascript(script: String, callback: (String?) -> Unit) {
        mainHandler.post { webView.evaluateJavascript(script) { callback(it) } }
    }

    /** Messages from the page arrive here, on the bridge thread, and are handled on the main thread. */
    @JavascriptInterface
    fun send(message: String) {
        mainHandler.post { dispatch(message) }
    }

    private fun dispatch(message: String) {
        val json = runCatching { JSONObject(message) }.getOrNull() ?: return
        val responseId = json.optString("responseId")
        if (responseId.isNotEmpty()) {
            callbacks.remove(responseId)?.invoke(json.opt("responseData"))
            return
        }
        val callbackId = json.optString("callbackId")
        val reply: ((String?) -> Unit)? = if (callbackId.isEmpty()) null else { data ->
            val answer = JSONObject().put("responseId", callbackId).put("responseData", data ?: "")
            executeJavascript("WebViewJavascriptBridge._handleMessageFromNative($answer);") {}
        }
        handlers[json.optString("handlerName")]?.handle(json.opt("data")?.toString(), reply)
    }

    /** Bridge urls are the old scheme's (yy://); the page's messages come through [send] instead. */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = url?.startsWith(SCHEME) == true

    fun onPageFinished(view: WebView?, url: String?) {
        executeJavascript(BRIDGE_SCRIPT) {}
    }

    private companion object {
        const val SCHEME = "yy://"
        const val BRIDGE_SCRIPT = """(function(){
if (window.WebViewJavascriptBridge) return;
var handlers = {}, callbacks = {}, uid = 1;
function send(m){ PelrarenBridge.send(JSON.stringify(m)); }
window.WebViewJavascriptBridge = {
  registerHandler: function(name, fn){ handlers[name] = fn; },
  callHandler: function(name, data, cb){ var m = {handlerName: name, data: data};
    if (cb) { var id = 'cb_' + (uid++) + '_' + Date.now(); callbacks[id] = cb; m.callbackId = id; } send(m); },
  _handleMessageFromNative: function(m){
    if (m.responseId) { var c = callbacks[m.responseId]; delete callbacks[m.responseId]; if (c) c(m.responseData); return; }
    var h = handlers[m.handlerName]; if (!h) return;
    h(m.data, function(r){ if (m.callbackId) send({responseId: m.callbackId, responseData: r}); });
  }
};
document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));
})();"""
    }
}
