/*
 * Hosts the community home screen: a ViewPager of tabs whose pages, titles and icons come from tab
 * data emitted by the view model's tabsLiveData, plus a search bar, a publish menu and publish
 * result toasts. initObserver fills communityTabList and the pager adapter's page creators from
 * that data, then attaches a CustomTabLayoutMediator that calls tabConfigurationStrategy to draw
 * and restyle each tab. The add button asks the view model for a blacklist check; its answer,
 * observed through blackListTip, decides between a one-button alert and the PopMenu with publish,
 * feedback and scan entries. Sign-in state comes from the database and is used only in feedback
 * tracking.
 */
package com.pelraren.zhushou.community

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.user.SigninConfigBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.navigateUrl
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openFragmentWithCallback
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showInviteCommentDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.ext.setIndicatorColor
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.imagebrowserlibrary.utils.FastClickUtils
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.frame.base.widget.CustomTabLayoutMediator
import com.pelraren.frame.base.widget.pop.PopMenu
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.community.databinding.CommunityFragmentBinding
import com.pelraren.zhushou.community.track.TrackCommunity

class CommunityFragment : BaseVmVbFragment<CommunityViewModel, CommunityFragmentBinding>() {
    /**
     * Built in initView and handed to the mediator in initObserver, so initView must run first.
     */
    private lateinit var tabConfigurationStrategy: CustomTabLayoutMediator.TabConfigurationStrategy
    private var communityPagerAdapter: CommunityPagerAdapter? = null
    private var tabLayoutMediator: CustomTabLayoutMediator? = null
    /**
     * Appended to on every tabsLiveData emission and read by position in onTabSelected and
     * onTabUnselected.
     */
    private val communityTabList = arrayListOf<CommunityTabItem>()
    private var pop: PopMenu? = null
    /**
     * Height divided by width of a tab icon. 0 means not yet measured, and loadTabPic then keeps
     * the image's original width.
     */
    private var mtabPicScale = 0f
    /**
     * True unless hasExpectCredit finds credit still to collect, so a missing sign-in config also
     * counts as signed in.
     */
    var isSignIn = false

    override fun initView() {
        ARouter.getInstance().inject(this)
        mViewModel.updateSignInConfig()
        communityPagerAdapter = CommunityPagerAdapter(this)
        mViewBind.communityPager.adapter = communityPagerAdapter
        // The mediator calls onConfigureTab for every tab it creates and the selection callbacks
        // whenever the selected tab changes.
        tabConfigurationStrategy = object : CustomTabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.customView?.let { customView ->
                    val tabObj = mViewModel.mViewData.tabsLiveData.value?.getOrNull(position)?.data
                    tabObj?.let {
                        // An image is used only when both the selected and unselected pictures are
                        // non-empty; otherwise the title text is shown. Either way the title gets
                        // the fixed unselected color and 16sp.
                        if (!it.unSelectPic.isNullOrEmpty() && !it.selectPic.isNullOrEmpty()) {
                            it.unSelectPic?.let { loadTabPic(it, customView.findViewById(R.id.tab_icon)) }
                        } else {
                            (customView.findViewById<View>(R.id.title) as TextView).text = it.title
                        }
                        (customView.findViewById<View>(R.id.title) as TextView).setTextColor(Color.parseColor("#99999D"))
                        (customView.findViewById<View>(R.id.title) as TextView).textSize = 16F
                    }

                }
            }

            override fun onTabSelected(tab: TabLayout.Tab, position: Int) {
                // An empty communityTabList means the tab data has not arrived yet, so nothing is
                // restyled.
                if (communityTabList.isNotEmpty()) {
                    mViewBind.communityTabs.setIndicatorColor(
                        communityTabList[position].indColor,
                        false
                    )
                    tab.customView?.apply {
                        mViewModel.mViewData.tabsLiveData.value?.getOrNull(position)?.data?.apply {
                            mViewModel.launchIO {
                                // Marked "manual" to tell user taps apart from the "auto" report
                                // sent in onHiddenChanged.
                                TrackCommunity.appFeaturedTabPageView(getTapName(), "manual")
                            }
                            if (!unSelectPic.isNullOrEmpty() && !selectPic.isNullOrEmpty()) {
                                selectPic?.let { loadTabPic(it, findViewById(R.id.tab_icon)) }
                            }
                            (findViewById<View>(R.id.title) as TextView).setTextColor(titleSelectedColor)
                            var typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            (findViewById<View>(R.id.title) as TextView).typeface = typeface
                        }
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab, position: Int) {
                // Mirrors onTabSelected: unselected picture back in place, indicator set from the
                // tab's titleColor resource, and the title ends in the fixed color with normal
                // weight.
                if (communityTabList.isNotEmpty()) {
                    mViewBind.communityTabs.setIndicatorColor(
                        resources.getColor(communityTabList[position].titleColor),
                        false
                    )
                    tab.customView?.apply {
                        mViewModel.mViewData.tabsLiveData.value?.getOrNull(position)?.data?.apply {
                            if (!unSelectPic.isNullOrEmpty() && !selectPic.isNullOrEmpty()) {
                                unSelectPic?.let { loadTabPic(it, findViewById(R.id.tab_icon)) }
                            } else {
                                (findViewById<View>(R.id.title) as TextView).setTextColor(
                                    this@CommunityFragment.resources.getColor(titleColor)
                                )
                            }

                            (findViewById<View>(R.id.title) as TextView).setTextColor(Color.parseColor("#99999D"))
                            var typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            (findViewById<View>(R.id.title) as TextView).typeface = typeface
                        }
                    }

                }

            }

        }

        // Shows a search icon in the collapsed bar and fades it in as the bar scrolls up.
        // verticalOffset is 0 when fully expanded and negative when collapsing.
        mViewBind.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (verticalOffset == 0) {
                    if (mViewBind.searchIcon.visibility == View.VISIBLE) {
                        mViewBind.searchIcon.visibility = View.GONE
                    }
                } else {
                    if (verticalOffset < 0) {
                        if (mViewBind.searchIcon.visibility == View.GONE) {
                            mViewBind.searchIcon.visibility = View.VISIBLE
                        }
                    }
                }
                // fraction runs from 0 toward -1. For a first child 200px tall and offset -100,
                // fraction is -0.5, so alpha is 0.5 and the icon shifts left by 8dp converted to
                // pixels.
                val fraction = 1.0f * verticalOffset / mViewBind.appBarFirstChild.measuredHeight
                mViewBind.searchIcon.alpha = -fraction
                mViewBind.searchIcon.translationX =
                    App.instance.resources.displayMetrics.density * 16 * fraction
            })
        mViewBind.searchLayout.setOnClickListener {
            openSearchPage()
        }
        mViewBind.searchIcon.setOnClickListener {
            openSearchPage()
        }

        // Tapping the add button only sends the blacklist request. The menu opens later from the
        // blackListTip observer, and a fast repeated tap is dropped.
        mViewBind.addIcon.setOnClickListener {
            if (!needToLogin("community_home_publish")
            ) {
                if (!FastClickUtils.isFastClick()) {
                    mViewModel.reqBlackList()
                }
            }
        }
        // Keeps up to five pages on each side alive, so switching tabs does not rebuild them.
        mViewBind.communityPager.offscreenPageLimit = 5
    }

    /**
     * Height is fixed at 20dp, rounded to pixels, and width is that height divided by
     * mtabPicScale. At density 3 the height is 60px, and a ratio of 0.5 gives a width of 120px.
     * Nothing loads while the fragment has no activity.
     */
    private fun loadTabPic(url: String, view: ImageView) {
        activity?.apply {
            Glide.with(this)
                .load(url)
                .apply(RequestOptions().priority(Priority.NORMAL))
                .override(
                    if (mtabPicScale > 0f) ((App.instance.resources.displayMetrics.density * 20 + 0.5f).toInt() / mtabPicScale).toInt() else Target.SIZE_ORIGINAL,
                    (App.instance.resources.displayMetrics.density * 20 + 0.5f).toInt()
                )
                .fitCenter()
                .into(view)
        }

    }

    /**
     * Only for logged-in users. Any open menu is dismissed before a new one is created, so only
     * one is ever showing.
     */
    private fun showPop() {
        if (!needToLogin()) {
            mViewModel.launchIO {
                TrackCommunity.appInFeedPublish("menu_brought_up_feed", false)
            }
            pop?.dismiss()
            // Offsets are 16dp and 54dp, converted to pixels with rounding.
            pop = PopMenu(
                offsetX = (App.instance.resources.displayMetrics.density * 16 + 0.5f).toInt(),
                offsetY = (App.instance.resources.displayMetrics.density * 54 + 0.5f).toInt()
            )
            activity?.apply {
                pop?.show(
                    supportFragmentManager,
                    "PopMenu"
                )
            }
            // The data is set after show is called. The item index picks the action: 0 and 1 open
            // the two editors, 2 feedback, 3 the scanner.
            pop?.setData(mViewModel.getPopMenuData())

            pop?.setOnItemClick { data, index ->
                when (index) {
                    0 -> {
                        mViewModel.launchIO {
                            TrackCommunity.appInFeedPublish("enter_moment_edit")
                        }
                        openFragment(null, "/COMMUNITY/PublishDynamicFragment", true, true)
                    }
                    1 -> {
                        mViewModel.launchIO {
                            TrackCommunity.appInFeedPublish("enter_article_edit")
                        }
                        openFragment(null, "/COMMUNITY/WriteArticleFragment", true, true)
                    }
                    2 -> {
                        openFeedback()
                    }
                    3 -> {
                        jumpToScan()
                    }

                }
                pop?.dismiss()
            }
        }


    }

    /**
     * Opens the QR scanner at once if the camera permission is held; otherwise it asks first. A
     * String returned by the scanner is passed to navigateUrl, and any other result is ignored.
     */
    private fun jumpToScan() {
        if (PermissionX.isGranted(App.instance, Manifest.permission.CAMERA)) {
            openFragmentWithCallback("/LAYOUT/ScanQrFragment") {
                if (it is String) {
                    navigateUrl(it)
                }
            }
        } else {
            // On a denial the user first sees a toast explaining the reason. If the system will no
            // longer prompt, the settings dialog is shown instead. The scanner opens only when
            // every requested permission is granted.
            activity?.apply {
                PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA)
                    .onExplainRequestReason { scope, deniedList ->
                        ToastUtil.showToast("没有权限，无法使用该功能")
                    }
                    .onForwardToSettings { scope, deniedList ->
                        showSettingDialog()

                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            openFragmentWithCallback("/LAYOUT/ScanQrFragment") {
                                if (it is String) {
                                    navigateUrl(it)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * The positive button leads to this app's system details page, where the permission can be
     * turned on by hand.
     */
    private fun showSettingDialog() {
        activity?.apply {
            MaterialDialog.Builder(this)
                .title("申请权限")
                .content("您未开启相关权限，请到设置页面开启")
                .negativeText("我知道了")
                .negativeColorRes(com.pelraren.zhushou.layout.R.color.black)
                .positiveText("去设置")
                .positiveColorRes(com.pelraren.zhushou.layout.R.color.blue_2E91FD)
                .onPositive { dialog, which ->
                    this@CommunityFragment.routeToSetting()
                }
                .show()
        }
    }

    private fun routeToSetting() {
        val uri = Uri.parse("package:" + activity?.packageName)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        startActivity(intent)
    }

    /**
     * The click is tracked with the login and sign-in flags first. If no feedback URL is known,
     * the method returns after tracking without opening a page.
     */
    private fun openFeedback() {
        TrackManager.track("MyPageButtonClick", mapOf(
            "has_signed_in" to App.globalInstance.isLogin,
            "button_name" to "意见反馈",
            "has_clocked_in" to isSignIn
        ))
        openWebFragment(
            getString(R.string.mine_service_feedback),
            App.globalInstance.mViewData.feedbackurl.value ?: return
        )
    }

    /**
     * True only when a sign-in config exists, today's sign-in is not done and expectCredit is
     * above 0. A null bean or config gives false.
     */
    private fun hasExpectCredit(it: SigninConfigBean?): Boolean {
        val signinConfig = it?.signinConfig
        return signinConfig?.let {
            if (signinConfig.isSignin) {
                return@let false
            }
            return@let signinConfig.expectCredit > 0
        } ?: false
    }

    /**
     * The search page is created through the router and shown on top of the activity's content
     * view rather than inside this fragment.
     */
    private fun openSearchPage() {
        val fragment = ARouter.getInstance().build("/COMMUNITY/SearchFragment").navigation() as Fragment
        showPageFragment(fragment, android.R.id.content, "/COMMUNITY/SearchFragment", false, false)
    }

    // 记录标签图片的高宽比，供加载标签图标时计算宽度
    private fun calculateTabPicScale(url: String) {
        // The check runs when the request is made, so several tabs that arrive before any image
        // loads each start a request, and the last one to finish sets the ratio. Tabs set up
        // before any load finishes keep the original width.
        if (mtabPicScale == 0f) {
            Glide.with(this)
                .load(url)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        mtabPicScale = resource.intrinsicHeight * 1.0f / resource.intrinsicWidth
                    }
                })
        }
    }

    override fun initObserver() {
        // The database may return no LiveData, and then isSignIn stays false.
        AppDBHelper.getUserSignin(App.instance)?.observe(this) {
            isSignIn = !hasExpectCredit(it)
        }
        mViewModel.mViewData.tabsLiveData.observe(this) {
            // Each tab's position becomes its pager index. viewType 0 maps to a GuidFragment page
            // and 1 to a LightFragment page, both given the tab's viewId. Other types get no
            // creator from this loop.
            it.onEachIndexed { index, baseItem ->
                communityTabList.add(baseItem.data)
                if (baseItem.data.viewType == 0) {
                    communityPagerAdapter?.tabFragmentsCreators?.set(
                        index
                    ) {
                        ARouter.getInstance().build("/COMMUNITY/GuidFragment")
                            .withInt("viewId", baseItem.data.viewId)
                            .navigation() as Fragment
                    }
                }else if (baseItem.data.viewType == 1){
                    communityPagerAdapter?.tabFragmentsCreators?.set(
                        index
                    ) {
                        ARouter.getInstance().build("/COMMUNITY/LightFragment")
                            .withInt("viewId", baseItem.data.viewId)
                            .navigation() as Fragment
                    }
                }
                // Only selected pictures are measured, and the ratio is then applied to both
                // pictures of every tab.
                baseItem.data.selectPic?.let {
                    if (!it.isNullOrEmpty()) {
                        calculateTabPicScale(it)
                    }
                }
            }
            // Attaching the mediator creates the tabs and calls onConfigureTab for each, so the
            // data read back from tabsLiveData must already be set.
            tabLayoutMediator = CustomTabLayoutMediator(
                mViewBind.communityTabs,
                mViewBind.communityPager,
                R.layout.community_tab_item, tabConfigurationStrategy
            ).apply {
                attach()
            }
            // Refreshes it.size items starting at adapter position 2.
            communityPagerAdapter?.notifyItemRangeChanged(2, it.size)
        }

        // Both publish results show a toast-like popup over the root view, but only while the
        // fragment is attached to a context.
        App.globalInstance.observePublishDynamicErrorFinishLiveData(this) {
            context?.apply {
                ToastPopupUtils.showTostPopup(
                    mViewBind.root,
                    this,
                    "发布失败",
                    null,
                    380
                )
            }
        }

        App.globalInstance.observePublishDynamicFinishLiveData(this) {
            context?.apply {
                ToastPopupUtils.showTostPopup(
                    mViewBind.root,
                    this,
                    "发布成功",
                    com.pelraren.zhushou.res.R.drawable.white_check_mark,
                    380
                )
            }
            // After a successful publish the pager moves to the tab whose viewType is -1. If
            // several tabs match, the last one wins. It jumps (no smooth scroll): the page is
            // hidden under the publish page then, and a smooth scroll there ends on the wrong page.
            mViewModel.mViewData.tabsLiveData.value?.onEachIndexed { index, baseItem ->
                if (baseItem.data.viewType == -1) {
                    if (mViewBind.communityPager.currentItem != index) {
                        mViewBind.communityPager.setCurrentItem(index, false)
                    }
                }
            }
        }
        // Non-empty text means publishing is blocked and is shown in a one-button alert. An empty
        // string opens the publish menu, and null does nothing.
        mViewModel.mViewData.blackListTip.observe(this) {
            it?.apply {
                if (!it.isEmpty()) {
                    var dialog = showAlertDialog(
                        "",
                        it,
                        "知道了",
                        ""
                    )
                    (dialog as? AlertDialogFragment)?.also {
                        it.setOnlyOneBtn(true)
                            .setRightColor(com.pelraren.zhushou.layout.R.color.blue_518CFF)
                    }
                } else {
                    showPop()
                }

            }
        }

        // The tab request is made only after every observer above is registered.
        lifecycleScope.launchMain(600) {
            mViewModel.getTab()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the mediator from the destroyed tab and pager views. A later initObserver run
        // builds a new one.
        tabLayoutMediator?.detach()
    }

    // 重新显示时上报当前标签页浏览并尝试弹出邀请评论
    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        if (!isHidden) {

            // The view model may not exist yet if the fragment is shown before initialization. The
            // current pager item is read when the IO block runs, so it names the tab shown at that
            // moment.
            if (isInitViewModel()) {
                mViewModel.launchIO {
                    val currentItem = mViewBind.communityPager.currentItem
                    val baseItem = mViewModel.mViewData.tabsLiveData.value?.getOrNull(currentItem)
                    baseItem?.data?.apply {
                        TrackCommunity.appFeaturedTabPageView(getTapName(),"auto")

                    }
                }
                showInviteCommentDialog()
            }
        }
    }

    /**
     * Returning true asks the base fragment to apply system window insets to this screen.
     */
    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

}
