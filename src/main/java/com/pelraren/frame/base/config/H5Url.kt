/*
 * Picks host roots for the H5, mall, CRM, after-sale and www sites from ApiConfig.evt, then builds
 * fixed community and movie page URLs from the H5 root. All values are computed once, in the init
 * block, the first time the object is accessed, so a later change to ApiConfig.evt is not
 * reflected. The base pickers must run before the page URLs are built, because reading an unset
 * lateinit property throws. Page URLs ending in "id=" are prefixes that callers complete by
 * appending an id.
 */
package com.pelraren.frame.base.config

import com.pelraren.api.ApiConfig

object H5Url {

    /**
     * Ends with a slash, so page paths are appended without one; the mall, CRM, after-sale and www
     * roots have no trailing slash.
     */
    lateinit var h5BaseUrl: String
        private set

    lateinit var h5MallBaseUrl: String
        private set

    lateinit var h5CRMBaseUrl: String
        private set

    lateinit var h5AfterSaleBaseUrl: String
        private set

    lateinit var h5WWWBaseUrl: String
        private set

    /**
     * Unlike the base roots, these page URLs have public setters, so other code can replace them
     * after the init block runs.
     */
    lateinit var TOPIC_LIST: String
    lateinit var TOPIC_DETAIL: String
    lateinit var ARTICLE_DETAIL: String
    lateinit var DYNAMIC_DETAIL: String
    lateinit var COMMENT_DETAIL: String
    lateinit var FOLLOW_FANS: String

    /**
     * Adds openId only when it is neither null nor empty; for uid "7" and no openId the result
     * ends in "userCenterDetail&id=7".
     */
    fun getUserCenter(uid: String, openId: String? = null): String {
        return if (!openId.isNullOrEmpty()) {
            "${h5BaseUrl}app-h5/community/userCenter?currentPageType=userCenterDetail&id=${uid}&openId=${openId}"
        } else {
            "${h5BaseUrl}app-h5/community/userCenter?currentPageType=userCenterDetail&id=${uid}"
        }
    }

    lateinit var USER_CENTER: String
    lateinit var SELECT_FEATURE: String
    lateinit var SELECT_VIDEO: String

    lateinit var GUIDE_LIST: String

    lateinit var MOVIE_FEATURE: String
    lateinit var MOVIE_DETAIL: String


    /**
     * The base roots come first because every page URL below reads h5BaseUrl.
     */
    init {
        initBaseUrl()
        initMallBaseUrl()
        initCRMBaseUrl()
        initAfterSaleBaseUrl()
        initWWWBaseUrl()

        TOPIC_LIST = "${h5BaseUrl}app-h5/community/topic/list?currentPageType=topicList"
        TOPIC_DETAIL = "${h5BaseUrl}app-h5/community/topic/detail?currentPageType=topicDetail&id="
        ARTICLE_DETAIL =
            "${h5BaseUrl}app-h5/community/article/detail?currentPageType=articleDetail&id="
        DYNAMIC_DETAIL =
            "${h5BaseUrl}app-h5/community/article/detail?currentPageType=dynamicDetail&id="
        COMMENT_DETAIL =
            "${h5BaseUrl}app-h5/community/article/commentDetail?parentCommentId=445&currentPageType=commentDetail"
        USER_CENTER = "${h5BaseUrl}app-h5/community/userCenter?currentPageType=userCenterDetail&id="
        SELECT_FEATURE =
            "${h5BaseUrl}app-h5/community/selectFeature?pageSize=5&currentPage=1&type=1&currentPageType=selectFeature&id="
        SELECT_VIDEO =
            "${h5BaseUrl}app-h5/community/selectVideo?pageSize=5&currentPage=1&type=1&currentPageType=selectVideo&id="
        GUIDE_LIST = h5BaseUrl + "app-h5/community/guide/list?currentPageType=guideList&id="

        MOVIE_FEATURE = "${h5BaseUrl}app-h5/movie/feature?id=10103&currentPageType=movieFeature"
        MOVIE_DETAIL =
            "${h5BaseUrl}app-h5/movie/detail?id=9ef9b3fc176f9ba84c71e7d343c71f98&currentPageType=movieDetail"

        FOLLOW_FANS = "${h5BaseUrl}app-h5/community/userCenter/followFans"
    }

    private fun initBaseUrl() {
        // An unrecognised environment falls back to the production host.
        h5BaseUrl = when (ApiConfig.evt) {
            ApiConfig.EVT_DEV -> "http://h5.dev.vendor.example/"
            ApiConfig.EVT_QA -> "http://h5.qa.vendor.example/"
            ApiConfig.EVT_PRE -> "http://h5.pre.vendor.example/"
            ApiConfig.EVT_PROD -> "https://h5.vendor.example/"
            else -> "https://h5.vendor.example/"
        }
    }

   private  fun initMallBaseUrl(){
        // Here an unrecognised environment falls back to the QA host, as it also does for CRM and
        // after-sale, not to production.
        h5MallBaseUrl = when (ApiConfig.evt) {
            ApiConfig.EVT_DEV -> "https://mobile-mall.dev.vendor.example"
            ApiConfig.EVT_QA -> "https://mobile-mall.qa.vendor.example"
            ApiConfig.EVT_PRE -> "https://mobile-mall.pre.vendor.example"
            ApiConfig.EVT_PROD -> "https://m.vendor.example"
            else -> "https://mobile-mall.qa.vendor.example"
        }
    }

    private fun initCRMBaseUrl(){
        h5CRMBaseUrl = when (ApiConfig.evt) {
            ApiConfig.EVT_DEV -> "http://crm-c.dev.vendor.example"
            ApiConfig.EVT_QA -> "http://crm-c.qa.vendor.example"
            ApiConfig.EVT_PRE -> "http://crm-c.pre.vendor.example"
            ApiConfig.EVT_PROD -> "https://crm-c.vendor.example"
            else -> "http://crm-c.qa.vendor.example"
        }
    }

    private fun initAfterSaleBaseUrl() {
        h5AfterSaleBaseUrl = when (ApiConfig.evt) {
            ApiConfig.EVT_DEV -> "https://after-sale-c.dev.vendor.example"
            ApiConfig.EVT_QA -> "https://after-sale-c.qa.vendor.example"
            ApiConfig.EVT_PRE -> "https://after-sale-c.pre.vendor.example"
            ApiConfig.EVT_PROD -> "https://after-sale-c.vendor.example"
            else -> "https://after-sale-c.qa.vendor.example"
        }
    }

    private fun initWWWBaseUrl() {
        val domain = "www.vendor.example"
        h5WWWBaseUrl = if (ApiConfig.evt==ApiConfig.EVT_PROD) {
            "https://" + domain
        } else {
            "http://www.t2." + domain.split("www.").last()
        }
    }
}
