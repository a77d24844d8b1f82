/*
 * Holds string event identifiers for entry points and two helpers that send login analytics events
 * through TrackManager. loginWindowPopup reports that the login popup was shown, with a scenario
 * and session id. login reports the uid and openid, along with the app-wide session id, and
 * PhoneLoginViewModel calls it after a successful SMS login. The two helpers here use none of the
 * constants.
 */
package com.pelraren.login.track

import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.track.TrackManager

object TrackLogin {
    const val MY_MESSAGE="my_message"//个人中心的消息入口
    const val MY_ORDER="my_order"//我的订单
    const val MY_AFTER_SALE="my_after_sale"//我的售后
    const val MY_PRODUCT="my_product"//我的商品
    const val MY_COMMUNITY="my_community"//我的社区
    const val MY_INSTALL="my_install"//“我预定的上门安装”入口
    const val MY_SERVICE="my_service"//客服
    const val MY_SIGN_IN="my_sign_in"//签到
    const val MY_COUPON="my_coupon"//优惠券入口
    const val MY_RECOMMEND_BUY_SECOND="my_recommend_buy_second"//为你推荐之二手入口
    const val MY_MOVIE_FAVOR="my_movie_favor"//点影片的收藏
    const val MY_ADDRESS="my_address"//地址管理的入口
    const val DEVICE_BLUETOOTH_NETWORKING="device_bluetooth_networking"//添加 智能投影 配网—蓝牙配网
    const val DEVICE_BIND_DEVICE="device_bind_device"//添加 智能投影 配网—扫码添加
    const val movie_detail_favor="movie_detail_favor"//点影片或电视的收藏
    const val MOVIE_HOME_FAVOR="movie_home_favor"//点影片或电视的收藏
    const val COMMUNITY_HOME_PUBLISH="community_home_publish"//点社区的发布
    const val COMMUNITY_HOME_SERVICE="community_home_service"//点社区首页的客服
    const val COMMUNITY_HOME_PUNCH="community_home_punch"//点社区首页的打卡
    const val COMMUNITY_HOME_FAVOR="community_home_favor"//点社区首页的收藏
    const val COMMUNITY_HOME_FOLLOW="community_home_follow"//点社区首页的关注
    const val COMMUNITY_TOPIC_PUBLISH="community_topic_publish"//社区发布 话题
    const val COMMUNITY_TOPIC_FOLLOW="community_topic_follow"//社区话题关注
    const val COMMUNITY_TOPIC_FAVOR="community_topic_favor"//社区话题收藏
    const val COMMUNITY_ARTICLE_FAVOR="community_article_favor"//社区文章收藏
    const val COMMUNITY_ARTICLE_FOLLOW="community_article_follow"//社区文章关注
    const val COMMUNITY_ARTICLE_COMMENT="community_article_comment"//社区文章评论
    const val COMMUNITY_COMMENT_FAVOR="community_comment_favor"//社区评论点赞
    const val MALL_GOODS_BUYVIRTUAL="mall_goods_buyvirtual"//兑换入口
    const val MALL_GOODS_EARNEST="mall_goods_earnest"//商城定金入口
    const val MALL_GOODS_FINALPAY="mall_goods_finalpay"//商城尾款入口
    const val MALL_GOODS_BUY="mall_goods_buy"
    const val MALL_GOODS_ADD_CART="mall_goods_add_cart"
    const val MALL_GOODS_SERVICE="mall_goods_service"
    const val MALL_GOODS_BOOKING="mall_goods_booking"
    const val OTHER="other"
    /**
     * 登录弹窗的曝光
     */
    fun loginWindowPopup(scenario: String = "", session_id: String = "") {
        val map = mapOf("scenario" to scenario, "session_id" to session_id)
        TrackManager.track("LoginWindowPopup", map)
    }

    // 用户登录
    fun login(uid: String, openid: String) {
        // The session id is read from the global view data when the call is made, so the event
        // carries whatever session the app holds at the moment login finishes.
        val map = mapOf("uid" to uid, "openid" to openid, "session_id" to App.globalInstance.mViewData.sessionId.value)
        TrackManager.track("Login", map)
    }
}
