/* Stand-in for the Weex SDK's com.taobao.weex.bridge.JSCallback: the page's callback of a method call. */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
