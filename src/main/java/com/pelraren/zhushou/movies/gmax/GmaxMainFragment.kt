/*
 * Shows the GMAX home page as a one-column list of rows that come from an activity-scoped
 * GmaxMainViewModel. initView sets up the toolbar, the row adapter's item and child clicks, the
 * pull-to-refresh layout and the observers, and initObserver then starts the first fetch. Page
 * rows arrive through pageLiveData and refresh results through refreshStateLiveData. Each click
 * first checks the VIP end time in App.globalInstance. jump turns banner links into a detail page.
 * Pulling the header and scrolling the content change the toolbar's opacity and its background
 * alpha.
 */
package com.pelraren.zhushou.movies.gmax

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.widget.refresh.RefreshTextHeader
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.MoviesGmaxFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.pelraren.zhushou.layout.R as LayoutR

class GmaxMainFragment : BaseVbFragment<MoviesGmaxFragmentBinding>() {

    @JvmField
    var pageId: Int = 0

    private val mViewModel by activityViewModels<GmaxMainViewModel>()

    override fun initView() {
        // Runs the generated injector, so pageId can only be trusted after this call.
        ARouter.getInstance().inject(this)
        if (pageId == 0) {
            pageId = App.gmaxViewPageId
        }
        // The top padding adds the status-bar inset that was read when the fragment was built, so
        // the toolbar sits below the status bar; at density 2 this is 32px plus the inset.
        mViewBind.toolBar.setPadding(
            16.dp2px(), 16.dp2px() + systemWindowInsetTop, mViewBind.toolBar.paddingRight, 16.dp2px()
        )
        mViewBind.toolBack.setOnClickListener {
            popBackStack()
        }
        mViewBind.toolHelp.setOnClickListener {
            openFragment(null, "/MOVIES/GmaxHelpFragment")
        }
        mViewBind.gmaxGrid.layoutManager = GridLayoutManager(context, 1)
        mViewBind.gmaxGrid.adapter = gmaxRowAdapter
        // With no animator, submitList updates swap rows in place without change animations.
        mViewBind.gmaxGrid.itemAnimator = null
        gmaxRowAdapter.setOnItemClick { view, data, position ->
            // No valid VIP end time: prompt for membership instead of opening the page
            if (App.globalInstance.gmaxVipEndTime.length < 10) {
                showVipDialog()
                return@setOnItemClick
            }
            // Only these two row types open a page; a click on any other row type does nothing.
            if (data.type == "gmaxLocalLibrary") {
                openFragment(null, "/MOVIES/GmaxLocalFragment")
                return@setOnItemClick
            }
            if (data.type == "gmaxSelected") {
                openFragment(null, "/MOVIES/GmaxSelectedFragment")
                return@setOnItemClick
            }
        }
        gmaxRowAdapter.setOnChildClick { view, data, child, position ->
            if (App.globalInstance.gmaxVipEndTime.length < 10) {
                showVipDialog()
                return@setOnChildClick
            }
            if (child.id == R.id.vip_btn) {
                showVipDialog()
                return@setOnChildClick
            } else if (data.type == "bannerList4k") {
                // position is used as an index into this row's items, and a null list or null
                // element skips the jump.
                data.items?.get(position)?.let {
                    jump(it.jumpUrl)
                }
                return@setOnChildClick
            } else if (data.type == "cloudLibrary") {
                data.items?.get(position)?.let {
                    showPageFragment(
                        ARouter.getInstance().build("/MOVIES/GmaxCloudClassifyFragment")
                            .withString("jumpUrl", it.jumpUrl)
                            .navigation() as Fragment,
                        android.R.id.content,
                        "/MOVIES/GmaxCloudClassifyFragment",
                        true
                    )
                }
                return@setOnChildClick
            }
        }
        // Both run after the adapter is attached, because initObserver submits data to it and
        // starts the first fetch.
        initRefresh()
        initObserver()
        TrackManagerMovie.trackGmaxPageView("gmax_home")
    }

    private fun initRefresh() {
        mViewBind.refreshLayout.setRefreshHeader(RefreshTextHeader(App.instance))
        mViewBind.refreshLayout.setEnableOverScrollDrag(true)
        mViewBind.refreshLayout.setEnableOverScrollBounce(true)
        mViewBind.refreshLayout.setOnRefreshListener {
        }
        // Pull-to-refresh loading happens in onRefresh below; the other callbacks here are left
        // empty.
        mViewBind.refreshLayout.setOnMultiListener(object : OnMultiListener {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {
                // Fades the toolbar as the header is pulled: a percent of 0.4 gives alpha 0.6, and
                // past a full pull the alpha stays at 0.
                mViewBind.toolBar.alpha = 1 - percent.coerceAtMost(1f)
            }

            override fun onHeaderStartAnimator(
                header: RefreshHeader?,
                headerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onFooterReleased(
                footer: RefreshFooter?,
                footerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onFooterFinish(
                footer: RefreshFooter?,
                success: Boolean
            ) {
            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter?,
                footerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onHeaderReleased(
                header: RefreshHeader?,
                headerHeight: Int,
                extendHeight: Int
            ) {
            }

            override fun onHeaderFinish(
                header: RefreshHeader?,
                success: Boolean
            ) {
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reloads the VIP status and the page for pageId; the spinner closes once
                // refreshStateLiveData reports a positive value.
                mViewModel.fetchVipStatus()
                mViewModel.fetchGmaxPage(pageId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

        // Fades the toolbar background in while the content scrolls up to the header height
        mViewBind.nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private var lastScrollY = 0
            // The scroll distance over which the background goes from transparent to opaque: 344dp
            // plus the status-bar inset.
            private val h = 344.dp2px() + systemWindowInsetTop
            // Keeps the RGB of the background color and clears its alpha byte, so each scroll
            // position can OR in its own alpha.
            private val color_2 = ContextCompat.getColor(App.instance, R.color.gmax_bg_color) and 0x00ffffff
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                var scrollY = scrollY
                // Updates happen only while the previous position was below h. After the position
                // reaches h the color stays fixed, and scrolling back below h resumes updates one
                // event later.
                if (lastScrollY < h) {
                    scrollY = scrollY.coerceAtMost(h)
                    mScrollY = if (scrollY > h) h else scrollY
                    // The alpha byte is the fraction of h scrolled: with h = 1000 and scrollY =
                    // 500, 500 * 255 / 1000 = 127, giving alpha 0x7F. Infix shl binds looser than
                    // * and /, so the shift applies to the quotient.
                    val dd = (mScrollY * 255 / h shl 24) or color_2
                    mViewBind.toolBar.setBackgroundColor(dd)
                }
                lastScrollY = scrollY
            }
        })
    }

    private fun showVipDialog() {
        // Uses the first title and message when isGmaxVip() holds and the second pair otherwise;
        // the dialog is then styled dark with a single button.
        val dialog = if (App.globalInstance.isGmaxVip()) {
            showAlertDialog(
                "续费会员",
                "请前往大屏端GMAX频道，续费会员",
                "我知道了"
            )
        } else {
            showAlertDialog(
                "请开通会员",
                "请前往大屏端GMAX频道，开通会员后再进行远程缓存",
                "我知道了"
            )
        }
        (dialog as? AlertDialogFragment)?.setBackground(LayoutR.drawable.card_dark_shape)
            ?.setTitleColor(LayoutR.color.white)
            ?.setDescColor(LayoutR.color.common_gray)
            ?.setRightColor(LayoutR.color.yellow_FBE5BF)
            ?.setLeftColor(LayoutR.color.yellow_FBE5BF)
            ?.setLineColor(LayoutR.color.spilt_dark_line_color)
            ?.setOnlyOneBtn(true)
    }

    /**
     * The last clamped scroll position, in the range 0 to h, written only by the scroll listener.
     */
    private var mScrollY: Int = 0

    /**
     * Created with the fragment, so the same adapter instance is attached again when the view is
     * recreated.
     */
    private val gmaxRowAdapter = GmaxRowAdapter()

    private fun jump(jumpUrl: String?) {
        if (!jumpUrl.isNullOrEmpty()) {
            var gmId: String? = null
            val url = jumpUrl
                ?.replaceFirst("page://", "http://")
                ?.toHttpUrlOrNull()
            url?.let { httpUrl ->
                for (i in 0 until httpUrl.querySize) {
                    httpUrl.queryParameterName(i)
                    when (httpUrl.queryParameterName(i)) {
                        "gmId" -> {
                            gmId = httpUrl.queryParameterValue(i)
                        }
                    }
                }
            }
            // Links without a gmId parameter are ignored.
            if (gmId != null) {
                showPageFragment(
                    ARouter.getInstance()
                        .build("/MOVIES/MoviesGmaxDetailFragment")
                        .withString("gmId", gmId)
                        .navigation() as Fragment,
                    android.R.id.content,
                    "/MOVIES/MoviesGmaxDetailFragment",
                    true
                )
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again, it reloads the VIP status and the page; any
        // exception thrown is printed and swallowed.
        if (!hidden) {
            try {
                mViewModel.fetchVipStatus()
                mViewModel.fetchGmaxPage()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model belongs to the activity and outlives this view, so cleaPage is called
        // here when the view goes away.
        mViewModel.cleaPage()
    }

    /**
     * Read once through SPStaticUtils when the fragment is constructed, defaulting to 0; this
     * happens before initView, so the padding and scroll height both use it.
     */
    private val systemWindowInsetTop = SPStaticUtils.getInt("systemWindowInsetTop", 0)

    /**
     * Registers both observers on viewLifecycleOwner, so they detach with the view. It then
     * requests the VIP status and the page.
     */
    private fun initObserver() {
        (mViewModel.mViewData as GmaxMainViewModel.ViewData).pageLiveData.observe(viewLifecycleOwner) {
            gmaxRowAdapter.submitList(it)
        }
        (mViewModel.mViewData as GmaxMainViewModel.ViewData).refreshStateLiveData.observe(viewLifecycleOwner) {
            // A negative value ends load-more as failed, zero is ignored, and a positive value
            // ends the refresh as successful.
            if (it < 0) {
                mViewBind.refreshLayout.finishLoadMore(false)
            } else if (it == 0) {

            } else if (it > 0) {
                mViewBind.refreshLayout.finishRefresh(true)
            }
        }
        mViewModel.fetchVipStatus()
        mViewModel.fetchGmaxPage()
    }

    // dp to px, rounded; 0 stays 0
    private fun Int.dp2px(): Int {
        val dp = toFloat()
        // At density 2.75, 16dp gives 44 + 0.5 = 44.5, which truncates to 44.
        return if (dp == 0f) 0 else (App.instance.resources.displayMetrics.density * dp + 0.5f).toInt()
    }
}
