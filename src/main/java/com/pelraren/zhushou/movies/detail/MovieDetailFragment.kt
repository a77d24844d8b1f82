/*
 * Shows one movie's detail page. The route arguments supply gmId and fromH5, and the view model is
 * asked to load that movie. Observers then render the title, poster, score, tags, play-source
 * icons and a recommendation grid once the detail LiveData emits. Collect toggles for the movie
 * and for recommended items go through the view model and come back through two state LiveData,
 * one of which carries an adapter index. The play-source strip is rebuilt on every detail or
 * VIP-info emission, because supportSdk decides whether the partner-99 icon appears and
 * pageBackgroundColor tints each icon's background. Play requests check the movie status and the
 * connection before opening the play-source dialog.
 */
package com.pelraren.zhushou.movies.detail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.movies.MovieDetailData
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showInviteCommentDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.ext.fragment.showPlaySourceDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.MoviesDetialBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Route(path = "/MOVIES/MoviesDetailFragment")
class MovieDetailFragment : BaseVmVbFragment<MovieDetailViewModel, MoviesDetialBinding>() {
    /**
     * Set by ARouter injection from the "gmId" argument and passed to getMovieDetail at the end of
     * initObserver.
     */
    @JvmField
    var gmId: String = ""

    /**
     * When true, the banner-click tracking event is skipped after the detail loads.
     */
    @JvmField
    var fromH5: Boolean = false

    /**
     * Copied from VIP info; initPlaySource adds the partner-99 icon only while this is true.
     */
    private var supportSdk = false

    private val mPlaySourceShareViewModel by activityViewModels<PlaySourceShareViewModel>()

    private val recommendAdapter = RecommendAdapter()

    /**
     * Start of the page's life, used by trackAppVideoPlayButtonClick to report the elapsed
     * milliseconds.
     */
    private var initTime = 0L

    /**
     * Latest page background from the view model; it stays 0 until that LiveData emits, so icons
     * built earlier are tinted from 0.
     */
    var pageBackgroundColor = 0

    override fun initView() {
        mViewModel.resetVipInfo()
        initTime = System.currentTimeMillis()
        // Fills gmId and fromH5 from the route arguments before initObserver reads them.
        ARouter.getInstance().inject(this)
        mViewBind.toolBack.setOnClickListener { popBackStack() }
        // The scroll-listener overload needs API 23, so on older devices the toolbar title and
        // image keep the alpha of 0 set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBind.nSView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                val scaleY = scrollY.toFloat() / (v.getChildAt(0).height - v.height)
                mViewBind.toolbarTitle.alpha = if (scaleY > 1) 1f else scaleY
                mViewBind.toolbarImage.alpha = if (scaleY > 1) 1f else scaleY
            })
        }
        mViewBind.toolbarTitle.alpha = 0f
        mViewBind.toolbarImage.alpha = 0f
        // Logged-out users are sent to login; otherwise the current collected flag decides between
        // deleting and adding the collection.
        mViewBind.toolCollected.setOnClickListener {
            if (!App.globalInstance.isLogin) {
                openLoginFragment(loginPage = "movie_detail_favor")
                return@setOnClickListener
            }
            val id = mViewModel.movieDetail?.gmId
            if (id != null) {
                if (mViewModel.movieDetail?.isCollected == true) {
                    mViewModel.collectDelete(arrayListOf(id))
                } else {
                    mViewModel.collectAsset(id, mViewModel.movieDetail?.name ?: "")
                }
            }
        }
        mViewBind.playSourceBtn.setOnClickListener {
            startPlay()
        }
        mViewBind.playBtn.setOnClickListener {
            startPlay()
        }
        showInviteCommentDialog()
    }

    override fun initObserver() {
        // Stays invisible behind the skeleton until the first detail emission.
        mViewBind.refreshLayout.visibility = View.INVISIBLE

        mViewModel.mViewData.currbgColorLiveData.observe(this) {
            pageBackgroundColor = it
            mViewBind.root.setBackgroundColor(it)
        }

        // Every emission re-renders the whole page from the new detail.
        mViewModel.mViewData.movieDetailLiveData.observe(this) {
            mViewBind.skeleton.root.visibility = View.GONE
            mViewBind.refreshLayout.visibility = View.VISIBLE
            initPlaySource(it)
            mViewBind.toolCollected.setImageResource(if (it.isCollected == true) R.drawable.collected else R.drawable.collected_dis)
            mViewBind.title.text = it.name
            mViewBind.poster.load(it.cover) {
                transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 8))
                scale(Scale.FILL)
            }
            mViewBind.toolbarTitle.text = it.name
            mViewBind.toolbarImage.load(it.cover) {
                transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 2))
                scale(Scale.FILL)
            }
            // The score group is shown only for a non-empty score that does not parse to 0.0.
            mViewBind.doubanScoreGroup.visibility = View.GONE
            if (!it.doubanScore.isNullOrEmpty()) {
                if (it.doubanScore?.toDouble() == 0.0) {
                    mViewBind.doubanScoreGroup.visibility = View.GONE
                } else {
                    mViewBind.doubanScoreGroup.visibility = View.VISIBLE
                    mViewBind.doubanScore.text = it.doubanScore
                }
            } else {
                mViewBind.doubanScoreGroup.visibility = View.GONE
            }
            // Empty tags hide the types view, and nothing on this path shows it again.
            if (parseTags(it.tagList).isNullOrEmpty()) {
                mViewBind.types.visibility = View.GONE
            }
            mViewBind.types.text = parseTags(it.tagList)
            mViewBind.date.text = parseDate(it)
            mViewBind.duration.text = parseDuration(it)
            mViewBind.description.text = it.desc
            if (!it.actors.isNullOrEmpty()) {
                mViewBind.actorsTitle.visibility = View.VISIBLE
                mViewBind.actors.visibility = View.VISIBLE
                mViewBind.actors.text = it.actors?.replace(",", " ")
            } else {
                mViewBind.actorsTitle.visibility = View.GONE
                mViewBind.actors.visibility = View.GONE
            }
            if (!it.filterVideoItemList.isNullOrEmpty()) {
                mViewBind.recommend.visibility = View.VISIBLE
                mViewBind.gridView.visibility = View.VISIBLE
            } else {
                mViewBind.recommend.visibility = View.GONE
                mViewBind.gridView.visibility = View.GONE
            }
            // An empty list is still submitted so the adapter drops recommendations from an
            // earlier detail.
            if (!it.filterVideoItemList.isNullOrEmpty()) {
                initRecommend(it.filterVideoItemList)
            } else {
                initRecommend(listOf())
            }
            if (!fromH5) {
                trackAppVideoBannerClick()
            }

            // 设备连接后刷新会员信息
            App.globalInstance.observeConnectStatus(this) {
                if (it == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                    mViewModel.getVipInfo()
                }
            }
        }

        // Play sources are rebuilt only if the detail has already loaded; otherwise the detail
        // observer builds them later with this flag.
        App.globalInstance.mViewData.vipInfoLiveData.observe(this) {
            supportSdk = it.supportIqiyiSdk
            mViewModel.movieDetail?.let { it1 ->
                initPlaySource(it1)
            }
        }

        // The cached detail's flag is updated so the next tap on the collect button takes the
        // opposite action.
        mViewModel.mViewData.collectStateLiveData.observe(this) {
            mViewModel.movieDetail?.isCollected = it
            mViewBind.toolCollected.setImageResource(if (it) R.drawable.collected else R.drawable.collected_dis)
            ToastUtils.showShort(if (it) "收藏成功" else "已取消收藏")
            if (it) {
                lifecycleScope.launch {
                    InviteCommentDataUtils.countCollectMovie(App.instance)
                }
            }
            TrackManagerMovie.trackAppAddOrRemoveFavorites(
                mViewModel.movieDetail?.gmId ?: "",
                mViewModel.movieDetail?.name ?: "",
                mViewModel.movieDetail?.type ?: "",
                if (it) "add" else "remove",
                "video_detail_page"
            )
        }

        // The pair holds an adapter position and the new collected flag. The bounds check skips
        // positions beyond the current list.
        mViewModel.mViewData.recommendCollectStateLiveData.observe(this) {
            if (it.first < recommendAdapter.itemCount) {
                recommendAdapter.currentList[it.first].isCollected = it.second
                recommendAdapter.notifyItemChanged(it.first)
                ToastUtils.showShort(if (it.second) "收藏成功" else "已取消收藏")
                if (it.second) {
                    lifecycleScope.launch {
                        InviteCommentDataUtils.countCollectMovie(App.instance)
                    }
                }
            }
        }

        // The request is made after the observers are registered, so its result is rendered by
        // them.
        mViewModel.getMovieDetail(gmId)

    }


    private fun trackAppVideoBannerClick() {
        TrackManagerMovie.trackAppVideoBannerClick(
            mViewModel.movieDetail?.gmId ?: "",
            mViewModel.movieDetail?.name ?: "",
            mViewModel.movieDetail?.type ?: "",
            TrackManagerMovie.trackAppVideoBannerClickSection
        )
    }

    private fun initPlaySource(data: MovieDetailData) {
        // Only a non-null empty list disables playback here; a null list skips this block.
        if (data.gmVideoExtNew?.size == 0) {
            mViewBind.more.visibility = View.GONE
            mViewBind.noPlay.visibility = View.VISIBLE
            mViewBind.playSourceBtn.isClickable = false
            mViewBind.playIcon.setImageResource(com.pelraren.zhushou.res.R.drawable.icon_movie_play_triangle_no)
            mViewBind.playTitle.setTextColor(Color.parseColor("#65000000"))
        }
        mPlaySourceShareViewModel.movieDetail = data
        // Maps partner codes to icons. A partner with no entry gets no icon.
        val partnerMap = hashMapOf<Int, Int>()
        partnerMap[99] = com.pelraren.zhushou.res.R.drawable.play_source_movie_gimi
        partnerMap[1] = R.drawable.play_source_border_movie_iqiyi
        partnerMap[2] = R.drawable.play_source_border_movie_mango
        partnerMap[4] = R.drawable.play_source_movie_youku
        partnerMap[5] = R.drawable.play_source_border_movie_qq
        partnerMap[6] = R.drawable.play_source_border_movie_sohu
        partnerMap[9] = R.drawable.play_source_border_movie_mango
        partnerMap[10] = R.drawable.play_source_border_movie_1905
        partnerMap[11] = R.drawable.play_source_border_movie_huanxi
        partnerMap[18] = R.drawable.play_source_border_movie_bilibili
        // The strip is cleared first, because this runs again on every detail and VIP emission.
        mViewBind.playSourceGroup.removeAllViews()
        data.gmVideoExtNew?.forEachIndexed { index, gmVideoExt ->
            partnerMap[gmVideoExt.partner]?.let {
                val imageView = ImageView(App.instance).apply {
                    load(it)
                    // 28dp 的图标，除最后一个外与下一个重叠 11dp
                    layoutParams = LinearLayout.LayoutParams(
                        (App.instance.resources.displayMetrics.density * 28 + 0.5f).toInt(),
                        (App.instance.resources.displayMetrics.density * 28 + 0.5f).toInt()
                    ).apply {
                        // The overlap uses toInt, which truncates toward zero. At density 3, -33 +
                        // 0.5 = -32.5 gives a margin of -32 px.
                        if (index != data.gmVideoExtNew!!.size - 1)
                            marginEnd = (App.instance.resources.displayMetrics.density * -11 + 0.5f).toInt()
                    }
                    val padding = (App.instance.resources.displayMetrics.density * 1 + 0.5f).toInt()
                    setPadding(padding, padding, padding, padding)
                    // mutate keeps the tint from changing other users of the same drawable
                    // resource.
                    val mDrawable = this@MovieDetailFragment.resources.getDrawable(R.drawable.bg_stroke_c_200dp_white).mutate() as GradientDrawable
                    val mColor = addColors(pageBackgroundColor, Color.parseColor("#1AFFFFFF"))
                    if (mColor != null) {
                        mDrawable.setColor(mColor)
                    }
                    background = mDrawable
                }
                // Partner 99 is added only when supportSdk is true.
                if (gmVideoExt.partner == 99) {
                    if (supportSdk) {
                        mViewBind.playSourceGroup.addView(imageView)
                    }
                } else {
                    mViewBind.playSourceGroup.addView(imageView)
                }
            }
        }
    }

    private fun startPlay() {
        mViewModel.movieDetail?.let {
            trackAppVideoPlayButtonClick()
            // A status other than 1, or an empty source list, shows the offline dialog and stops.
            if (it.status != 1 || it.gmVideoExtNew?.size == 0) {
                val dialog = showAlertDialog(
                    desc = "抱歉，该视频暂时下线了，看看别的吧",
                    sure = "我知道了"
                )
                if (dialog is AlertDialogFragment) {
                    dialog.setBackground(R.drawable.card_dark_shape_white)
                        .setTitleColor(R.color.black)
                        .setDescColor(R.color.common_gray)
                        .setRightColor(R.color.black)
                        .setOnlyOneBtn(true)
                }
                return
            }
            val connectStatusValue =
                App.globalInstance.mViewData.connectStatus.value
            // A null connect status counts as not connected, so only 1 passes through to the
            // dialog.
            if (connectStatusValue == null || connectStatusValue != 1) {
                val dialog = showAlertDialog(
                    desc = "请先连接设备再进行播放",
                    sure = "我知道了"
                )
                if (dialog is AlertDialogFragment) {
                    dialog.setBackground(com.pelraren.zhushou.res.R.drawable.card_dark_shape_white)
                        .setTitleColor(R.color.black)
                        .setDescColor(com.pelraren.zhushou.res.R.color.Desc6A6A72)
                        .setRightColor(R.color.black)
                        .setOnlyOneBtn(true)
                }
                return
            }
            // Marks the play section before the source dialog is opened, and only when gmId is
            // present.
            it.gmId?.let { it1 ->
                showPlaySourceDialog("/MOVIES/MoviesPlaySourceFragment", it1)
                TrackManagerMovie.trackAppVideoPlaySection =
                    TrackManagerMovie.trackAppVideoPlayButtonClickSection
            }
        }
    }

    /**
     * Keeps at most the first 10 characters of onlineDate; null gives "".
     */
    private fun parseDate(data: MovieDetailData): String {
        return if (data.onlineDate != null) {
            if (data.onlineDate?.length!! > 10) {
                data.onlineDate?.substring(0, 10)!!
            } else {
                data.onlineDate!!
            }
        } else ""
    }

    /**
     * The default text is "共1集". A positive duration becomes minutes as duration / 60, rounded, so
     * 5400 gives "片长90 分钟". An allIndex above 1 overrides both, so 24 gives "共24集".
     */
    private fun parseDuration(data: MovieDetailData): String {
        var duration = "共1集"
        if (data.duration != null) {
            if (data.duration!! > 0) {
                duration = "片长${
                    (data.duration!!.toDouble() / 60.0).roundToInt()
                } 分钟"
            }
        }
        if (data.allIndex != null) {
            if (data.allIndex!! > 1) {
                duration = "共" + data.allIndex + "集"
            }
        }
        return duration
    }

    /**
     * Joins the tags with "・", so ["A", "B", "C"] becomes "A・B・C". A null or empty list gives "".
     */
    private fun parseTags(list: List<String>?): String {
        if (!list.isNullOrEmpty()) {
            StringBuffer().apply {
                for (i in list.indices) {
                    append(list[i])
                    if (i != list.size - 1) {
                        append("・")
                    }
                }
            }.toString().let {
                if (it.isNullOrEmpty()) {
                    return ""
                }
                return it
            }
        }
        return ""
    }

    /**
     * Trims the list to what the horizontal grid shows and reports that count to tracking.
     */
    private fun initRecommend(list: List<MovieDetailData.FilterVideoItem>?) {
        val calculateList = ArrayList<MovieDetailData.FilterVideoItem>()
        // Fewer than 4 items hide the grid even though the detail observer just made it visible.
        if (list!!.size < 4) {
            mViewBind.gridView.visibility = View.GONE
        }
        // Keeps at most 12 items. Above 7 items, an odd count loses its last item so two rows fill
        // evenly. For example, 9 items become 8 in 2 rows, while 5 items stay in 1 row.
        if (list.size > 12) {
            calculateList.addAll(list.subList(0, 12))
        } else {
            calculateList.addAll(list)
        }
        if (calculateList.size > 7) {
            if (calculateList.size % 2 != 0) {
                calculateList.removeAt(calculateList.size - 1)
            }
        }
        mViewBind.gridView.setItemAnimator(null)
        mViewBind.gridView.adapter = recommendAdapter
        // An orientation of 0 is horizontal, so the span count is the number of rows.
        mViewBind.gridView.layoutManager =
            GridLayoutManager(App.instance, if (calculateList.size > 7) 2 else 1, 0, false)
        recommendAdapter.submitList(calculateList)
        TrackManagerMovie.trackVideoDetailsPageView(
            mViewModel.movieDetail?.gmId ?: "",
            mViewModel.movieDetail?.name ?: "",
            mViewModel.movieDetail?.type ?: "",
            calculateList.size
        )

        // The index is passed along so recommendCollectStateLiveData can update that adapter row.
        recommendAdapter.setOnChildClick { _, item, _, index ->
            if (!App.globalInstance.isLogin) {
                openLoginFragment()
                return@setOnChildClick
            }
            item.gmId?.let {
                if (item.isCollected == true) {
                    mViewModel.collectDelete(arrayListOf(it), index)
                } else {
                    mViewModel.collectAsset(it, item.name ?: "", index)
                }
            }
        }

        // Opens another instance of this page for the recommended movie, passing its gmId as the
        // route argument.
        recommendAdapter.setOnItemClick { _, item, position ->
            showPageFragment(
                ARouter.getInstance().build("/MOVIES/MoviesDetailFragment")
                    .withString("gmId", item.gmId).navigation() as Fragment,
                android.R.id.content,
                "/MOVIES/MoviesDetailFragment",
                false
            )
            trackVideoRecommendClick(item, position)
        }
    }

    /**
     * The position is reported 1-based.
     */
    fun trackVideoRecommendClick(item: MovieDetailData.FilterVideoItem, position: Int) {
        TrackManagerMovie.trackVideoRecommendClick(
            mViewModel.movieDetail?.gmId ?: "",
            mViewModel.movieDetail?.name ?: "",
            mViewModel.movieDetail?.type ?: "",
            item.gmId ?: "",
            item.name ?: "",
            item.type ?: "",
            position + 1
        )
    }

    override fun isInsetsSystemWindow() = true

    private fun trackAppVideoPlayButtonClick() {
        TrackManagerMovie.trackAppVideoPlayButtonClick(
            mViewModel.movieDetail?.gmId ?: "",
            mViewModel.movieDetail?.name ?: "",
            mViewModel.movieDetail?.type ?: "",
            TrackManagerMovie.trackAppVideoPlayButtonClickSection,
            App.globalInstance.mViewData.connectStatus.value.let {
                // Any value other than 1, including null, is reported as "no_connection".
                if (it != 1) {
                    "no_connection"
                } else {
                    "source_selection"
                }
            },
            System.currentTimeMillis() - initTime
        )
    }

    /**
     * Averages the red, green and blue channels with integer division and drops both alphas, so
     * the result is opaque. For example, reds of 100 and 201 give 150.
     */
    fun addColors(color1: Int, color2: Int): Int? {
        val red1 = Color.red(color1)
        val green1 = Color.green(color1)
        val blue1 = Color.blue(color1)
        val red2 = Color.red(color2)
        val green2 = Color.green(color2)
        val blue2 = Color.blue(color2)

        // 逐通道取平均
        val avgRed: Int = (red1 + red2) / 2
        val avgGreen: Int = (green1 + green2) / 2
        val avgBlue: Int = (blue1 + blue2) / 2

        return Color.rgb(avgRed, avgGreen, avgBlue)
    }
}
