/*
 * Shows a special-topic movie list. initObserver asks the view model for the topic named by
 * specialTopicId, and the topListLiveData observer fills the grid, header texts and poster from
 * the result and its JSON confStr. Tapping a row's child view adds or removes the movie from
 * favourites through the view model. The result comes back as an (index, state) pair on
 * recommendCollectStateLiveData and updates that row. Tapping a row opens the detail page, and a
 * scroll listener fades the toolbar in and the large header out over the first h pixels.
 */
package com.pelraren.zhushou.movies.toplist

import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import coil.load
import coil.size.Scale

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.movies.SpecialTopic
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.showInviteCommentDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.movies.databinding.MoviesToplistFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie

import kotlinx.coroutines.launch

import org.json.JSONObject

import com.pelraren.frame.base.utils.InviteCommentDataUtils

// dp to px, rounded
private val Int.dp: Int
    get() = if (this == 0) 0 else (App.instance.resources.displayMetrics.density * this + 0.5f).toInt()

class TopListFragment : BaseVmVbFragment<TopListViewModel, MoviesToplistFragmentBinding>() {

    // Filled from the fragment arguments by ARouter.inject in initView; when it stays null no list
    // is requested.
    @Autowired
    @JvmField
    var specialTopicId: String? = null
    // RGB of the toolbar background, combined with a scroll-driven alpha; 0 makes it black.
    private var color = 0
    // Last clamped scroll offset, between 0 and h.
    private var mScrollY = 0
    private val topListAdapter = TopListAdapter()
    // Stored status bar height, 0 if never saved; added to the toolbar's top padding and to the
    // fade distance.
    private val systemWindowInsetTop = SPStaticUtils.getInt("systemWindowInsetTop", 0)
    // RGB with no alpha byte, so setting it directly leaves the text transparent until the scroll
    // code ORs an alpha into the top byte.
    private val colorTitle = 0xFFFFFF
    private val colorSubtitle = 0xFFFFFF

    override fun isInsetsSystemWindow(): Boolean = false

    override fun initView() {
        ARouter.getInstance().inject(this)
        mViewBind.toolBar.setPadding(16.dp, systemWindowInsetTop + 12.dp, 16.dp, 12.dp)
        mViewBind.toolBack.setOnClickListener { popBackStack() }
        // Hidden until the first list result arrives and the observer shows it.
        mViewBind.content.visibility = View.INVISIBLE
        mViewBind.moviesGrid.layoutManager = GridLayoutManager(App.instance, 1)
        mViewBind.moviesGrid.adapter = topListAdapter
        // Without an item animator, notifyItemChanged after a toggle redraws the row with no
        // animation.
        mViewBind.moviesGrid.itemAnimator = null
        topListAdapter.setOnChildClick { _, adapter, _, index ->
            if (!App.globalInstance.isLogin) {
                openLoginFragment()
                return@setOnChildClick
            }
            // Rows without a gmId can't be collected.
            adapter.gmId ?: return@setOnChildClick
            // A null isCollected counts as not collected, so the tap adds the movie.
            if (adapter.isCollected == true)
                mViewModel.collectDelete(adapter, index)
            else
                mViewModel.collectAsset(adapter, index)
            // Kept in static fields because the recommendCollectStateLiveData observer reads them
            // later, when the result arrives.
            TrackManagerMovie.trackAppAddOrRemoveFavoritesId = adapter.gmId ?: ""
            TrackManagerMovie.trackAppAddOrRemoveFavoritesName = adapter.title ?: ""
            TrackManagerMovie.trackAppAddOrRemoveFavoritesCategory = adapter.category ?: ""
        }
        topListAdapter.setOnItemClick { view, adapter, index ->
            jump(adapter.gmId)
            // One-based position of the tapped row.
            TrackManagerMovie.trackAppVideoBannerClickMap["order"] = (index + 1)//排序值
        }
        mViewBind.toolTitle.setTextColor(colorTitle)
        mViewBind.toolSubtitle.setTextColor(colorSubtitle)
        mViewBind.nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            var lastScrollY = 0
            // Fade distance in pixels; for example, 60dp at density 2 plus a 48px inset gives 168.
            val h = 60.dp + systemWindowInsetTop

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                var scroll = scrollY
                // Work is done only while the previous offset was inside the fade range. Once the
                // offset has reached h, further scrolling down skips the updates.
                if (lastScrollY < h) {
                    scroll = scroll.coerceAtMost(h)
                    mScrollY = if (scroll > h) h else scroll
                    // The alpha is offset * 255 / h in the top byte. At offset 84 of 168 it is
                    // 127, giving background 0x7F000000 while color is 0.
                    mViewBind.toolBar.setBackgroundColor(mScrollY * 255 / h shl 24 or color)
                    mViewBind.toolTitle.setTextColor(mScrollY * 255 / h shl 24 or colorTitle)
                    // The subtitle alpha tops out at 128, half opacity.
                    mViewBind.toolSubtitle.setTextColor(mScrollY * 128 / h shl 24 or colorSubtitle)
                    // The header texts use the complementary alpha, so toolbar and header
                    // cross-fade.
                    mViewBind.title.setTextColor((255 - mScrollY * 255 / h) shl 24 or colorTitle)
                    mViewBind.subTitle.setTextColor((128 - mScrollY * 128 / h) shl 24 or colorSubtitle)
                    mViewBind.description.setTextColor((255 - mScrollY * 255 / h) shl 24 or colorTitle)
                }
                // Holds the clamped value inside the range and the raw scrollY once past h.
                lastScrollY = scroll
            }
        })
        this.showInviteCommentDialog()

    }

    override fun initObserver() {
        mViewModel.mViewData.topListLiveData.observe(this) { result ->
            mViewBind.content.visibility = View.VISIBLE
            topListAdapter.submitList(result.items)
            // Malformed confStr JSON is only logged, leaving poster and description unchanged; the
            // titles and subtitle below still update.
            result.runCatching {
                val confStr = result.confStr ?: return@runCatching
                val horizontalCover = JSONObject(confStr).optString("horizontalCover")
                // Falls back to verticalCover when horizontalCover is missing or empty.
                val cover = horizontalCover.ifEmpty { JSONObject(confStr).optString("verticalCover") }
                mViewBind.poster.load(cover) {
                    scale(Scale.FILL)
                }
                val description = JSONObject(confStr).optString("description")
                if (description.isNotEmpty()) {
                    mViewBind.description.visibility = View.VISIBLE
                    mViewBind.description.text = description
                } else
                    mViewBind.description.visibility = View.GONE
            }.onFailure { it.printStackTrace() }
            mViewBind.toolTitle.text = result.title
            mViewBind.title.text = result.title
            val buffer = StringBuffer()
            result.updatedAt?.let {
                // Needs updatedAt of at least ten characters; the first ten are kept, with hyphens
                // turned into dots.
                buffer.append(it.substring(0, 10).replace("-", "."))
                result.items?.apply {
                    // Appends the item count. Without updatedAt the subtitle stays empty even when
                    // there are items.
                    buffer.append("更新").append(" / ").append("共").append(this.size).append("部")
                }
            }
            mViewBind.subTitle.text = buffer.toString()
            mViewBind.toolSubtitle.text = buffer.toString()
            setTrackAppVideoBannerClickParam(result)
            TrackManagerMovie.trackAppVideoListClick(result.id?.toString() ?: "", result.title ?: "")
        }
        mViewModel.mViewData.recommendCollectStateLiveData.observe(this) {
            // Ignores indices at or beyond the current list size.
            if (it.first < topListAdapter.itemCount) {
                (topListAdapter.currentList[it.first]).isCollected = it.second
                topListAdapter.notifyItemChanged(it.first)
                ToastUtils.showShort(if (it.second) "收藏成功" else "已取消收藏")
                if (it.second) {
                    lifecycleScope.launch {
                        InviteCommentDataUtils.countCollectMovie(App.instance)
                    }
                }
            }
            // Tracking is sent even when the index was ignored, using the fields stored by the
            // child-click handler.
            val value = mViewModel.mViewData.topListLiveData.value
            TrackManagerMovie.trackAppAddOrRemoveFavorites(
                TrackManagerMovie.trackAppAddOrRemoveFavoritesId,
                TrackManagerMovie.trackAppAddOrRemoveFavoritesName,
                TrackManagerMovie.trackAppAddOrRemoveFavoritesCategory,
                if (it.second) "add" else "remove",
                "video_list_page",
                Gson().toJson(
                    mapOf(
                        "video_list_id" to value?.id,
                        "video_list_title" to value?.title,
                        "video_list_description" to value?.confStr.let { conf ->
                            if (conf.isNullOrEmpty()) "" else runCatching { JSONObject(conf).optString("description") }.getOrDefault("")
                        }
                    )
                ),
                null
            )

        }

        // Without a topic id nothing loads and the content stays invisible.
        specialTopicId?.let {
            mViewModel.getTopList(it)
        }
    }

    private fun setTrackAppVideoBannerClickParam(data: SpecialTopic?) {
        TrackManagerMovie.trackAppVideoBannerClickMap["video_list_id"] = data?.id ?: ""
        TrackManagerMovie.trackAppVideoBannerClickMap["video_list_title"] = data?.title ?: ""
    }

    private fun jump(gmId: String?) {
        if (gmId == null)
            return
        // The routed result is cast to Fragment, so the route must yield a fragment.
        val fragment = ARouter.getInstance().build("/MOVIES/MoviesDetailFragment")
            .withString("gmId", gmId)
            .navigation() as Fragment
        showPageFragment(fragment, android.R.id.content, "/MOVIES/MoviesDetailFragment", false)
        // Sets the section names that later detail-page events report.
        TrackManagerMovie.trackAppVideoPlayButtonClickSection = "video_list_page"
        TrackManagerMovie.trackAppVideoBannerClickSection = "video_list_page"
    }

}
