// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.utils;

public class NullUtil {
    public static String checkNull(String s) { return s == null ? "" : s; }
}
