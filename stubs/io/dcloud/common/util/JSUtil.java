/* Stand-in for the uni-app SDK's io.dcloud.common.util.JSUtil: wraps a value as the JS source a page reads back. */
package io.dcloud.common.util;

public class JSUtil {
    public static String wrapJsVar(String value) {
        return "'" + (value == null ? "" : value.replace("\\", "\\\\").replace("'", "\\'")) + "'";
    }
}
