/*
 * Collects the movie module's analytics calls into one singleton. Each track method copies its
 * arguments into a fresh String-to-Any map under fixed snake_case keys and passes that map, with a
 * fixed event name, to TrackManager.track. Optional arguments are added only when non-null. Two
 * events also read extra keys from shared mutable maps on this object, which must be filled before
 * the call. Nested values such as filter and the GMax device list are sent as JSON strings built
 * with Gson.
 */
package com.pelraren.zhushou.movies.track

import com.google.gson.Gson
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.track.TrackManager

/**
 * 影视大全大数据埋点方法整理
 */
object TrackManagerMovie {


    /**
     * A mutable property on an object, so one value is shared by every caller and lasts for the
     * life of the process. It is not passed automatically to trackAppVideoSearch; that method
     * takes keyword_order as its own parameter.
     */
    var trackAppVideoSearchKeywordOrder: Int? = null

    fun trackAppVideoSearch(keyword : String,query_keyword_type :String, has_search_result : Boolean,search_result_resource : String, search_result_page : Int,keyword_order : Int? =null ){
        // Five fields are always present. search_result_page and has_search_result stay Int and
        // Boolean here, so TrackManager receives the typed values rather than strings.
        val map = mutableMapOf<String, Any>(
            "keyword" to keyword,
            "query_keyword_type" to query_keyword_type,
            "has_search_result" to has_search_result,
            "search_result_resource" to search_result_resource,
            "search_result_page" to search_result_page,
        )
        // The map's value type is non-null Any, so a null keyword_order cannot be stored. The key
        // is left out instead, and the event then carries five fields rather than six.
        if (keyword_order != null){
            map["keyword_order"] = keyword_order
        }
        // The event name string is the only thing that tells this call apart from the other search
        // events in this object.
        TrackManager.track("AppVideoSearch",map)
    }

    //EnterFavoritesPage,点击【收藏】进入收藏页 track
    fun trackEnterFavoritesPage(from : String,watch_later_list_video_num : Int){
        // watch_later_list_video_num is stored as the caller's Int, so zero is sent as 0 rather
        // than being dropped.
        val map = mutableMapOf<String,Any>(
            "from" to from,
            "watch_later_list_video_num" to watch_later_list_video_num

        )
        TrackManager.track("EnterFavoritesPage",map)
    }
    //VideoDetailsPageView
    fun trackVideoDetailsPageView(resource_id : String, resource_name : String, resource_category : String, num_recommended_videos : Int) {
        val map = mutableMapOf<String, Any>(
            "resource_id" to resource_id,
            "resource_name" to resource_name,
            "resource_category" to resource_category,
            "num_recommended_videos" to num_recommended_videos
        )

        TrackManager.track("VideoDetailsPageView", map)
    }

    /**
     * Two parallel trios of id, name and category are sent. The based_on_ trio and the clicked_
     * trio are kept under separate prefixes, so both resources can appear in one event without key
     * clashes.
     */
    fun trackVideoRecommendClick(based_on_resource_id : String,based_on_resource_name : String,based_on_resource_category : String,
                              clicked_resource_id : String ,clicked_resource_name: String,clicked_resource_category : String,clicked_resource_order : Int) {
        val map = mutableMapOf<String, Any>(
            "based_on_resource_id" to based_on_resource_id,
            "based_on_resource_name" to based_on_resource_name,
            "based_on_resource_category" to based_on_resource_category,
            "clicked_resource_id" to clicked_resource_id,
            "clicked_resource_name" to clicked_resource_name,
            "clicked_resource_category" to clicked_resource_category,
            "clicked_resource_order" to clicked_resource_order
        )

        TrackManager.track("VideoRecommendClick", map)
    }

    /**
     * AppVideoSearchRecommendationRefresh
     */
    fun trackAppVideoSearchRecommendationRefresh(result : String) {
        val map = mutableMapOf<String, Any>(
            "result" to result
        )

        TrackManager.track("AppVideoSearchRecommendationRefresh", map)
    }

    /**
     *     AppVideoSearchHistoryClear
     */
    fun trackAppVideoSearchHistoryClear(action : String,num_keywords_cleared : Int) {
        val map = mutableMapOf<String, Any>(
            "action" to action,
            "num_keywords_cleared" to num_keywords_cleared
        )

        TrackManager.track("AppVideoSearchHistoryClear", map)
    }

    /**
     * AppVideoPlayButtonClick track
     */
    fun trackAppVideoPlayButtonClick(resource_id: String,resource_name : String,resource_category : String,section :String,result : String,click_interval : Long){
        // click_interval is a Long and is stored boxed in the Any map, so a large
        // millisecond-scale value keeps its full range.
        val map = mutableMapOf<String, Any>(
            "resource_id" to resource_id,
            "resource_name" to resource_name,
            "resource_category" to resource_category,
            "section" to section,
            "result" to result,
            "click_interval" to click_interval
        )

        TrackManager.track("AppVideoPlayButtonClick", map)
    }

    /**
     * AppVideoPlay track
     */
    fun trackAppVideoPlay(resource_id: String,resource_name : String,resource_category : String,section :String,source_selected :String,result : String){
        // This method has the same field set as trackAppVideoPlayButtonClick, except that
        // source_selected replaces click_interval.
        val map = mutableMapOf<String, Any>(
            "resource_id" to resource_id,
            "resource_name" to resource_name,
            "resource_category" to resource_category,
            "section" to section,
            "source_selected" to source_selected,
            "result" to result
        )

        TrackManager.track("AppVideoPlay", map)
    }
    var trackAppVideoBannerClickSection: String ="" // 全局字段,分为"top_banner"、"featured_video_list"、"video_list_page"

    /**
     * Acts as side-channel input for trackAppVideoBannerClick. It is read only through the keys
     * order, video_list_id, video_list_title and filter. Nothing in this object clears it, so a
     * key written for one click stays until a caller overwrites or removes it.
     */
    val trackAppVideoBannerClickMap: MutableMap<String,Any> =  mutableMapOf<String,Any>() //全局字段,分为 "top_banner 模块 ":{"order":int}  "featured_video_list"/"video_list_page"/"featured_video_list_home_page" 模块（优选视频列表模块）:{"video_list_id":xxx, "video_list_title":xxx, "order":int}

    /**
     * AppVideoBannerClick
     * section top_banner 模块:{"order":int}  featured_video_list/video_list_page 模块（优选视频列表模块）:{"video_list_id":xxx, "video_list_title":xxx, "order":int}
     */
    fun trackAppVideoBannerClick(resource_id: String, resource_name: String, resource_category: String, section: String) {
        val map = mutableMapOf<String, Any>(
            "resource_id" to resource_id,
            "resource_name" to resource_name,
            "resource_category" to resource_category,
            "section" to section
        )
        // The section argument decides which extra keys are copied from
        // trackAppVideoBannerClickMap. For example, if section is "top_banner" and the map holds
        // order=3 and video_list_id="a", the event gets only order=3. An unlisted section adds
        // nothing beyond the four base fields.
        when(section){
            "top_banner" ->{
                // A missing key adds nothing, so the event carries only the fields the caller
                // actually set.
                trackAppVideoBannerClickMap["order"]?.let {
                    map["order"] = it
                }
            }
            "featured_video_list" ->{
                trackAppVideoBannerClickMap["video_list_id"]?.let {
                    map["video_list_id"] = it
                }
                trackAppVideoBannerClickMap["video_list_title"]?.let {
                    map["video_list_title"] = it
                }
                trackAppVideoBannerClickMap["order"]?.let {
                    map["order"] = it
                }
            }
            "video_list_page" ->{
                trackAppVideoBannerClickMap["video_list_id"]?.let {
                    map["video_list_id"] = it
                }
                trackAppVideoBannerClickMap["video_list_title"]?.let {
                    map["video_list_title"] = it
                }
                trackAppVideoBannerClickMap["order"]?.let {
                    map["order"] = it
                }

            }
            "featured_video_list_home_page" -> { //影视首页，优选视频列表推荐，上下滑动
                trackAppVideoBannerClickMap["video_list_id"]?.let {
                    map["video_list_id"] = it
                }
                trackAppVideoBannerClickMap["video_list_title"]?.let {
                    map["video_list_title"] = it
                }
                trackAppVideoBannerClickMap["order"]?.let {
                    map["order"] = it
                }
                trackAppVideoBannerClickMap["filter"]?.let {
                    // filter is the one value converted with Gson into a JSON string. The other
                    // extras are copied as the objects already stored. A new Gson instance is
                    // created on each call.
                    map["filter"] = Gson().toJson(it)
                }


            }
            "select_video" ->{ //在分类筛选视频页面，点击左侧筛选（仅限第一项，即“全部”选项）
                // "select_video" copies only filter, even if order or video_list_id are present in
                // the shared map.
                trackAppVideoBannerClickMap["filter"]?.let {
                    map["filter"] = Gson().toJson(it)
                }


            }
        }

        // This call is reached for every section, including unrecognised ones.
        TrackManager.track("AppVideoBannerClick", map)
    }

    var trackAppAddOrRemoveFavoritesId = ""
    var trackAppAddOrRemoveFavoritesName = ""
    var trackAppAddOrRemoveFavoritesCategory = ""
    var trackAppAddOrRemoveFavoritesKeyWord = ""
    var trackAppAddOrRemoveFavoritesKeyWordType = ""
    /**
     * 添加或者删除收藏类型
     */
    fun trackAppAddOrRemoveFavorites(resource_id: String, resource_name: String, resource_category: String, action: String, from: String,video_list_info : String? = null,search_result_info : String? = null) {
        // The five base fields are required. The two info strings below are included only when
        // given.
        val map = mutableMapOf<String, Any>(
            "resource_id" to resource_id,
            "resource_name" to resource_name,
            "resource_category" to resource_category,
            "action" to action,
            "from" to from
        )

        // Inside let, the smart-cast parameter is used directly. An empty string is still sent;
        // only null is skipped.
        video_list_info?.let {
            map["video_list_info"] = video_list_info
        }

        search_result_info?.let {
            map["search_result_info"] = search_result_info
        }

        TrackManager.track("AppAddOrRemoveFavorites", map)
    }

    fun trackFavoritesPageOp(resource_id: String, resource_name: String, resource_category: String, action: String,result: String? = null) {
        val map = mutableMapOf<String, Any>(
            "resource_id" to resource_id,
            "resource_name" to resource_name,
            "resource_category" to resource_category,
            "action" to action
        )

        // result is omitted rather than sent as null, so the same event name can carry four or
        // five fields.
        result?.let {
            map["result"] = it
        }


        TrackManager.track("FavoritesPageOp", map)
    }


    /**
     * GmaxRemoteDownloadStart，用户点击【遥控下载】时 track
     */
    fun trackGmaxRemoteDownloadStart(device_pid : String,device_product_name : String,resource_id: String,resource_name : String,resource_category : String,resource_filesize : Long){
        // resource_filesize is a Long kept as a number, and device_pid and device_product_name are
        // sent as the caller passes them.
        val map = mutableMapOf<String, Any>(
            "device_pid" to device_pid,
            "device_product_name" to device_product_name,
            "resource_id" to resource_id,
            "resource_name" to resource_name,
            "resource_category" to resource_category,
            "resource_filesize" to resource_filesize
        )

        TrackManager.track("GmaxRemoteDownloadStart", map)
    }
    //GmaxPageView, 每次进入Gmax页面时 track
    fun trackGmaxPageView(page : String, resource_id : String? = null, resource_name: String? = null, resource_category : String? =null, resource_filesize : Long? = null) {
        // device_product_list keeps only bound devices whose pelrarenProductName is in the GMax name
        // list; a null productName or sn becomes an empty string so each entry always has both
        // keys. With no matching devices the field is sent as "[]".
        val bindDevices =  DeviceManager.userBindDevices
        // The name list is fetched once per call and then checked against each bound device in the
        // loop below.
        val gMaxGimiNames =  App.getGlobalInstance().getGMaxGimiNames()
        val device_product_list = mutableListOf<Map<String,String>>()
        bindDevices.forEach {
            if (gMaxGimiNames.contains(it.pelrarenProductName)){
                device_product_list.add(mapOf(
                    "model" to (it.productName ?:""),
                    "pid" to (it.sn ?:"")
                ))
            }
        }
        // The device list is stored as a JSON string, not as a nested list. When nothing matches,
        // the serialised value is "[]".
        val map = mutableMapOf<String, Any>(
            "page" to page,
            "device_product_list" to Gson().toJson(device_product_list)
        )
        // Each of the four resource fields is independent. A page view may carry any subset of
        // them, or none.
        resource_id?.let {
            map["resource_id"] = it
        }
        resource_name?.let {
            map["resource_name"] = it
        }
        resource_category?.let {
            map["resource_category"] = it
        }
        resource_filesize?.let {
            map["resource_filesize"] = it
        }


        TrackManager.track("GmaxPageView", map)
    }


    /**
     *    AppVideoSearchResultClick，当用户点击搜索结果中的视频时 track
     */
    fun trackAppVideoSearchResultClick(resource_id : String, resource_name : String, resource_category : String, result_type : String, order : Int){
        // order is sent as the caller's Int, with no check on its range.
        val map = mutableMapOf<String, Any>(
            "resource_id" to resource_id,
            "resource_name" to resource_name,
            "resource_category" to resource_category,
            "result_type" to result_type,
            "order" to order
        )

        TrackManager.track("AppVideoSearchResultClick", map)
    }





    /**
     * VideoListClick List视频列表的点击
     */
    val trackAppVideoListClickMap: MutableMap<String, Any> =  mutableMapOf<String,Any>()
    /**
     * Besides its two parameters, this method reads section, order and filter from
     * trackAppVideoListClickMap. Only filter is turned into JSON; section and order are copied as
     * stored. Stale keys are kept from earlier writes, because the map is not cleared here.
     */
    fun trackAppVideoListClick(video_list_id : String ,video_list_title : String ) {
        val map = mutableMapOf<String, Any>(
            "video_list_id" to video_list_id,
            "video_list_title" to video_list_title
        )

        trackAppVideoListClickMap["section"]?.let {
            map["section"] = it
        }

        trackAppVideoListClickMap["order"]?.let {
            map["order"] = it
        }
        trackAppVideoListClickMap["filter"]?.let {
            map["filter"] = Gson().toJson(it)
        }

        TrackManager.track("AppVideoListClick", map)

    }

    /**
     * VideoGlobalFilter, 点击全局筛选按钮后一次性track
     */
    var trackVideoGlobalFilterMethod: String = ""
    /**
     * Like the other properties here, this default-empty string is process-wide state.
     * trackVideoGlobalFilter receives its values as parameters instead of reading these.
     */
    var trackVideoGlobalFilterCategory: String = ""
    var trackVideoGlobalFilterCategoryValue : String = ""
    /**
     * The filter argument is a single String and is sent unchanged, with no Gson step, unlike the
     * map-based filter values.
     */
    fun trackVideoGlobalFilter(filter_method: String, filter: String) {
        val map = mutableMapOf<String, Any>(
            "filter_method" to filter_method,
            "filter" to filter
        )
        TrackManager.track("VideoGlobalFilter", map)
    }

    /**
     * VideoFilter, 在筛选页完成二级筛选的选择后track
     */
    fun trackVideoFilter(filter_method: String, form_result: String,classify_result : String) {
        // This method uses the same filter_method key as trackVideoGlobalFilter, so the two events
        // can be grouped by method. The form result and classify result are sent as separate
        // strings.
        val map = mutableMapOf<String, Any>(
            "filter_method" to filter_method,
            "form_result" to form_result,
            "classify_result" to classify_result
        )
        TrackManager.track("VideoFilter", map)
    }

    /**
     * 点击搜索按钮时track ，query_keyword_type	string
     */
    var trackAppVideoSearchQueryKeywordType =""

    /**
     *     AppVideoSearchBarFocus, 每当用户首次触摸搜索栏体track
     */
    fun trackAppVideoSearchBarFocus() {
        // This method passes null instead of an empty map, so TrackManager.track must accept a
        // null property map. The event is sent with no fields.
        TrackManager.track("AppVideoSearchBarFocus", null)
    }

    /**
     * 全局字段
     */
    var trackAppVideoPlayButtonClickSection =""
    /**
     * 全局字段
     */
    var trackAppVideoPlaySection = ""

    /**
     * Three parameters describe a remote app, and a fourth describes the device. channel is the
     * only optional one.
     */
    fun trackAppEvent(action: String, remote_app_name: String, package_name: String, device_product_name: String,channel: String ? = null) {
        val map = mutableMapOf<String, Any>(
            "action" to action,
            "remote_app_name" to remote_app_name,
            "package_name" to package_name,
            "device_product_name" to device_product_name,
        )
        // A null channel leaves the key out. This keeps the event valid for the non-null Any map.
        channel?.let {
            map["channel"] = it
        }

        // The event name "AppEvent" is generic, so the action value is what tells different uses
        // of this event apart.
        TrackManager.track("AppEvent", map)
    }
}
