/*
 * Reports clicks on personal-center buttons as the "MyPageButtonClick" event through TrackManager.
 * Each event carries the button name, the login state read from App at that moment, and a clock-in
 * flag kept in this singleton. The flag must be set through setClockedIn before clicks are
 * tracked, otherwise events report false. The NAME_ constants hold Chinese button labels that can
 * be used as button names.
 */
package com.pelraren.zhushou.mine.track

import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.track.TrackManager

/**
 * @description 个人中心模块自定义埋点管理
 * 对应模块：【个人中心】
 */
object TrackManagerMine {

    /**
     * 是否签到
     */
    private var hasClockedIn = false
    /**
     * 设置是否签到
     */
    fun setClockedIn(clockedIn: Boolean) {
        // Stored for the life of the process and shared by every later event until it is set
        // again.
        hasClockedIn = clockedIn
    }



    /**
     * 点击按钮埋点 - "MyPageButtonClick"
     * 布尔值：has_signed_in：是否已登录
     * 文本：button_name：按钮名称
     * 布尔值：has_clocked_in：是否签到
     * 点击某些按钮时触发
     * @param buttonName String - 按钮名字
     */
    fun trackMyPageButtonClick(buttonName: String) {
        // Read on every call rather than cached, so a login or logout shows up in the next event.
        val loggedIn = App.getGlobalInstance().isLogin
        TrackManager.track("MyPageButtonClick", mapOf(
            "has_signed_in" to loggedIn,
            "button_name" to buttonName,
            "has_clocked_in" to hasClockedIn
        ))
    }



    /** 签到 */
    const val NAME_CLOCKED_IN = "签到"
    /** 服务顾问 */
    const val NAME_SERVICE_ADVISOR = "服务顾问"
    /** 我的收藏 */
    const val NAME_COLLECTION = "我的收藏"
    /** 扫一扫 */
    const val NAME_SCAN = "扫一扫"
    /** 我的社区 */
    const val NAME_COMMUNITY = "我的社区"
    /** 优惠券 */
    const val NAME_COUPON = "优惠券"
    /** 极友值 */
    const val NAME_GM_VALUE = "极友值"
    /** 我的产品 */
    const val NAME_PRODUCT = "我的产品"
    /** 订单 */
    const val NAME_ORDER = "订单"


    /** 消息 */
    const val NAME_MESSAGE = "消息"
    /** 个人头像*/
    const val NAME_AVATAR = "个人头像"
    /** 个人主页*/
    const val NAME_MAIN_PAGE = "个人主页"
    /** 收货地址*/
    const val NAME_SHIPPING_ADDRESS = "收货地址"
    /** 意见反馈*/
    const val NAME_OPINION_FEEDBACK = "意见反馈"
    /** 任务中心*/
    const val NAME_TASK_CENTER = "任务中心"
    /** 设置*/
    const val NAME_SETTING = "设置"
    /** 以旧换新*/
    const val NAME_OLD_FOR_NEW = "以旧换新"


    /** 推荐购机*/
    const val NAME_RECOMMENDED_MACHINE_PURCHASE = "推荐购机"
    /** 安装 */
    const val NAME_INSTALL = "安装"
    /** 售后 */
    const val NAME_AFTER_SALES = "售后"
    /** 线下门店 */
    const val NAME_OFFLINE_STORES = "线下门店"


}
