/*
 * Turns JSON strings sent from a web page into native actions: analytics tracking, WeChat web-page
 * and mini-program sharing, clipboard copy, opening a one-to-one IM chat, QR scanning, and
 * editing, deleting or hiding community posts. Most handlers parse their payload with org.json
 * inside runCatching, so malformed or incomplete input makes the call do nothing; showIMChat does
 * not catch its errors. The companion constants are the JSON keys and values read from the page
 * and the Fragment Result keys and bundle keys used to tell list screens about changes. Scan
 * results reach the page through a callback carrying the caller's handlerId, while article edits
 * reload the web view once the editor posts its result.
 */
package com.pelraren.web

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.tencent.imsdk.TIMConversationType
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.qcloud.tim.uikit.base.BaseApplication
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.pelraren.app.Constants
import com.pelraren.bean.WeiXinShareBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openFragmentWithCallback
import com.pelraren.frame.base.ext.fragment.showPermission
import com.pelraren.frame.base.fragment.BaseFragment
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.utils.CommunityDataUtils
import com.pelraren.im.ui.ChatActivity
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchMain
import com.pelraren.wechat.WechatManager
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable

class JsBridge {

    companion object {
        /**
         * Top-level keys of a statistics payload: EVENT holds the event name and DATA the event
         * object, which must both be present or the report is skipped.
         */
        const val EVENT = "event"
        const val DATA = "data"

        //分享三种类型的key
        const val TYPE = "type"
        const val SHARE_INFO = "shareInfo"
        const val TYPE_WX_FRIEND = "wxMessage" //微信好友
        const val TYPE_WX_PYQ = "wxTimeline" //微信朋友圈
        const val TYPE_WX_MINI_PROGRAM = "wxMiniProgram" //微信小程序

        //动态操作类型
        const val ARTICLE_TYPE = "article_type" //编辑、删除、隐藏动态
        const val ARTICLE_ID_KEY = "article_id" //动态id

        const val ARTICLE_TYPE_EDIT = "edit" //编辑
        const val ARTICLE_TYPE_DELETE = "delete" //删除
        const val ARTICLE_TYPE_HIDE = "shield" //隐藏

        //编辑文章
        const val EDIT_NEW_ARTICLE = "edit_new_article" //最新动态
        const val EDIT_ONLINE_ARTICLE = "edit_online_article" //线上活动
        const val EDIT_HOT_ARTICLE = "edit_hot_article" //热门动态
        /**
         * Keys of the Bundle sent with the EDIT_NEW_ARTICLE and EDIT_HOT_ARTICLE results: the
         * operation (delete or shield) and the affected post id.
         */
        const val EDIT_TYPE_KEY = "edit_type"
        const val EDIT_ARTICLE_POS_KEY = "article_pos"
        /**
         * Route-parameter key under which the raw post JSON is handed to the editor screen.
         */
        const val EDIT_ARTICLE_DATA = "articleData"
    }


    /**
     * 上报埋点事件 event 事件名  data 事件数据
     */
    fun statistics(jsonData: String) {
        // getString and getJSONObject throw when a key is missing; runCatching swallows that, so
        // an incomplete payload is simply not tracked.
        runCatching {
            if (jsonData.isNotEmpty()) {
                val json = JSONObject(jsonData)
                val event = json.getString(EVENT)
                val data = json.getJSONObject(DATA)

                if (event.isNotEmpty()) {
                    TrackManager.track(event, data)
                }
            }

        }
    }

    /**
     * 分享到微信
     */
    fun shareToWeChat(jsonData: String) {
        runCatching {
            if (jsonData.isNotEmpty()) {
                val json = JSONObject(jsonData)
                val type = json.getString(TYPE)
                val shareInfo = json.getJSONObject(SHARE_INFO)
                // A copy of shareInfo is read for the web-page fields, while the mini-program
                // branch below reads title, desc and imgUrl from the original shareInfo.
                val newShareObj = JSONObject(shareInfo.toString())
                val title = newShareObj.optString("title")
                val desc = newShareObj.optString("desc")
                val webUrl = newShareObj.optString("link")
                var thumbUrl = newShareObj.optString("imgUrl")
                thumbUrl = when {
                    // An empty or missing imgUrl falls back to a fixed default thumbnail so the
                    // share always has an image.
                    thumbUrl.isEmpty() -> {
                        "https://cdn.example/super-app/3cc68e0dbb57ab2099cff6f0871e4005"
                    }
                    else -> thumbUrl
                }
                val weiXinShareBean = WeiXinShareBean(
                    title,
                    desc,
                    webUrl,
                    GlideEngine.loadBitmap(thumbUrl, Int.MIN_VALUE)
                )
                //分享到各种微信 type
                when (type) {
                    TYPE_WX_FRIEND -> {
                        WechatManager.shareWebPageToWeiXin(weiXinShareBean)
                    }
                    TYPE_WX_PYQ -> {
                        WechatManager.shareWebPageToWeiXinFriend(weiXinShareBean)
                    }
                    TYPE_WX_MINI_PROGRAM -> {
                        // miniProgramInfo is required for this type; if it is absent getJSONObject
                        // throws and the whole share is silently dropped.
                        val miniProgramInfo = shareInfo.getJSONObject("miniProgramInfo")
                        val path = miniProgramInfo.optString("path")
                        val miniProgramUrl = miniProgramInfo.optString("webUrl")
                        val miniProgramId = miniProgramInfo.optString("id")
                        val miniProgramObj = WXMiniProgramObject()
                        miniProgramObj.webpageUrl = miniProgramUrl // 兼容低版本的网页链接
                        miniProgramObj.path = path // 小程序页面路径
                        //小程序原始id
                        miniProgramObj.userName = miniProgramId
                        val msg = WXMediaMessage(miniProgramObj)
                        val miniProgramTitle = shareInfo.optString("title")
                        val miniProgramDesc = shareInfo.optString("desc")
                        msg.title = miniProgramTitle //小程序title
                        msg.description = miniProgramDesc //小程序描述
                        //图片
                        val bitmapUrl = shareInfo.optString("imgUrl")
                        val resultBitmapUrl = when {
                            bitmapUrl.isEmpty() -> {
                                "https://cdn.example/super-app/3cc68e0dbb57ab2099cff6f0871e4005"
                            }
                            else -> bitmapUrl
                        }
                        val bitmap = GlideEngine.loadBitmap(resultBitmapUrl, Int.MIN_VALUE)
                        // WeChat message thumbnails are size-limited, so the bitmap is shrunk to
                        // roughly 32 KB with compressBitmap first.
                        msg.thumbData = compressBitmap(bitmap)
                        WechatManager.shareMiniProgram(msg)
                    }
                }
            }
        }
    }

    /**
     * 对图片进行压缩
     * 目标不超过32k
     */
    fun compressBitmap(bitmap: Bitmap): ByteArray {
        // Encodes at JPEG quality 100 and then re-encodes in steps of 10 while the bytes exceed
        // 32768 and quality is above 10. For example, a 50 KB image at 100 is retried at 90, 80
        // and so on; at most nine retries happen (90 down to 10), so a large image may still end
        // above 32 KB.
        val net_quality_flag = 100
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var baosb = baos.toByteArray()
        var loopCount = net_quality_flag
        val loopRate = 10
        val threadhold = 1024 * 32
        while (baosb.size > threadhold && loopCount > 10) {
            // reset clears the stream so each attempt's bytes replace the previous ones instead of
            // being appended.
            baos.reset()
            loopCount -= loopRate
            bitmap.compress(Bitmap.CompressFormat.JPEG, loopCount, baos)
            baosb = baos.toByteArray()
        }
        try {
            baos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return baosb
    }


    /**
     * 社区的动态的编辑、删除和隐藏操作
     */
    suspend fun dealArticle(jsonData: String, fragment: BaseWebFragment<*, *>) {
        runCatching {
            val dataJsonObject = JSONObject(jsonData)
            val articleType = dataJsonObject.getString(TYPE)
            // The data object is kept as a string because the edit branch passes it unchanged to
            // the editor screen.
            val dataObj = dataJsonObject.getJSONObject(DATA).toString()
            val articleJson = JSONObject(dataObj)
            // Missing "_id" yields an empty id, which is still sent in results and stored by the
            // hide branch.
            val articleId = articleJson.optString("_id")
            when (articleType) {
                ARTICLE_TYPE_EDIT -> {
                    val params = mutableMapOf<String, String>().apply {
                        put(EDIT_ARTICLE_DATA, dataObj)
                    }
                    //sections:[] 是动态 否则是文章
                    val sections = JSONObject(dataObj).optJSONArray("sections")
                    val path = if (sections != null && sections.length() == 0) {
                        "/COMMUNITY/PublishDynamicFragment"
                    } else {
                        "/COMMUNITY/WriteArticleFragment"
                    }
                    fragment.lifecycleScope.launchMain {
                        // The listener is registered before the editor opens, so the
                        // "edit_articles" result reloads the web page when the editor reports
                        // back.
                        fragment.setFragmentResultListener("edit_articles") { callbackKey, _ ->
                            if (callbackKey == "edit_articles") {
                                fragment.loadWeb()
                            }
                        }
                        fragment.openFragment(path, params, true, false)
                    }
                }
                ARTICLE_TYPE_DELETE -> {
                    // Only the latest and hot lists are told about the deletion;
                    // EDIT_ONLINE_ARTICLE gets no result here.
                    fragment.setFragmentResult(
                        EDIT_NEW_ARTICLE,
                        bundleOf(Pair(EDIT_TYPE_KEY, ARTICLE_TYPE_DELETE), Pair(ARTICLE_ID_KEY, articleId))
                    )
                    fragment.setFragmentResult(
                        EDIT_HOT_ARTICLE,
                        bundleOf(Pair(EDIT_TYPE_KEY, ARTICLE_TYPE_DELETE), Pair(ARTICLE_ID_KEY, articleId))
                    )
                    fragment.lifecycleScope.launchMain {
                        //回到动态列表
                        fragment.setFragmentResult("delete_articles", Bundle())
                        fragment.popBackStack()
                    }
                }
                ARTICLE_TYPE_HIDE -> {
                    //在列表中把该动态隐藏掉并记录到本地
                    val context = fragment.context ?: return@runCatching
                    val hideIds = CommunityDataUtils.getString(context, CommunityDataUtils.HIDE_ARTICLE_KEY, "")
                    // Hidden ids are stored as one JSON array string; the id is appended without a
                    // duplicate check, so hiding the same post twice stores it twice.
                    val resultArr = if (hideIds.isEmpty()) JSONArray().put(articleId) else JSONArray(hideIds).put(articleId)
                    CommunityDataUtils.putString(context, CommunityDataUtils.HIDE_ARTICLE_KEY, resultArr.toString())
                    fragment.setFragmentResult(
                        EDIT_NEW_ARTICLE,
                        bundleOf(Pair(EDIT_TYPE_KEY, ARTICLE_TYPE_HIDE), Pair(ARTICLE_ID_KEY, articleId))
                    )
                    fragment.setFragmentResult(
                        EDIT_HOT_ARTICLE,
                        bundleOf(Pair(EDIT_TYPE_KEY, ARTICLE_TYPE_HIDE), Pair(ARTICLE_ID_KEY, articleId))
                    )
                    fragment.lifecycleScope.launchMain {
                        fragment.popBackStack()
                    }
                }
            }
        }
    }


    /**
     * 扫码
     *@param action 返回扫码结果
     */
    fun dealScan(
        handlerId: String,
        isNewJs: Boolean,
        fragment: BaseFragment,
        action: (result: com.alibaba.fastjson.JSONObject) -> Unit
    ) {
        runCatching {
            // A detached fragment (null context) ends the call without replying to the page.
            fragment.context?.apply {
                if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                    fragment.openFragmentWithCallback(
                        "/LAYOUT/ScanQrFragment"
                    ) {
                        // Only String results are answered; any other result from the scan screen
                        // leaves the page without a reply.
                        if (it is String) {
                            val scanResult = com.alibaba.fastjson.JSONObject()
                            scanResult["data"] = it
                            val reply = com.alibaba.fastjson.JSONObject()
                            reply["rel"] = handlerId
                            // Builds {"rel": handlerId, key: {"data": scanText}}, where key is
                            // "data" for new-style pages and "result" for old ones.
                            if (isNewJs) {
                                reply["data"] = scanResult
                            } else {
                                reply["result"] = scanResult
                            }
                            action(JsInfoManager.registerHandlerWithCallback(reply))
                        }
                    }
                } else {
                    //申请权限
                    val permissions = arrayListOf(Manifest.permission.CAMERA)
                    fragment.showPermission(
                        false,
                        "扫描功能需要以下权限",
                        permissions
                    ) {
                        // After the camera permission is granted the method runs again and now
                        // takes the scan path; a denial sends no reply.
                        if (it) dealScan(handlerId, isNewJs, fragment, action)
                    }
                }
            }
        }
    }

    /**
     * 复制到剪切板
     */
    fun copyToClipboard(text: String) {
        runCatching {
            val clipboard =
                App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "JsBridge" is only the clip's label; the copied content is the given text.
            val clip = ClipData.newPlainText("JsBridge", text)
            clipboard.setPrimaryClip(clip)
        }.exceptionOrNull()?.printStackTrace()

    }

    /**
     * 打开IM单聊
     */
    fun showIMChat(jsonData: String) {
        val chatInfo = ChatInfo()
        chatInfo.type = TIMConversationType.C2C
        // Not wrapped in runCatching, so invalid JSON throws JSONException back to the caller;
        // missing fields become empty strings.
        val jsonObject = JSONObject(jsonData)
        val id = jsonObject.optString("conversationId")
        val name = jsonObject.optString("name")
        chatInfo.id = id
        chatInfo.chatName = name
        //打开
        val intent = Intent(BaseApplication.getInstance(), ChatActivity::class.java)
        intent.putExtra(Constants.IM_CHAT_INFO, chatInfo as Serializable)
        // The activity is started from the application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        BaseApplication.getInstance().startActivity(intent)
    }
}
