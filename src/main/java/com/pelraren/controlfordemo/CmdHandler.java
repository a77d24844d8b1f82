/*
 * Declares two static native entry points. Both take the same encoded parameter, directory, image
 * size and float array: the first returns doubles and the second returns a string.
 */
package com.pelraren.controlfordemo;

public class CmdHandler {
    //InputParam  A032编码
    //InputDir    A032解码
    //ImageSize   分辨率
    //CalcType    点的个数（四角）或线的条数（收敛线、水平线、垂直线、中心线）
    public static native double[] calcImageInJNI(String A032EncodeInputParam, String A032EncodeInputDir, String ImageSize, float[] CalcType);

    public static native String calcProjWallDisInJNI(String A032EncodeInputParam, String A032EncodeInputDir, String ImageSize, float[] CalcType, Integer isGetDb);

}
