/*
 * Turns community screen events into analytics calls and builds tracked links for H5 pages. Each
 * event method packs its arguments into a map under fixed snake_case keys, sometimes choosing a
 * smaller key set from the click or action value, and hands the event name and map to
 * TrackManager.track. Many methods also take loosely typed alternate arguments: the private
 * aliases helper keeps the non-null ones, and they are merged over the main map, so a given
 * alternate replaces the value under the same key. getH5TrackDataWithBaseUrl appends the same
 * kinds of fields to a URL query string and returns it without tracking anything. The object's
 * only state is two mutable tab properties.
 */
package com.pelraren.zhushou.community.track

import com.pelraren.frame.base.track.TrackManager
import java.net.URLEncoder

object TrackCommunity {
    /**
     * getH5TrackDataWithBaseUrl takes its query keys from this group: TAB, SELECTED_TAB, the
     * SECTION_, TOPIC_ and TAB_ keys, TOPIC and ARTICLE_ORDER, so renaming one of these changes
     * the links it builds.
     */
    const val TAB = "tab"
    const val SELECTED_TAB = "selectedTab"
    /**
     * Holds "from", the same text the URL builder writes literally for its from field, so changing
     * this constant does not change those links.
     */
    const val FROM_PAGE = "from"
    const val SECTION_ORDER = "section_order"
    const val SECTION_TITLE = "section_title"
    const val SECTION_ID = "section_id"
    const val TOPIC_ID = "topic_id"
    const val TOPIC_ORDER = "topic_order"
    const val TOPIC = "topic"
    const val ARTICLE_ORDER = "article_order"
    const val TAB_ID = "tab_id"
    const val TAB_ORDER = "tab_order"
    const val LOAD_MORE = "load_more"
    const val CLICK_PIC = "click_pic"
    const val AUTO = "auto"
    const val MANUAL = "manual"
    const val CONFIRM = "confirm"
    const val COMMENT = "comment"
    const val CANCEL = "cancel"
    const val SHARE_TO_PYQ = "share_to_pyq"
    const val SHARE_TO_WECHAT = "share_to_wechat"
    const val CHECK_PROFILE = "check_profile"
    const val ADD_FRIEND = "add_friend"
    const val VIEW_ARTICLE = "view_article"
    const val VIEW_MORE = "view_more"
    const val FOLLOW = "follow"
    const val UNFOLLOW = "unfollow"
    const val ENTER_MOMENT_EDIT = "enter_moment_edit"
    const val ENTER_ARTICLE_EDIT = "enter_article_edit"
    const val HASHTAG = "hashtag"
    const val LIKE = "like"
    const val UNLIKE = "unlike"
    const val MOMENT_PUBLISH = "moment_publish"
    const val ARTICLE_PUBLISH = "article_publish"
    const val ARTICLE = "article"
    const val RECOMMEND_TAB = "recommend_tab"
    const val LATEST_TAB = "latest_tab"
    const val COMMUNITY_SEARCH = "community_search"
    const val SEARCH_RESULT = "search_result"
    const val HOT_TOPICS = "hot_topics"
    const val RECOMMEND_TAB_ALL_TOPICS = "recommend_tab_all_topics"
    const val COMMUNITY_SEARCH_ALL_TOPICS = "community_search_all_topics"
    const val SEARCH_RESULT_PAGE = "search_result_page"
    const val HISTORY = "history"
    const val CLEAR_BUTTON_CLICK = "clear_button_click"
    const val BANNER = "banner"
    const val GUIDE_DETAIL_PAGE = "guide_detail_page"
    /**
     * Unlike the constants, these are mutable properties of a singleton, so an assignment anywhere
     * in the process changes what every later reader sees.
     */
    var LIGHT_TAB = ""
    var GUIDE_TAB = "guide_tab"
    const val MENU_BROUGHT_UP_FEED = "menu_brought_up_feed"

    fun hotTopicArea(
        click: String = "",
        topic_id: String = "",
        topic: String = "",
        top_tag: String = "",
        topic_order: Int = 0,
        view_of_current_topic: Int = 0,
        contents_of_current_topic: Int = 0,
        from_page: String = "",
        source_area: Any? = null,
        sectionOp: Any? = null,
        element: Any? = null,
        topicType: Any? = null,
        topicId: Any? = null,
        topicName: Any? = null,
        tag: Any? = null,
        resourceSeq: Any? = null,
        pageView: Any? = null,
        articleNum: Any? = null,
        pageName: Any? = null,
    ) {
        // Only the exact value "topic" in click selects the full key set; any other click,
        // including the empty default, sends just click and from_page. The choice ignores
        // sectionOp and topicType, so an alias can still add topic keys to the short map at the
        // merge below.
        val params = if (click == "topic") {
            mapOf(
                "click" to click,
                "topic_id" to topic_id,
                "topic" to topic,
                "top_tag" to top_tag,
                "topic_order" to topic_order,
                "view_of_current_topic" to view_of_current_topic,
                "contents_of_current_topic" to contents_of_current_topic,
                "from_page" to from_page
            )
        } else {
            mapOf(
                "click" to click,
                "from_page" to from_page
            )
        }
        // Map plus lets right-hand entries win, so each non-null alias replaces the value under
        // its key. Where two aliases share a key, the later pair wins inside aliases: pageName
        // over source_area for from_page, topicType over sectionOp for click, and tag over element
        // for top_tag. Example: click = "topic", topic = "", topicName = "Rain" sends topic =
        // "Rain".
        TrackManager.track("HotTopicArea", params + aliases("from_page" to source_area, "click" to sectionOp, "top_tag" to element, "click" to topicType, "topic_id" to topicId, "topic" to topicName, "top_tag" to tag, "topic_order" to resourceSeq, "view_of_current_topic" to pageView, "contents_of_current_topic" to articleNum, "from_page" to pageName))
    }

    fun appInBannerOp(
        from_page: String,
        banner_title: String = "",
        banner_order: Int = 0,
        jump_type: String = "",
        jump_url: String = ""
    ) {
        // Every key is always sent, and the optional ones carry their defaults, empty text or
        // order 0, when the caller leaves them out.
        val params = mapOf(
            "from_page" to from_page,
            "banner_title" to banner_title,
            "banner_order" to banner_order,
            "jump_type" to jump_type,
            "jump_url" to jump_url
        )
        TrackManager.track(
            "AppInBannerOp",
            params
        )
    }

    fun appInGuideSectionOp(
        click: String = "",
        from_page: String = "",
        section_id: String = "",
        section_title: String = "",
        section_order: Int = 0,
        topic_id: String = "",
        topic: String = "",
        topic_order: Int = 0,
        tab_id: String = "",
        tab: String = "",
        tab_order: Int = 0,
        sectionOp: Any? = null,
        sectionModule: Any? = null,
        topicId: Any? = null,
        topicName: Any? = null,
        contentType: Any? = null,
        contentId: Any? = null,
        contentTitle: Any? = null,
        index: Any? = null,
    ) {
        // A mutable map, so that each branch below can fill in only its own keys.
        val params = HashMap<String, Any>()
        // The branch comes from click, or from sectionOp's text when click is empty; a null
        // sectionOp then gives "" and the else branch. Example: click = "", sectionOp =
        // "view_more" takes the second branch, and params["click"] stays "" until the alias merge
        // puts sectionOp there.
        when (click.ifEmpty { sectionOp?.toString() ?: "" }) {
            "tab" -> {
                // The tab branch sends the tab fields but leaves out section_order.
                params["click"] = click
                params["from_page"] = from_page
                params["section_id"] = section_id
                params["section_title"] = section_title
                params["topic_id"] = topic_id
                params["topic"] = topic
                params["topic_order"] = topic_order
                params["tab_id"] = tab_id
                params["tab"] = tab
                params["tab_order"] = tab_order
            }
            "view_more" -> {
                // Only the two keys shared by all branches are sent for view_more.
                params["click"] = click
                params["from_page"] = from_page
            }
            else -> {
                // Every other click sends section_order and the topic fields but none of the tab
                // fields.
                params["click"] = click
                params["from_page"] = from_page
                params["section_id"] = section_id
                params["section_title"] = section_title
                params["section_order"] = section_order
                params["topic_id"] = topic_id
                params["topic"] = topic
                params["topic_order"] = topic_order
            }
        }
        // Alias keys are added whatever branch ran, so contentType or contentId can put tab keys
        // into a view_more event, and content_title can come only from contentTitle. Alias values
        // keep their own types rather than being turned into text.
        TrackManager.track("AppInGuideSectionOp", params + aliases("click" to sectionOp, "section_title" to sectionModule, "topic_id" to topicId, "topic" to topicName, "tab" to contentType, "tab_id" to contentId, "content_title" to contentTitle, "topic_order" to index))
    }

    fun appInVideoSectionOp(
        click: String = "",
        from_page: String = "",
        section_id: String = "",
        section_title: String = "",
        section_order: Int = 0,
        topic_id: String = "",
        topic_order: Int = 0,
        topic: String = "",
        AppPageId: Any? = null,
        SectionId: Any? = null,
        SectionTitle: Any? = null,
        SectionPosition: Any? = null,
        SectionPlate: Any? = null,
        ContentType: Any? = null,
        TopicName: Any? = null,
    ) {
        // All eight keys always go out. section_plate is present only when SectionPlate is given.
        val params = mapOf(
            "click" to click,
            "from_page" to from_page,
            "section_id" to section_id,
            "section_title" to section_title,
            "section_order" to section_order,
            "topic_id" to topic_id,
            "topic_order" to topic_order,
            "topic" to topic
        )
        // No two aliases here share a key. ContentType replaces click and AppPageId replaces
        // from_page when they are non-null.
        TrackManager.track("AppInVideoSectionOp", params + aliases("from_page" to AppPageId, "section_id" to SectionId, "section_title" to SectionTitle, "section_order" to SectionPosition, "section_plate" to SectionPlate, "click" to ContentType, "topic" to TopicName))
    }

    fun guidePageOp(
        click: String = "",
        banner_title: String = "",
        banner_order: String = "",
        topic_id: String = "",
        topic: String = "",
        topic_order: Int = 0,
        is_at_detail_page: Boolean = false,
        tab_id: String = "",
        tab: String = "",
        tab_order: Int = 0,
        article_id: String = "",
        article: String = "",
        curr_pageviews: String = "",
        article_order: Int = 0,
        from_page: String = ""
    ) {
        // Every field goes out on each call, defaults included; banner_order is text here, while
        // appInBannerOp sends it as an Int.
        val params = mapOf(
            "click" to click,
            "banner_title" to banner_title,
            "banner_order" to banner_order,
            "topic_id" to topic_id,
            "topic" to topic,
            "topic_order" to topic_order,
            "is_at_detail_page" to is_at_detail_page,
            "tab_id" to tab_id,
            "tab" to tab,
            "tab_order" to tab_order,
            "article_id" to article_id,
            "article" to article,
            "curr_pageviews" to curr_pageviews,
            "article_order" to article_order,
            "from_page" to from_page
        )
        TrackManager.track(
            "GuidePageOp",
            params
        )
    }

    fun appInFeedSectionOp(
        click: String = "",
        from_page: String = "",
        section_title: String? = null,
        section_order: String? = null,
        topic_id: String = "",
        topic: String = "",
        topic_order: Int = 0,
        section_id: String? = null,
        AppPageId: Any? = null,
        SectionTitle: Any? = null,
        SectionPosition: Any? = null,
        SectionId: Any? = null,
        TopicName: Any? = null,
        ContentType: Any? = null,
        sectionFrom: Any? = null,
        sectionOp: Any? = null,
        sectionModule: Any? = null,
        topicId: Any? = null,
        topicName: Any? = null,
        index: Any? = null,
    ) {
        // topic_order is sent as text, so 3 arrives as "3"; an index alias given as a number
        // replaces it without that conversion.
        val params = HashMap<String, Any>()
        params["click"] = click
        params["from_page"] = from_page
        params["topic_id"] = topic_id
        params["topic"] = topic
        params["topic_order"] = topic_order.toString()

        // The three section fields are nullable so that a caller can leave a key out entirely:
        // null skips the key, while an empty string still sends it.
        section_title?.let { params["section_title"] = it }
        section_id?.let { params["section_id"] = it }
        section_order?.let { params["section_order"] = it }

        // Four keys have two aliases each, and the later one wins when both are given: sectionFrom
        // over AppPageId for from_page, sectionModule over SectionTitle for section_title,
        // topicName over TopicName for topic, and sectionOp over ContentType for click. An alias
        // can also add a section key that was left out because its argument was null.
        TrackManager.track("AppInFeedSectionOp", params + aliases("from_page" to AppPageId, "section_title" to SectionTitle, "section_order" to SectionPosition, "section_id" to SectionId, "topic" to TopicName, "click" to ContentType, "from_page" to sectionFrom, "click" to sectionOp, "section_title" to sectionModule, "topic_id" to topicId, "topic" to topicName, "topic_order" to index))
    }

    fun appFeaturedTabPageView(
        sub_page_name: String = "",
        trigger_type: String = ""
    ) {
        // Both keys are always sent and are empty text when not given.
        val params = mapOf(
            "sub_page_name" to sub_page_name,
            "trigger_type" to trigger_type
        )
        TrackManager.track(
            "AppFeaturedTabPageView",
            params
        )
    }

    fun communitySearchResultClick(
        result_id: String = "",
        result_type: String = "",
        from: String = "",
        search_keyword: String? = "",
        order: Int = 0,
        position: Any? = null,
    ) {
        // The keyword defaults to empty text, which still sends search_keyword; only an explicit
        // null drops the key.
        val params = if (search_keyword != null) {
            mapOf(
                "result_id" to result_id,
                "result_type" to result_type,
                "from" to from,
                "search_keyword" to search_keyword,
                "order" to order
            )
        } else {
            mapOf(
                "result_id" to result_id,
                "result_type" to result_type,
                "from" to from,
                "order" to order
            )
        }
        // A non-null position replaces order as given, whatever its type.
        TrackManager.track("CommunitySearchResultClick", params + aliases("order" to position))
    }

    fun communitySearchBarFocus() {
        // This event carries no properties, so null is passed in place of a map.
        TrackManager.track(
            "CommunitySearchBarFocus",
            null
        )
    }

    fun communitySearch(
        keyword: String = "",
        query_keyword_type: String = "",
        search_result: String = "",
        search_result_page: Int = 0
    ) {
        // All four keys are sent on every call; search_result_page defaults to 0.
        val params = mapOf(
            "keyword" to keyword,
            "query_keyword_type" to query_keyword_type,
            "search_result" to search_result,
            "search_result_page" to search_result_page
        )
        TrackManager.track(
            "CommunitySearch",
            params
        )
    }

    fun communitySearchHistoryClear(
        action: String = "",
        num_keywords_cleared: Int = 0
    ) {
        // num_keywords_cleared defaults to 0, so a call that leaves it out reports nothing
        // cleared.
        val params = mapOf(
            "action" to action,
            "num_keywords_cleared" to num_keywords_cleared
        )
        TrackManager.track(
            "CommunitySearchHistoryClear",
            params
        )
    }

    fun appSocialActions(
        action: String = "",
        from_user_id: String = "",
        to_user_id: String = ""
    ) {
        // All three keys always go out, so an action with no target user still sends to_user_id as
        // empty text.
        val params = mapOf(
            "action" to action,
            "from_user_id" to from_user_id,
            "to_user_id" to to_user_id
        )
        TrackManager.track(
            "AppSocialActions",
            params
        )
    }

    fun appCommunityTopBannerClick(
        banner_name: String = "",
        min_ver: String = "",
        start_time: String = "",
        end_time: String = "",
        jump_type: String = "",
        jump_url: String = "",
        banner_resource_url: String = "",
        sequence: Int = 0,
        moduleName: Any? = null,
        appVersion: Any? = null,
        startTime: Any? = null,
        endTime: Any? = null,
        jumpType: Any? = null,
        jumpUrl: Any? = null,
        imgUrl: Any? = null,
        contentId: Any? = null,
    ) {
        // Each alias maps one-to-one onto a banner key; for example, contentId, if given, replaces
        // sequence.
        val params = mapOf(
            "banner_name" to banner_name,
            "min_ver" to min_ver,
            "start_time" to start_time,
            "end_time" to end_time,
            "jump_type" to jump_type,
            "jump_url" to jump_url,
            "banner_resource_url" to banner_resource_url,
            "sequence" to sequence
        )
        TrackManager.track("AppCommunityTopBannerClick", params + aliases("banner_name" to moduleName, "min_ver" to appVersion, "start_time" to startTime, "end_time" to endTime, "jump_type" to jumpType, "jump_url" to jumpUrl, "banner_resource_url" to imgUrl, "sequence" to contentId))
    }

    fun appInFeedPublish(
        action: String = "",
        has_topic: Boolean = false,
        topic: String = ""
    ) {
        // A mutable map, because which keys follow action depends on the action.
        val params = HashMap<String, Any>()
        params["action"] = action

        // The literals match MOMENT_PUBLISH and ARTICLE_PUBLISH, so callers can pass those
        // constants; any other action, such as LIKE, sends only action. Example: action =
        // "article_publish" with has_topic = false sends action and has_topic = false but no topic
        // key.
        if (action == "moment_publish" || action == "article_publish") {
            params["has_topic"] = has_topic
            if (has_topic) {
                params["topic"] = topic
            }
        }

        TrackManager.track(
            "AppInFeedPublish",
            params
        )
    }

    fun appInFeedOp(
        sub_page_name: String = "",
        article_id: String = "",
        action: String = "",
        objectType: Any? = null,
        objectId: Any? = null,
    ) {
        // objectType and objectId replace sub_page_name and article_id when given; action has no
        // alias.
        val params = mapOf(
            "sub_page_name" to sub_page_name,
            "article_id" to article_id,
            "action" to action
        )
        TrackManager.track("AppInFeedOp", params + aliases("sub_page_name" to objectType, "article_id" to objectId))
    }

    fun AppInArticleOp(
        article_id: String = "",
        action: String = "",
        from: String = "",
        tab_order: String = "",
        tab: String = "",
        tab_id: String = "",
        topic_order: String = "",
        topic: String = "",
        topic_id: String = "",
        section_order: String = "",
        section_title: String = "",
        section_id: String = "",
        curr_pageviews: String = "",
        article_order: String = "",
        topic_name: String = "",
        has_topic: String = "false",
        video_name: String = "",
        article_name: String = ""
    ) {
        // Every value is text, including has_topic, whose default is the string "false" rather
        // than a Boolean as in appInFeedPublish. All eighteen keys are always sent.
        val params = mapOf(
            "article_id" to article_id,
            "action" to action,
            "from" to from,
            "tab_order" to tab_order,
            "tab" to tab,
            "tab_id" to tab_id,
            "topic_order" to topic_order,
            "topic" to topic,
            "topic_id" to topic_id,
            "section_order" to section_order,
            "section_title" to section_title,
            "section_id" to section_id,
            "curr_pageviews" to curr_pageviews,
            "article_order" to article_order,
            "topic_name" to topic_name,
            "has_topic" to has_topic,
            "video_name" to video_name,
            "article_name" to article_name
        )
        TrackManager.track("AppInArticleOp", params)
    }

    /**
     * 给h5添加参数
     */
    fun  getH5TrackDataWithBaseUrl(
                                   from_page: String? = null,
                                   section_order: String? = null,
                                   section_title: String? = null,
                                   section_id: String? = null,
                                   topic_id: String? = null,
                                   topic_order: String? = null,
                                   topic: String? = null,
                                   article_order: String ? = null,
                                   tab: String? = null,
                                   tab_id: String? = null,
                                   tab_order: String? = null,
                                   selectedTab: String? = null,
                                   baseUrl: String = "",
                                   url: Any? = null,
                                   showClick: Any? = null,
                                   JUST_OP: Any? = null,
                                   sourceId: Any? = null,
                                   CARRIER_POSITION: Any? = null,
                                   topicId: Any? = null,
                                   titleType: Any? = null,
                                   title: Any? = null,
                                   categoryName: Any? = null,
                                   categoryId: Any? = null,
                                   index: Any? = null,
                                   tags: Any? = null,
                                   ):String {

        // Shadows the parameter so the result can be built up by appending. The caller's string is
        // not changed, and the built URL is returned.
        // Callers name the page and its fields in other words too (url, showClick, JUST_OP for the
        // page; sourceId, CARRIER_POSITION, index for the order...): they stand for the same keys.
        var baseUrl = baseUrl.ifEmpty { (url ?: showClick ?: JUST_OP)?.toString() ?: "" }
        // Unlike the event methods, here the named argument wins, and its alias is read only when
        // the argument is null; the alias is then turned into text with toString.
        val from_page = from_page ?: titleType?.toString()
        val section_title = section_title ?: title?.toString()
        val topic_id = topic_id ?: topicId?.toString()
        val topic = topic ?: tags?.toString()
        // When article_order is null, the first non-null of sourceId, CARRIER_POSITION and index
        // is used.
        val article_order = article_order ?: (sourceId ?: CARRIER_POSITION ?: index)?.toString()
        val tab = tab ?: categoryName?.toString()
        val tab_id = tab_id ?: categoryId?.toString()
        // Every field below begins with "&", so a bare base gets "?" and then "&". For example,
        // "page" with from_page "home" gives "page?&from=home", while "page?a=1" gives
        // "page?a=1&from=home". With every field null, the result is the base plus a possible "?".
        if (!baseUrl.contains("?")) {
            baseUrl += "?"
        }
        if (from_page != null) {
            // Text values are URL-encoded, so "&", "=", "#" or spaces stay inside the value. Only
            // non-null arguments are added, and an
            // empty string still adds "&from=".
            baseUrl += "&from=${encodeValue(from_page)}"
        }
        if (section_order != null) {
            // Order and id fields are appended as given, without encoding, so any reserved
            // character in them reaches the URL unescaped.
            baseUrl += "&${SECTION_ORDER}=${section_order}"
        }
        if (section_title != null) {
            baseUrl += "&${SECTION_TITLE}=${encodeValue(section_title)}"
        }
        if (section_id != null) {
            baseUrl += "&${SECTION_ID}=${section_id}"
        }
        if (topic_id != null) {
            baseUrl += "&${TOPIC_ID}=${topic_id}"
        }
        if (topic_order != null) {
            baseUrl += "&${TOPIC_ORDER}=${topic_order}"
        }
        if (topic != null) {
            baseUrl += "&${TOPIC}=${encodeValue(topic)}"
        }
        if (article_order != null) {
            baseUrl += "&${ARTICLE_ORDER}=${article_order}"
        }
        if (tab != null) {
            baseUrl += "&${TAB}=${encodeValue(tab)}"
        }
        if (tab_id != null) {
            baseUrl += "&${TAB_ID}=${tab_id}"
        }
        if (tab_order != null) {
            baseUrl += "&${TAB_ORDER}=${tab_order}"
        }
        // selectedTab has no alias and is appended last; fields always appear in this fixed order,
        // whatever order the caller named them in.
        if (selectedTab != null) {
            baseUrl += "&${SELECTED_TAB}=${encodeValue(selectedTab)}"
        }
        // Returns the built string; this method records no event.
        return baseUrl
    }

    /** The named values a caller gave under its own names, for the keys of the event. */
    private fun aliases(vararg pairs: Pair<String, Any?>): Map<String, Any?> =
        pairs.filter { it.second != null }.toMap()

    /** Encodes a query value as UTF-8, with spaces as %20. */
    private fun encodeValue(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20")
}
