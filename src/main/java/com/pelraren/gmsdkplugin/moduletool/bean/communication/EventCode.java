/*
 * Shared constants: three int codes and one string key, read as static fields.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.communication;

public class EventCode {
    public final static int B = 0x222222;
    public final static int C = 0x333333;
    public final static int D = 0x444444;
    public static final String TRANS_FILE_LONG_CLICK = "trans_file_long_click";
}
