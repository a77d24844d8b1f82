/* Stand-in for the Weex SDK's com.taobao.weex.common.WXException: a registration failure. */
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
