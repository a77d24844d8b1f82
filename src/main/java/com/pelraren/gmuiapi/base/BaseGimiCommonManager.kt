package com.pelraren.gmuiapi.base

import com.pelraren.clients.GimiCommonManager
import com.pelraren.gmuiapi.IErrorCallBack

/**
 * 公用的GimiCommonManager
 *
 */
abstract class BaseGimiCommonManager {
    /**
     * Lazy and public: the platform singleton is fetched on first use and shared with callers.
     */
    val gimiCommonManager by lazy { GimiCommonManager.getInstance() }

    /**
     * 获取当前机型的芯片
     *
     * @param errorListener 错误回调
     * @return
     */
    abstract fun getCurrentChip(errorListener: IErrorCallBack): String?

    /**
     * 获取当前机型的芯片
     *
     * @return
     */
    abstract fun getCurrentChip(): String?


    /**
     * 通知系统将立即进入STR状态，屏幕立即熄灭，再次点亮屏幕的操作是关闭电源，且为不可设置参数
     *
     * @param time      延迟多少ms进入
     * @param errorListener 错误回调
     */
    abstract fun setSTR(time: Int, errorListener: IErrorCallBack)

    /**
     * 通知系统将立即进入STR状态，屏幕立即熄灭，再次点亮屏幕的操作是关闭电源，且为不可设置参数
     *
     * @param time 延迟多少ms进入
     */
    abstract fun setSTR(time: Int)


    /**
     * 获取是否支持 STR
     *
     * @param errorListener 错误回调
     */
    abstract fun getSTR(errorListener: IErrorCallBack): Int?


    /**
     * 获取是否支持 STR
     */
    abstract fun getSTR(): Int?
}
