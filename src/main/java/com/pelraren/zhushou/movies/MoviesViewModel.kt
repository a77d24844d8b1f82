/*
 * Backs the movie tab by loading a view config, then the page sections, and routing each section
 * by its type string into the LiveData fields of ViewData for the UI to observe. Two sections
 * start their own searches. "movieFilter" starts a paged type/classification row search through
 * fetchMovieRow and loadMoreMovieRow, kept in cacheMovieRowList. "overallScreen" starts a
 * tag-filter search through reSearchMovie and fetchMovieFilter, kept in movieCollectList. Those
 * filter and dialog methods read filtSections and movieFilterSections, which only fetchMoviePage
 * fills, so they produce nothing until a page load has succeeded. refreshStateLiveData carries 0
 * before a row request, the caller's state on success, Int.MAX_VALUE on the last page and the
 * negated state on failure.
 */
package com.pelraren.zhushou.movies

import com.google.gson.Gson
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.config.ViewConfig
import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.api.model.movies.Paginator
import com.pelraren.api.model.movies.SearchMediaData
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.movies.track.TrackManagerMovie

class MoviesViewModel : BaseViewModel<MoviesViewModel.ViewData>() {

    /**
     * Holds the observable outputs; the view model writes them and the screen only reads them.
     */
    class ViewData : BaseViewData() {
        //广告轮播列表
        val bannerListLiveData: SameLiveData<List<PageMovieData.CardItem>> = SameLiveData()

        //推荐标题
        val hotTitleLiveData: SameLiveData<String> = SameLiveData()

        //推荐列表
        val hotListLiveData: SameLiveData<List<BaseItem<PageMovieData.CardItem>>> = SameLiveData()

        //点播列表标题
        val selectTitleLiveData: SameLiveData<String> = SameLiveData()

        //综合筛选标题
        val overallScreenTitleLiveData: SameLiveData<String> = SameLiveData()

        //筛选列表
        val filterMoviesLiveData: NewLiveData<List<PageMovieData.MovieRes>> = NewLiveData()
        /**
         * Receives a fresh ArrayList copy of the whole accumulated movieCollectList after each
         * filter page, so earlier pages stay in every emission.
         */
        val movieCollectListLiveData: SameLiveData<List<BaseItem<MovieCollectBean.Data>>> =
            SameLiveData()

        //加载更多用于判断显示暂无数据的提示
        val movieloadmoreListLiveData: SameLiveData<List<BaseItem<MovieCollectBean.Data>>> =
            SameLiveData()

        //更多筛选Dialog列表数据
        val filtMoreDialogListLiveData: SameLiveData<List<ClassificationItem>> = SameLiveData()

        //Dialog筛选标题
        val filtMoreDialogTitleLiveData: SameLiveData<String> = SameLiveData()

        //电影匹配HeaderTitle
        val movieFilterTitleLiveData: SameLiveData<String> = SameLiveData()

        //电影匹类型更新
        val movieFilterTypeLiveData: SameLiveData<String> = SameLiveData()

        //电影匹二级列表分类
        val movieClassificationLiveData: SameLiveData<List<ClassificationItem>> = SameLiveData()

        //更多里面的VIP会员列表数据
        val gmaxLiveData: SameLiveData<List<PageMovieData.CardItem>> = SameLiveData()

        /**
         * Set to false after a page load succeeds and to true when it fails.
         */
        val emptyLiveData: SameLiveData<Boolean> = SameLiveData()

        //筛选更新
        val refreshStateLiveData: NewLiveData<Int> = NewLiveData()
        /**
         * Accumulated row results; on the last page an empty RowData is appended as an end marker.
         */
        val mediaListRowLiveData: SameLiveData<List<SearchMediaData.RowData>> = SameLiveData()
        val SelectRowLiveData: SameLiveData<List<BaseItem<PageMovieData.SelectRowData>>> =
            SameLiveData()
        /**
         * Filled by updateClassification with one title per movieFilter item, using "" for a null
         * title.
         */
        var tabsLiveData: SameLiveData<List<String>> = SameLiveData()
        val movieFilterSelectVideoTypeLiveData=SameLiveData<String>()
        /**
         * Filled by fetchKeywords.
         */
        var searchKeywordListLiveData=SameLiveData<List<String>>()
    }

    var filtSections //综合筛选的数据
            : PageMovieData.Sections? = null
    var movieFilterSections //电影分类筛选的数据
            : PageMovieData.Sections? = null
    var movieTypePosition = 0 //长视频tab 选中的那个类型 默认为0
    var movieResIndex = 0 // 点击筛选列表的下标 默认是选中电影
    var movieFilterPage: Paginator? = null //电影列表筛选的分页信息
    var kindResIndex = 0 // 点击子列表的下标
    var showTags = false
    var searchKeyword: String? = null
    private var mVideoType: String? = null
    private var mClassification: String? = null
    var selectVideoType: String? = null
        private set
    var selectClassification: String? = null
        private set
    /**
     * Data of the latest row response; loadMoreMovieRow reads its paginator to decide whether
     * another page exists.
     */
    private var searchPageData: SearchMediaData.PageData? = null
    /**
     * Rows from every page fetched so far; cleared when page 1 is requested or a row request
     * fails.
     */
    private var cacheMovieRowList: MutableList<SearchMediaData.RowData> =
        mutableListOf()

    //标签Dialog列表
    var allMoviewCurrSelected = ""
    val onetypeList: MutableList<ClassificationItem> = mutableListOf()
    val moreList: MutableList<MoreDialogpItem> = mutableListOf()
    /**
     * Last classification list built by updateClassification; getSelectTwoCurrList rebuilds its
     * selection from it.
     */
    var classificationList: List<ClassificationItem> = ArrayList()
    var selectCurrTitle = "电影"
    /**
     * Index of the classification that matched in updateClassification, reset to -1 on every call
     * and left at -1 when nothing matches.
     */
    var movieClassificationPosition = -1
    var currentmoviePage = 1
    /**
     * Accumulated tag-filter results across pages; cleared only when fetchMovieFilter asks for
     * page 1.
     */
    var movieCollectList: MutableList<BaseItem<MovieCollectBean.Data>> = mutableListOf()

    /**
     * Read-only view of the type last used by fetchMovieRow, which stores "电影" in place of null.
     */
    val videoType: String?
        get() = mVideoType

    val classification: String?
        get() = mClassification

    //获取会员状态
    fun fetchVipStatus() {
        // Asks only for the "youku_fourk" right; nothing is requested when userDb yields no user.
        val map = HashMap<String, Any>()
        map["rights"] = arrayListOf("youku_fourk")
        val user: UserBean? = userDb
        if (user != null) {
            ApiExt.request(
                ApiService.INSTANCE.getUserRights(
                    user.openId, user.token,
                    user.accessToken, ApiExt.toRequestBody(map)
                )
            ) {
                // The returned rights go straight to the app-wide holder; this view model keeps no
                // copy.
                App.globalInstance.updateGmaxVipStatus(it)
            }
        }
    }

    //获取电影tab页数据
    fun fetchMoviePage(pageSize: Int = 20, currentPage: Int = 1, refreshSuccessState: Int = 1) {
        // Two requests in sequence: the config supplies the view id under view.movie, and only
        // then is the page for that id requested.
        ApiExt.request(ApiService.INSTANCE.getMovieViewConfig()) { value: ViewConfig ->
            fetchMoviePage(value.view.movie, pageSize, currentPage, refreshSuccessState)
        }
    }

    //获取电影tab页数据，pageSize和currentPage用于模块分页使用
    private fun fetchMoviePage(
        viewId: Int,
        pageSize: Int = 20,
        currentPage: Int = 1,
        refreshSuccessState: Int = 1
    ) {
        // Sections are handled in response order. "bannerList" and "marketingBanner" both write
        // the banner LiveData, so the later one in the list wins. The error branch marks the page
        // empty and, only when the caller passed state 2, posts -2 as the refresh state.
        ApiExt.request(
            ApiService.INSTANCE.getPage(viewId, pageSize, currentPage),
            { pageMovieData: PageMovieData ->
                pageMovieData.sections?.forEach { sections ->
                    when (sections.type) {
                        "hotList" -> {
                            mViewData.hotTitleLiveData.value = sections.title
                            val items: MutableList<BaseItem<PageMovieData.CardItem>> =
                                ArrayList<BaseItem<PageMovieData.CardItem>>()
                            // Each card's position becomes its item id.
                            sections.items?.forEachIndexed { index, cardItem ->
                                val item = BaseItem(cardItem)
                                item.id = index
                                if (index == 0) {
                                    // 226dp 转 px
                                    item.width = (App.instance.resources.displayMetrics.density * 226f + 0.5f).toInt()
                                }
                                items.add(item)
                            }
                            mViewData.hotListLiveData.value = items
                        }

                        "marketingBanner" -> {
                            mViewData.bannerListLiveData.value = sections.items
                        }

                        "bannerList" -> {
                            mViewData.bannerListLiveData.value = sections.items
                        }

                        "movieFilter" -> {
                            mViewData.selectTitleLiveData.value = sections.title
                            // Stored before fetchMovieRow runs, because fetchMovieRow calls
                            // updateClassification, which builds tabs and classifications from
                            // these sections.
                            movieFilterSections = sections
                            fetchMovieRow(
                                pageSize = 10,
                                currentPage = 1,
                                refreshSuccessState = refreshSuccessState
                            )
                        }

                        "overallScreen" -> {
                            // Both lists are cleared each time an overallScreen section arrives,
                            // so a reload does not stack entries.
                            onetypeList.clear()
                            moreList.clear()
                            filtSections = sections
                            val movieResList: MutableList<PageMovieData.MovieRes> = ArrayList()
                            filtSections?.movieResList?.forEachIndexed { index: Int, res: PageMovieData.MovieRes ->
                                res.isSelected = index == 0
                                res.kindResList.forEachIndexed { _: Int, kinRes: PageMovieData.KindRes ->
                                    kinRes.tagResList.forEachIndexed { i: Int, tagRes: PageMovieData.TagRes ->
                                        tagRes.isSelected = i == 0
                                    }
                                }
                                movieResList.add(res)
                            }
                            mViewData.filterMoviesLiveData.value = movieResList
                            mViewData.overallScreenTitleLiveData.value = sections.title
                            // Runs the tag search for page 1 with the default selection just set.
                            fetchMovieFilter()
                        }

                        "vipEntrance" -> {
                            mViewData.gmaxLiveData.value = sections.items
                            try {
                                val jumpUrl = sections.jumpUrl
                                // Takes the text after "pageId=" as the id. A null jumpUrl gives
                                // 10002. A URL without "pageId=" splits into one element, so
                                // get(1) throws, and the catch leaves the old id unchanged.
                                // Trailing parameters after the number make toInt throw as well.
                                App.gmaxViewPageId =
                                    jumpUrl?.split("pageId=")?.get(1)?.toInt() ?: 10002
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        else -> {}
                    }
                }
                // Runs after every section has been dispatched; the searches started above report
                // their results through their own LiveData.
                mViewData.emptyLiveData.setValue(false)
            }, {
                mViewData.emptyLiveData.setValue(true)
                if (refreshSuccessState == 2) {
                    mViewData.refreshStateLiveData.setValue(-1 * refreshSuccessState)
                }
            })
    }

    /*
       分页获取电影tab数据
    */
    fun loadMoreMovieRow() {
        // Without a previous row response or its paginator this does nothing. The next page reuses
        // the stored type and classification and reports state 3. If currentPage equals totalPage,
        // Int.MAX_VALUE is posted. If currentPage is greater than totalPage, nothing happens.
        searchPageData?.let {
            val paginator = it.paginator
            paginator?.let {
                if (it.currentPage < it.totalPage) {
                    fetchMovieRow(
                        currentPage = it.currentPage + 1,
                        pageSize = 10,
                        videoType = mVideoType,
                        classification = mClassification,
                        refreshSuccessState = 3
                    )
                } else if (it.currentPage == it.totalPage) {
                    mViewData.refreshStateLiveData.value = Int.MAX_VALUE
                }
            }
        }
    }

    fun loadMoreMovie() {
        // Any page other than 1 only tells fetchMovieFilter to continue. The page actually
        // requested comes from the paginator of the last filter response.
        fetchMovieFilter(currentmoviePage + 1)
    }

    fun fetchKeywords() {
        // Requests one page of 10 keywords and publishes the keyword list as received.
        ApiExt.request(ApiService.INSTANCE.searchKeyword(10, 1)) { pageKeywordData ->
            mViewData.searchKeywordListLiveData.setValue(pageKeywordData.keywords)
        }
    }


    /*
      获取电影多专辑筛选
   */
    fun fetchMovieSelect() {
        // The same list serves both branches, so a failed request posts an empty list.
        val items = ArrayList<BaseItem<PageMovieData.SelectRowData>>()
        ApiExt.request(ApiService.INSTANCE.searchMovie(
            "",
            "",
            pageSize = 3,
            1
        ), {
            // Rows whose confStr gives null from Gson are skipped. Each kept row keeps the raw row
            // as extObj for later use.
            it?.data?.data?.onEach { rowData ->
                val selectRowData =
                    Gson().fromJson<PageMovieData.SelectRowData>(
                        rowData.confStr,
                        PageMovieData.SelectRowData::class.java
                    ) ?: return@onEach
                selectRowData.id = "${rowData.id}"

                selectRowData.title = "${rowData.title}"

                // Takes characters 5–6 and 8–9 of updatedAt, which in a yyyy-MM-dd layout are
                // month and day. A null updatedAt or null items prints as "null" through the
                // string template.
                selectRowData.selectdescription =
                    "${rowData.updatedAt?.substring(5, 7)}月${rowData.updatedAt?.substring(8, 10)}日更新 | 共${rowData.items?.size} 部"
                items.add(BaseItem(selectRowData).apply {
                    extObj = rowData
                })
            }
            mViewData.SelectRowLiveData.postValue(items)
        }, {
            mViewData.SelectRowLiveData.postValue(items)
        })
    }

    /**
     * Marks the chosen scene, kind and tag on the objects held in filtSections and then posts
     * rebuilt copies. A later fetchMovieFilter therefore reads the new selection from filtSections
     * itself. With request = false, only the list is refreshed.
     */
    fun reSearchMovie(
        movieRes: PageMovieData.MovieRes,
        kindRes: PageMovieData.KindRes? = null,
        tagRes: PageMovieData.TagRes? = null,
        request: Boolean? = true
    ) {
        val movieResList: MutableList<PageMovieData.MovieRes> = ArrayList()
        filtSections?.movieResList?.forEach { item ->
            item.isSelected = movieRes.sceneName == item.sceneName
            val kindList: MutableList<PageMovieData.KindRes> = mutableListOf()
            // Every kind's expand flag is cleared first. Only the chosen kind of the chosen scene
            // is expanded, and only when no tag was given, so picking a tag collapses it.
            // isSelected is only ever set to true here, so kinds chosen earlier stay selected.
            item.kindResList.forEachIndexed { index, kind ->
                kind.isExpand = false //默认Icon为向下
                if (kindRes != null
                    && movieRes.sceneName == item.sceneName && kind.kindName == kindRes.kindName
                ) {
                    kind.isExpand = tagRes == null //展开Icon切换状态,向下或向上
                    kind.isSelected = true //二级列表展开
                }

                val tagList = mutableListOf<PageMovieData.TagRes>()
                kind.tagResList.forEach { tag ->
                    if (kindRes != null
                        && tagRes != null
                        && movieRes.sceneName == item.sceneName && kind.kindName == kindRes.kindName
                    ) {
                        // Runs only for the chosen kind. Tags in other kinds keep their previous
                        // selection.
                        tag.isSelected = tag.tagName == tagRes.tagName
                        // Only a tag in the fourth kind (index 3) is copied into the scene's
                        // tagSelected.
                        if (tag.tagName == tagRes.tagName && index == 3) {
                            item.tagSelected = tag.tagName
                        }
                    }

                    // Copies are made with the flags set again from the originals, so the posted
                    // list carries the current selection states.
                    tagList.add(tag.copy().apply {
                        isSelected = tag.isSelected
                    })
                }

                kindList.add(kind.copy(tagResList = tagList).apply {
                    isExpand = kind.isExpand
                    isSelected = kind.isSelected //二级列表展开
                })
            }

            movieResList.add(item.copy(kindResList = kindList).apply {
                isSelected = item.isSelected
                tagSelected = item.tagSelected
            })
        }

        //标签Adapter数据刷新
        mViewData.filterMoviesLiveData.postValue(movieResList)
        if (request == true) {
            fetchMovieFilter()
        }
    }

    //请求查询影片tag
    fun fetchMovieFilter(currentPage: Int = 1) {
        // A first-page request starts a new result set, so the accumulated list is dropped before
        // anything is sent.
        if (currentPage == 1) {
            movieCollectList.clear()
        }
        val nowkindResList = mutableListOf<PageMovieData.NowkindRes>()
        // Builds the request only from selected kinds of selected scenes. A selected tag named
        // "全部" is not sent, so its kind goes out with no tagName. If several tags are selected,
        // the last one wins.
        filtSections?.movieResList?.forEach { movieRes ->
            if (movieRes.isSelected) {
                movieRes.kindResList.forEach { kindRes ->
                    if (kindRes.isSelected) {
                        val kind = PageMovieData.NowkindRes(kindRes.kindCode, kindRes.kindName)
                        kindRes.tagResList.forEach { statusRes ->
                            if (statusRes.isSelected && statusRes.tagName != "全部") {
                                kind.tagName = statusRes.tagName
                                kind.tagKeywords = statusRes.tagKeywords
                            }
                        }
                        nowkindResList.add(kind)
                    }
                }
            }
        }
        // Pagination
        var newCurrentPage = currentPage
        if (currentPage != 1 && movieFilterPage != null) {
            // For later pages, the previous response's page plus one overrides the argument. For
            // example, if the last response reported page 3, page 4 is requested.
            newCurrentPage = movieFilterPage!!.currentPage + 1
        }
        val params: MutableMap<String, Any?> = HashMap()
        // The scene is taken by movieResIndex, not by the isSelected flags used above.
        // Concatenating with "" turns a missing value into the text "null".
        params["sceneCode"] = "" + filtSections?.movieResList?.get(movieResIndex)?.sceneCode
        params["sceneName"] = "" + filtSections?.movieResList?.get(movieResIndex)?.sceneName
        params["kindResList"] = nowkindResList
        params["currentPage"] = newCurrentPage
        params["pageSize"] = 12

        ApiExt.request(
            ApiService.INSTANCE.searchByMovieTag(
                ApiExt.toRequestBody(
                    params
                )
            ), { movieCollectBean ->
                movieCollectBean ?: return@request
                movieFilterPage = movieCollectBean.paginator
                movieCollectBean.data.forEach {
                    // An empty score or "0.0" becomes "", and a missing focusName falls back to
                    // desc.
                    if (it.doubanScore.isNullOrEmpty() || it.doubanScore == "0.0") {
                        it.doubanScore = ""
                    }
                    if (it.focusName.isNullOrEmpty()) {
                        it.focusName = it.desc
                    }
                    movieCollectList.add(BaseItem(it))
                }
                mViewData.movieCollectListLiveData.postValue(ArrayList(movieCollectList))
                // 最后一页 触发暂无内容提示
                if (currentPage != 1 && movieCollectBean.data.isEmpty()) {
                    mViewData.movieloadmoreListLiveData.postValue(ArrayList(movieCollectList))
                }
            }, {
                // On a failed first page the just-cleared, empty list is posted. Failed later
                // pages post nothing.
                if (currentPage == 1) {
                    mViewData.movieCollectListLiveData.postValue(ArrayList(movieCollectList))
                }
            })

        // The tracking map is built from the request built above, not from the response. It holds
        // the scene name under "分类" plus each kind that has a tag.
        val mapKindDesc = mutableMapOf<String?, String>()
        filtSections?.movieResList?.get(movieResIndex)?.sceneName?.let { it ->
            mapKindDesc["分类"] = it
        }
        nowkindResList.forEach {
            it.tagName?.let { it1 -> mapKindDesc[it.kindName] = it1 }
        }
        // The shared tracking map is cleared first, so only the latest filter is kept under
        // "filter".
        TrackManagerMovie.trackAppVideoBannerClickMap.clear()
        TrackManagerMovie.trackAppVideoBannerClickMap["filter"] = mapKindDesc
    }

    //请求查询分类---具体的影片
    fun fetchMovieRow(
        pageSize: Int? = null,
        currentPage: Int? = null,
        videoType: String? = null,
        classification: String? = null,
        refreshSuccessState: Int = 1
    ) {
        // State 0 is posted before any request to mark a load in progress.
        mViewData.refreshStateLiveData.value = 0
        if (currentPage != null && currentPage == 1) {
            cacheMovieRowList.clear()
        }
        // type like 电影 ,classification like 喜剧
        mVideoType = videoType ?: "电影"
        mClassification = classification ?: ""
        // No request is made unless both paging values are given. The classification update and
        // tracking below still run.
        if (pageSize != null && currentPage != null) {
            ApiExt.request(
                ApiService.INSTANCE.searchMovie(
                    mVideoType,
                    mClassification,
                    pageSize,
                    currentPage
                ),
                { rowData: SearchMediaData? ->
                    searchPageData = rowData?.data
                    // A response without inner data still replaces searchPageData but leaves the
                    // list and refresh state unposted.
                    rowData?.data?.let {
                        it.data?.let {
                            cacheMovieRowList.addAll(it)
                            val tempList: MutableList<SearchMediaData.RowData> = ArrayList()
                            tempList.addAll(cacheMovieRowList)
                            // With no paginator, the list is posted but the refresh state stays at
                            // 0.
                            searchPageData?.paginator?.let { paginator ->
                                if (paginator.currentPage == paginator.totalPage) {
                                    //最后一页加空数据显示没有更多了
                                    tempList.add(SearchMediaData.RowData())
                                    // Int.MAX_VALUE signals that there are no more pages, after
                                    // the end-marker row has been added to the copy only, not to
                                    // the cache.
                                    mViewData.refreshStateLiveData.setValue(Int.MAX_VALUE)
                                } else {
                                    mViewData.refreshStateLiveData.setValue(
                                        refreshSuccessState
                                    )
                                }
                            }

                            mViewData.mediaListRowLiveData.postValue(tempList)
                        }
                    }
                }, {
                    // A failure drops every cached page and posts an empty list. The negated
                    // state, for example -3 for a load-more, tells the UI which kind of load
                    // failed.
                    cacheMovieRowList.clear()
                    mViewData.mediaListRowLiveData.postValue(emptyList())
                    mViewData.refreshStateLiveData.value = -1 * refreshSuccessState
                })
        }
        // Runs whether or not a request was sent, so the tabs and classifications always follow
        // the stored type.
        updateClassification(
            mVideoType,
            classification = mClassification
        )
        //埋点数据
        val mapKindDesc = LinkedHashMap<String, String>()
        // The values are already non-null here, so "分类" and "类型" always hold the stored type and
        // classification.
        mapKindDesc["分类"] = mVideoType ?: "电影"
        mapKindDesc["类型"] = mClassification ?: ""
        TrackManagerMovie.trackAppVideoBannerClickMap.clear()
        TrackManagerMovie.trackAppVideoBannerClickMap["filter"] = mapKindDesc
    }

    fun updateClassification(
        videoType: String?,
        classification: String?
    ) {
        // Also records the pair that reSearchSelect later reruns.
        selectVideoType = videoType
        selectClassification = classification
        movieClassificationPosition = -1
        val tabs = arrayListOf<String>()
        // Each item's title becomes a tab. Only items whose title equals videoType are parsed:
        // their extend JSON supplies the classification names. If several items match, the last
        // one sets the position and list; if none match, movieTypePosition keeps its old value.
        movieFilterSections?.items?.forEachIndexed { index, item ->
            tabs.add(item.title ?: "")
            if (videoType == item.title) {
                movieTypePosition = index
                val itemClassification =
                    Gson().fromJson(item.extend, PageMovieData.Classification::class.java)
                val list = mutableListOf<ClassificationItem>()
                itemClassification.Classification?.forEachIndexed { index, it ->
                    if (it == classification) {
                        movieClassificationPosition = index
                    }
                    // The matching entry is selected and colored "#536486", and every other entry
                    // is colored "#000000". For example, with classification "喜剧", only the "喜剧"
                    // entry is highlighted.
                    val item = ClassificationItem(it, it == classification)
                    if (it == classification) {
                        item.txtcolor = "#536486"
                    } else {
                        item.txtcolor = "#000000"
                    }
                    list.add(item)
                }
                classificationList = list
                mViewData.movieClassificationLiveData.value = list
            }
        }
        mViewData.tabsLiveData.value = tabs
        //更新视频类型
        mViewData.movieFilterTypeLiveData.value = videoType
    }

    /**
     * Returns the classifications of the item at position with the given one marked, and also
     * stores it as selectClassification, so a following reSearchSelect uses it.
     */
    fun getDialogClassification(
        position: Int,
        classification: String,
    ): List<ClassificationItem> {
        selectClassification = classification
        val list = mutableListOf<ClassificationItem>()
        movieFilterSections?.items?.forEachIndexed { i: Int, item: PageMovieData.CardItem ->
            if (position == i) {
                val itemClassification =
                    Gson().fromJson(item.extend, PageMovieData.Classification::class.java)
                itemClassification.Classification?.forEach {
                    val classificationItem = ClassificationItem(it, it == selectClassification)
                    list.add(classificationItem)
                }
            }
        }
        return list
    }

    /**
     * Rebuilds the stored list with only the given title selected and highlighted, without
     * changing classificationList itself.
     */
    fun getSelectTwoCurrList(classification: String): List<ClassificationItem> {
        val list = mutableListOf<ClassificationItem>()
        classificationList.forEach {
            val classificationItem = ClassificationItem(it.title, it.title == classification)
            if (it.title == classification) {
                classificationItem.txtcolor = "#536486"
            } else {
                classificationItem.txtcolor = "#000000"
            }
            list.add(classificationItem)
        }
        return list
    }

    /**
     * Lists each movieFilter item title, skipping null titles, and marks the titles equal to
     * classification as selected.
     */
    fun getSelectOneClassification(position: Int, classification: String): MutableList<ClassificationItem> {
        val list = mutableListOf<ClassificationItem>()
        movieFilterSections?.items?.forEach { item ->
            item.title?.let {
                list.add(ClassificationItem(it, it == classification))
            }
        }
        return list
    }

    fun reSearchSelect() {
        // Reruns the row search from page 1 with the last pair stored by updateClassification or
        // getDialogClassification.
        fetchMovieRow(
            pageSize = 10,
            currentPage = 1,
            videoType = selectVideoType,
            classification = selectClassification,
            refreshSuccessState = 1
        )
    }

    override fun createViewData() = ViewData()
}
