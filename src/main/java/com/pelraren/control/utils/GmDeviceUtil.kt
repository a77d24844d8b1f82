package com.pelraren.control.utils

object GmDeviceUtil {


    /**
     * 版本比较，格式：
     * MAJOR.MIMOR(.PATCH(.BUILD))
     * MAJOR\MIMOR\PATCH\BUILD 必须由数字组成
     *
     * @param curV 当前手机版本
     * @param reqV 设备需求手机版本
     * @return 当前手机版本是否满足设备需求版本
     */
    fun versionCompare(curV: String?, reqV: String?): Boolean {
        if ((curV == null || curV.isEmpty()) ||
            (reqV == null || reqV.isEmpty())) {
            return false;
        }
        try{
            curV.trim()
            reqV.trim()
            //以当前版本的 MAJOR MIMOR PATCH BUILD 中的数量为标准值。
            val curVLit = curV.replace("", "", true).split('.');
            val reqVLit = reqV.replace("", "", true).split('.');

            var lock = curVLit.size.coerceAtMost(reqVLit.size);

            var result = 0;
            for (i in 0 until lock) {
                if (result != 0) {
                    break;
                }
                result = curVLit[i].toInt() - reqVLit[i].toInt();
            }

            if (result == 0) {
                //以当前版本的 MAJOR MIMOR PATCH BUILD 个数为准，多一个便高一级
                result = curVLit.size - reqVLit.size;
            }

            return result >= 0;
        }catch (e: Exception){
            return false
        }

    }
}
