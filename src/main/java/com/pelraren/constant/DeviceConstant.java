/*
 * Holds chip identifier and device model strings as static fields, grouped under chip and model
 * headings.
 */
package com.pelraren.constant;

/**
 * The fields are static but not final, so they are shared values any code can reassign, and
 * callers read them at run time rather than having them inlined as compile-time constants.
 */
public class DeviceConstant {

    /****************************************芯片型号*********************/
    public static String DEVICE_CHIP_848 = "mst848";
    public static String DEVICE_CHIP_918 = "mst918";
    public static String DEVICE_CHIP_928 = "mst928";
    public static String DEVICE_CHIP_938 = "mst938";

    public static String DEVICE_CHIP_628 = "mst628";
    public static String DEVICE_CHIP_638 = "mst638";
    public static String DEVICE_CHIP_838 = "mst838";
    public static String DEVICE_CHIP_368 = "mtk368";

    public static String DEVICE_CHIP_958 = "mtk958";
    public static String DEVICE_CHIP_9612 = "mtk9612";
    public static String DEVICE_CHIP_9679 = "mtk9679";

    public static String DEVICE_CHIP_950 = "amlogic950";


    /*******************设备支持的型号************************************************/

    //H1/H1S
    public static String DEVICE_MODEL_H1 = "H1";
    public static String DEVICE_MODEL_H1S = "H1S";

    public static String DEVICE_MODEL_Z5 = "Z5";

    //z4x
    public static String DEVICE_MODEL_Z4X = "Z4X";

    //z4xp
    public static String DEVICE_MODEL_Z4XP = "Z4XP";

    public static String DEVICE_MODEL_AIR = "AIR";

    public static String DEVICE_MODEL_Cc = "Cc";

    public static String DEVICE_MODEL_A1 = "A1";

}
