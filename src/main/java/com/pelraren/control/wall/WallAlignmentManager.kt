/*
 * Runs the WallDistortion wall-distance calculation off the calling thread: a pooled worker gets
 * the picture and cover arrays, logs the cover size and elapsed time, and hands the string-int
 * result to the callback.
 */
package com.pelraren.control.wall

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.frame.base.utils.ThreadPoolManager

import kotlin.Pair

object WallAlignmentManager {

    /**
     * 计算门墙距离
     * @param picture 图像数据
     * @param cover 遮罩数据
     * @param func 结果回调，在线程池中调用
     */
    fun calcWallDisInJNI(picture:ByteArray, cover:FloatArray, func:(Pair<String, Int>)->Unit){
        ThreadPoolManager.getThreadPoolProxy().execute {
            val startTime = System.currentTimeMillis()
            LogUtils.dTag("JNI", "JNI.>>>.WALL.COVER size ${cover.size}")
            val result = WallDistortion.getInstance().calcWallDisInJNI(picture, cover)
            LogUtils.dTag("JNI", "JNI.>>>.WALL.RESULT All time" + (System.currentTimeMillis() - startTime).toString())
            // The callback runs on the pool thread, so callers that touch UI must switch threads
            // themselves.
            func.invoke(Pair(result.first, result.second))
        }
    }

}
