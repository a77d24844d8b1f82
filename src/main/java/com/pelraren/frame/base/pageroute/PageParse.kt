package com.pelraren.frame.base.pageroute

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.utils.KLog
import com.pelraren.zhushou.res.R

class PageParse : IRouteParse<PageRouteEntity> {
    companion object {
        /**
         * This prefix claims entities in isMyBusiness and is also the argument to every
         * getProtocolType and getProtocolUrlParams call, so changing it changes both which
         * protocols this parser owns and how they are split.
         */
        const val scheme = "page://"
    }

    private fun getMallHost(): String {
        return H5Url.h5MallBaseUrl
    }

    override fun isMyBusiness(jumpEntity: PageRouteEntity): Boolean {
        return jumpEntity.protocol.startsWith(scheme)// page://   只要是page://的都是page协议了
    }

    override fun parse(
        jumpEntity: PageRouteEntity,
        frgment: Fragment
    ): Boolean {
        // outWeb 作为一个特殊的用于跳转外部链接
        if(jumpEntity.getProtocolType(scheme).equals("outWeb",true)){//外部h5跳转
            // outWeb is compared ignoring case, unlike every later type check, so "OutWeb" also
            // lands here. jumpType 1 and the extracted outside URL are left for the caller, and no
            // pagePath is set.
            jumpEntity.jumpType = 1
            jumpEntity.webUrl = jumpEntity.getOutWebUrl(scheme)
            return false
        }

        // Each tab-home branch selects a main tab index (0 community, 1 movie, 2 device or
        // remote). It then pops the host activity's whole fragment back stack, using a null name
        // with POP_BACK_STACK_INCLUSIVE, so the user lands on the tab root. The safe calls skip
        // the pop when the fragment has no activity.
        when (jumpEntity.getProtocolType(scheme)) {
            "communityHome" -> {
                // alreadyNavigateSucess tells the caller that navigation is done here and no page
                // needs to be opened.
                jumpEntity.alreadyNavigateSucess = true
                //社区主页
                App.globalInstance.updateMainTabIndex(0)
                frgment.activity?.supportFragmentManager?.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                return false
            }

            "movieHome" -> {
                // 点播主页
                jumpEntity.alreadyNavigateSucess = true
                App.globalInstance.updateMainTabIndex(1)
                frgment.activity?.supportFragmentManager?.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                return false
            }

            "deviceHome" ,
            "remotePage"-> {
                // 设备主页 远程
                App.globalInstance.updateMainTabIndex(2)
                jumpEntity.alreadyNavigateSucess = true
                frgment.activity?.supportFragmentManager?.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                return false
            }
        }

        // offlineStore needs only a native page path and reads no parameters.
        if (jumpEntity.getProtocolType(scheme)=="offlineStore") {
            // 线下体验店
            jumpEntity.pagePath = "/MINE/MineOfflineStoreFragment"
            return false
        }

        // The protocol's URL part from getProtocolUrl is appended unchanged after "detail?", and
        // from_team=true is added with "&", so the H5 page receives the original query.
        // needToolBar false hides the native bar.
        if (jumpEntity.getProtocolType(scheme) == "goodsDetail") {
            // 商品详情
            jumpEntity.webUrl =
                getMallHost() + "/pagesGoods/goods/detail?" + jumpEntity.getProtocolUrl(scheme) + "&from_team=true"
            jumpEntity.needToolBar = false
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme) == "topicHome") {
            //  专题主页
            jumpEntity.webUrl = H5Url.TOPIC_DETAIL + jumpEntity.getProtocolUrlParams("id",scheme)
            // The raw id value is appended directly to TOPIC_DETAIL with no separator added.
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "userViolations") {
            // batchNo is passed through as a string in the data map.
            jumpEntity.pagePath = "/MESSAGES/ViolationDetailFragment"
            jumpEntity.data["batchNo"] = jumpEntity.getProtocolUrlParams("batchNo",scheme)
            return false
        } else if (jumpEntity.getProtocolType(scheme) == "movieHot") {
            // 热门+我的精选   将云配置中拼装ID参数的
            val mWebConfig = App.globalInstance.webConfig
            val connect = if (mWebConfig?.movie?.feature?.url?.contains("?") == true)
                "&" else "?"

            jumpEntity.webUrl =
                mWebConfig?.movie?.feature?.url + connect + "id=" + jumpEntity.getProtocolUrlParams("specialTopicId",scheme)
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "movie4k") {
            // pageId
            runCatching {
                // toInt throws on an empty or non-numeric pageId. runCatching then prints the
                // trace and skips both assignments, so pagePath keeps its previous value and no
                // pageId entry is added.
                val pageId = jumpEntity.getProtocolUrlParams("pageId",scheme).toInt()
                jumpEntity.data["pageId"] = pageId
                jumpEntity.pagePath = "/MOVIES/MoviesGmaxFragment"
            }.onFailure {
                it.printStackTrace()
            }
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "movieDetail4k") {
            // gmId
            runCatching {
                // gmId follows the same pattern: "12" stores Int 12 and sets the detail page,
                // while "abc" leaves pagePath and data untouched.
                val gmId = jumpEntity.getProtocolUrlParams("gmId",scheme).toInt()
                jumpEntity.data["gmId"] = gmId
                jumpEntity.pagePath = "/MOVIES/MoviesGmaxDetailFragment"
            }.onFailure {
                it.printStackTrace()
            }
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "myCache") {
            runCatching {
                // The local cache page reads no parameters.
                jumpEntity.pagePath = "/MOVIES/GmaxLocalFragment"
            }.onFailure {
                it.printStackTrace()
            }
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "movie4kConcentration") {
            runCatching {
                jumpEntity.pagePath = "/MOVIES/GmaxSelectedFragment"
            }.onFailure {
                it.printStackTrace()
            }
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "movie4kCloudLibrary") {
            // typeId    typeName
            runCatching {
                // typeId and typeName are parsed in separate runCatching blocks, so a non-numeric
                // typeId still lets typeName be stored. pagePath is set afterwards, regardless of
                // either failure.
                val typeId = jumpEntity.getProtocolUrlParams("typeId",scheme).toInt()
                jumpEntity.data["typeId"] = typeId
            }.onFailure {
                it.printStackTrace()
            }
            runCatching {
                val typeName = jumpEntity.getProtocolUrlParams("typeName",scheme)
                jumpEntity.data["typeName"] = typeName
            }.onFailure {
                it.printStackTrace()
            }
            jumpEntity.pagePath = "/MOVIES/GmaxCloudClassifyFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme) == "videoList") {
            // 视频列表页 , 进入web精选
            runCatching {
                // Because id is parsed as Int, only numeric ids reach SELECT_VIDEO. On failure,
                // neither webUrl nor pagePath is assigned.
                val id = jumpEntity.getProtocolUrlParams("id",scheme).toInt()
                jumpEntity.webUrl = H5Url.SELECT_VIDEO + id
                jumpEntity.pagePath = "/LAYOUT/WebFragment"
            }.onFailure {
                it.printStackTrace()
            }
            return false
        } else if (jumpEntity.getProtocolType(scheme) == "articleList") {
            // 图文列表页 1  直接列表
            val mWebConfig = App.globalInstance.webConfig
            val id = jumpEntity.getProtocolUrlParams("id",scheme)
            // articleList and selectArticleList share the selectFeature URL and the same "?" or
            // "&" choice, and both add hideNavbar=true.
            val connect = if (mWebConfig?.community?.selectFeature?.url?.contains("?") == true)
                "&" else "?"

            jumpEntity.webUrl = mWebConfig?.community?.selectFeature?.url + connect + "id=" + id + "&hideNavbar=true"
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme) == "selectArticleList") {
            // 图文列表页 2
            val mWebConfig = App.globalInstance.webConfig
            val id = jumpEntity.getProtocolUrlParams("id",scheme)
            val connect = if (mWebConfig?.community?.selectFeature?.url?.contains("?") == true)
                "&" else "?"

            // type=2 is the only difference from the articleList URL.
            jumpEntity.webUrl = mWebConfig?.community?.selectFeature?.url + connect + "id=" + id + "&type=2&hideNavbar=true"
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "articleDetail") {
            // 图文详情页面
            val id = jumpEntity.getProtocolUrlParams("id",scheme)
            jumpEntity.webUrl = H5Url.ARTICLE_DETAIL + id
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "honorscore") {
            // 荣誉积分页，云配置缺失时使用默认地址
            val mWebConfig = App.globalInstance.webConfig
            // The default URL already carries a query string, so appending "&triggerType=myHonor"
            // adds a parameter. A configured URL that already contains triggerType is left
            // unchanged.
            var webUrlNext =
                mWebConfig?.honor?.url ?: (H5Url.h5BaseUrl + "app-h5/honor/home?currentPageType=honorHome&hideNavbar=true")
            if (!webUrlNext.contains("triggerType")) {
                webUrlNext += "&triggerType=myHonor"
            }
            jumpEntity.webUrl = webUrlNext
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "mallHome") {
            // 商城主页
            if (frgment is IRoutePageWebNavigateProxy) {
                (frgment as IRoutePageWebNavigateProxy).popBackStackProxy()
            }
            // Tab 3 is selected whether or not the fragment implements IRoutePageWebNavigateProxy.
            // The proxy pop happens only when it does.
            App.globalInstance.updateMainTabIndex(3)
            jumpEntity.alreadyNavigateSucess = true
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "deviceHome") {
            // 设备主页
            if (frgment is IRoutePageWebNavigateProxy) {
                (frgment as IRoutePageWebNavigateProxy).backToFirstProxy()
            }
            App.globalInstance.updateMainTabIndex(2)
            jumpEntity.alreadyNavigateSucess = true
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "qimo") {
            // 跳转至 七陌
            val touchedfrom = jumpEntity.getProtocolUrlParams("touchedfrom",scheme)
            // 七陌注册用户
            jumpEntity.title = frgment.getString(R.string.common_service_advisor)
            jumpEntity.pagePath = "/MESSAGES/QmWebFragment"
            // A missing IM config gives an empty webUrl rather than null.
            jumpEntity.webUrl = AppConfigManager.mData.imConfig?.url ?: ""
            // Only the exact source "mall_goods_service" is forwarded as loginPage. Any other
            // touchedfrom, including an empty one, clears it.
            if ("mall_goods_service" == touchedfrom) {
                jumpEntity.loginPage = "mall_goods_service"
            } else {
                jumpEntity.loginPage = ""
            }
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "myProducts") {
            // 返回至设备页
            if (frgment is IRoutePageWebNavigateProxy) {
                (frgment as IRoutePageWebNavigateProxy).backToFirstProxy()
            }
            // myProducts returns to the first page through the proxy and selects tab 2.
            App.globalInstance.updateMainTabIndex(2)
            jumpEntity.alreadyNavigateSucess = true
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "recycle") {
            if (frgment is IRoutePageWebNavigateProxy) {
                (frgment as IRoutePageWebNavigateProxy).backToFirstProxy()
            }
            jumpEntity.alreadyNavigateSucess = true
            // recycle selects tab 4 after backToFirstProxy.
            App.globalInstance.updateMainTabIndex(4)
            return false
        } else if (jumpEntity.getProtocolType(scheme)=="movie/detail" || jumpEntity.getProtocolType(scheme)=="movieDetail"  ) {
            // 点播详情
            jumpEntity.pagePath = "/MOVIES/MoviesDetailFragment"
            // "movie/detail" and "movieDetail" open the same page. Here gmId is kept as a String,
            // unlike the Int stored for movieDetail4k.
            var gmId = jumpEntity.getProtocolUrlParams("gmId",scheme)

            // 兼容以前地址，没有 gmId 时使用 movieId
            if (gmId.isEmpty()) {
                gmId = jumpEntity.getProtocolUrlParams("movieId",scheme)
            }
            jumpEntity.data["gmId"] = gmId
            // fromH5 is always true on this path.
            jumpEntity.data["fromH5"] = true

            return false
        } else if (jumpEntity.getProtocolType(scheme)== "pointsNotice") {
            // 积分弹框通知页：configNo（任务配置编号）、checked（是否勾选）、prevPath（要跳转的页面路径）
            // 需要登录
            jumpEntity.needLogin = true

            // needLogin is set before the parameters are checked, so a request without configNo is
            // still marked as needing login.
            val configNo = jumpEntity.getProtocolUrlParams("configNo",scheme)
            val checked = jumpEntity.getProtocolUrlParams("checked",scheme)
            val prevPath = jumpEntity.getProtocolUrlParams("prevPath",scheme)

            // Without configNo, no pagePath is set. With it, checked becomes true only for the
            // exact text "true", so "TRUE" or "1" store false.
            if (configNo.length > 0) {
                jumpEntity.pagePath ="/SET/PointsFragment"
                jumpEntity.title = "签到提醒"
                jumpEntity.data["configNo"] = configNo
                jumpEntity.data["checked"] = checked == "true"
                jumpEntity.data["prevPath"] = prevPath
            }
            return false
        } else if (jumpEntity.getProtocolType(scheme)== "native") {
            // An unrecognised or empty path leaves this branch without returning and falls through
            // to the generic url handling at the end.
            val path =  jumpEntity.getProtocolUrlParams("path",scheme)
            if (path == "community/createDynamic") {
                // 发布动态
                jumpEntity.pagePath ="/COMMUNITY/PublishDynamicFragment"
                jumpEntity.fromBottom = true
                return false
            } else if (path == "community/createArticle") {
                // 发布文章
                jumpEntity.pagePath = "/COMMUNITY/WriteArticleFragment"
                jumpEntity.fromBottom = true
                return false
            }
        } else if (jumpEntity.getProtocolType(scheme)=="installDetail" ) {
            // 安装服务 预售详情
            val serviceNo = jumpEntity.getUrlParams("serviceNo", jumpEntity.protocol)
            // serviceNo is read with getUrlParams from the whole protocol string rather than
            // through the scheme-aware helper.
            var mallGoodsDetailUrl = getMallHost() + "/pagesGoods/goods/detail"
            jumpEntity.needToolBar = false

            var h5MallPathUrl = ""
            val mWebConfig = App.globalInstance.webConfig
            mWebConfig?.let {
                // The also block assigns the configured goods URL (or "" when absent) to
                // h5MallPathUrl before the emptiness test, so only a non-empty config replaces the
                // default detail path.
                if (!TextUtils.isEmpty(mWebConfig.mall?.goods?.url.also { h5MallPathUrl = it ?: "" })) {
                    if (h5MallPathUrl.startsWith("page://mallWebview?")) {
                        val map = jumpEntity.getUrlParamsMap(h5MallPathUrl)
                        h5MallPathUrl = map["url"] as String? ?: mallGoodsDetailUrl
                    }
                    mallGoodsDetailUrl = h5MallPathUrl
                }
            }

            // The chosen base always gets "?id=" appended; for example, serviceNo S1 gives
            // "<base>?id=S1&from_team=true".
            jumpEntity.webUrl = "$mallGoodsDetailUrl?id=$serviceNo&from_team=true"
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme)=="installAppraise" ) {
            // 安装  评价
            val serviceNo = jumpEntity.getUrlParams("serviceNo", jumpEntity.protocol)
            // serviceNo goes into the path here, not the query.
            val addAppraiseUrl = getMallHost() + "/pagesGoods/appraise/add/" + serviceNo
            jumpEntity.webUrl = addAppraiseUrl
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme)=="userDetail") {
            // 个人中心
            // uid
            val uid =  jumpEntity.getProtocolUrlParams("uid",scheme)
            // substringAfter(" ") drops everything up to and including the first space, so "@ 42"
            // becomes "42". A uid without a space is used whole, because Kotlin returns the full
            // string when the delimiter is missing.
            jumpEntity.webUrl = H5Url.USER_CENTER + uid.substringAfter(" ") //这边艾特需要处理一下，需要去掉第一个空格
            val openId =  jumpEntity.getProtocolUrlParams("openId",scheme)
            // openId is appended only when non-empty, and always with "&".
            if (openId.length>0) {
                jumpEntity.webUrl = jumpEntity.webUrl + "&openId=$openId"
            }
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            return false
        } else if (jumpEntity.getProtocolType(scheme)=="communityDynamic") {
            // 发布动态
            jumpEntity.pagePath = "/COMMUNITY/PublishDynamicFragment"
            // These two types open the same editors as the native paths community/createDynamic
            // and createArticle, with fromBottom set.
            jumpEntity.fromBottom = true
            return false
        } else if (jumpEntity.getProtocolType(scheme)=="communityArticle") {
            // 文章
            jumpEntity.pagePath = "/COMMUNITY/WriteArticleFragment"
            jumpEntity.fromBottom = true
            return false
        } else if (jumpEntity.getProtocolType(scheme)=="strategyPage") {
            // 攻略页

            jumpEntity.webUrl = H5Url.GUIDE_LIST + App.globalInstance.mViewData.guidelineLiveData.value?.data?.getOrNull(0)?.topicId
            // The topic id comes from the first entry of the cached guideline data.
            jumpEntity.pagePath ="/LAYOUT/WebFragment"
            // The browse-strategy task upload fires as soon as the route is resolved, before any
            // page is shown.
            TaskSystemUpload.uploadBrowseStrategy()//浏览攻略任务
            return false
        } else if (jumpEntity.getProtocolType(scheme)=="systemMessage") {
            // 系统消息
            jumpEntity.pagePath = "/MESSAGES/SystemMsgFragment"
            // The title is taken from the string resource through ResourceUtil rather than from
            // the fragment.
            jumpEntity.title = ResourceUtil.getString(R.string.messages_letter_system_msg)
            jumpEntity.fromBottom = true
            return false
        } else if (jumpEntity.protocol.startsWith("/pages/product/BindProduct")) {
            // 机器绑定
            jumpEntity.pagePath = "/DEVICES/DevicesRegisterFragment"
            // This check matches on the raw protocol prefix rather than on the parsed type.
            jumpEntity.fromBottom = true
            return false
        }

        // Fallback: the url parameter is opened in WebFragment.
        jumpEntity.webUrl = jumpEntity.getProtocolUrlParams("url",scheme)
        jumpEntity.pagePath = "/LAYOUT/WebFragment"

        // An empty url is only logged. pagePath stays set to WebFragment and false is still
        // returned.
        if (jumpEntity.webUrl.isEmpty()){
        KLog.e("PelrarenPageRoute", "PageParse miss target  protocol:${jumpEntity.protocol}")
        }
        return false
    }
}
