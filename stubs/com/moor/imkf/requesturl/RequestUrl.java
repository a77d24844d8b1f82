// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.requesturl;

/** Which of the SDK's server families requests go to. */
public class RequestUrl {
    public static final int ALIYUN_REQUEST = 1;
    private static int requestBasic;

    public static void setRequestBasic(int basic) { requestBasic = basic; }
}
