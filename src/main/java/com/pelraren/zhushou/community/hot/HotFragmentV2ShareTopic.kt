/*
 * Loads a cover image for a community topic with Coil, then shares the topic's detail page to
 * WeChat with that image as the thumbnail. It returns without sharing if the image load fails or
 * if either the detail URL or the article id is null.
 */
package com.pelraren.zhushou.community.hot

import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.api.model.config.WebConfig
import com.pelraren.bean.WeiXinShareBean
import com.pelraren.frame.base.application.App
import com.pelraren.wechat.WechatManager

@Suppress("UNCHECKED_CAST")
internal suspend fun HotFragmentV2.shareTopic(
    communityTopic: CommunityTopicBean.CommunityTopic,
    webConfig: WebConfig,
    type: Int
) {
    val loader = ImageLoader(App.Companion.instance)
    // For article type 0 the first image's URL is used; any other type reads "url" from the "file"
    // map nested in cover. Both branches fall back to a fixed URL.
    val request = ImageRequest.Builder(App.Companion.instance)
        .data(
            if (communityTopic.articleDetailRes?.type == 0) {
                communityTopic.articleDetailRes?.images?.getOrNull(0)?.file?.url
                    ?: "https://files.example/super-app/3cc68e0dbb57ab2099cff6f0871e4005"
            } else {
                ((communityTopic.articleDetailRes?.cover as? Map<String, Any>)?.get("file") as? Map<String, Any>)?.get("url")
                    ?: "https://files.example/super-app/3cc68e0dbb57ab2099cff6f0871e4005"
            }
        )
        .allowHardware(false)
        .build()
    if (loader.execute(request) !is SuccessResult) return
    // The image is loaded a second time for the share thumbnail
    val bitmap = ((loader.execute(request) as SuccessResult).drawable as BitmapDrawable).bitmap
    val detailUrl = webConfig.community?.detail?.url
    val articleId = communityTopic.articleDetailRes?._id
    // The link is the detail URL with the article id appended directly, so "d/" and "42" give
    // "d/42".
    if (detailUrl == null || articleId == null) return

    // The description says 文章 for type 1 and 动态 for any other type.
    val bean = WeiXinShareBean(
        title = communityTopic.articleDetailRes?.title,
        desc = "分享${communityTopic.articleDetailRes?.user?.userName}的${if (communityTopic.articleDetailRes?.type == 1) "文章" else "动态"}",
        link = detailUrl + articleId,
        thumbBitmap = bitmap
    )
    if (type == 0) {
        WechatManager.shareWebPageToWeiXin(bean)
    } else {
        WechatManager.shareWebPageToWeiXinFriend(bean)
    }
}
