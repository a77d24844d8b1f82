/*
 * Runs the main screen: a five-column tab bar above a pager that cannot be swiped, so the page
 * changes only through the shared tab index in App.globalInstance. A tab click writes that index.
 * The index observer then clears the back stack and asks the view model to rebuild the tab list,
 * which comes back through tabsLiveData into the adapter. It also moves the pager to the chosen
 * page. The same observer setup tracks login state, the loading overlay, config updates, tab bar
 * visibility, unread counts and token expiry, while the tab bar height follows the navigation bar
 * inset.
 */
package com.pelraren.zhushou.main

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.api.ApiManager
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.config.AppVersion
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.fragment.showAppUpdateDialog
import com.pelraren.frame.base.ext.fragment.showInviteCommentDialog
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.web.BaseWebFragment
import com.pelraren.zhushou.main.databinding.MainFragmentBinding
import com.pelraren.zhushou.main.databinding.MainTabItemBinding

class MainFragment : BaseVmVbFragment<MainViewModel, MainFragmentBinding>(),
    BaseListAdapter.OnClickItemViewListener<BaseItem<MainTabItem>, MainTabItemBinding> {
    private val mMainActivityViewModel: MainActivityViewModel by activityViewModels()
    private var mTableAdapter = MainTabAdapter()

    private companion object {
        @Deprecated(message = "废弃")
        const val MAIN_TAB_HEIGHT_DP = 54
    }

    override fun initView() {
        // Five columns, one for each of the five pages, put the tabs in a single row.
        mViewBind.mainTabList.layoutManager = GridLayoutManager(context, 5)
        mTableAdapter.setOnClickItemViewListener(this)
        mViewBind.mainTabList.adapter = mTableAdapter
        mViewBind.mainTabList.itemAnimator = null
        mViewBind.mainTabList.animation = null
        mViewBind.mainTabList.setHasFixedSize(true)
        fitMainTabToBottomInset()

        // Swiping is off, so pages change only through the tab index; a limit of 5 keeps all five
        // pages alive once created instead of recreating them on each switch.
        mViewBind.mainViewPager.isUserInputEnabled = false
        mViewBind.mainViewPager.offscreenPageLimit = 5
        mViewBind.mainViewPager.adapter = MainPagerAdapter(this)

        showInviteCommentDialog()
    }

    private fun fitMainTabToBottomInset() {
        val mainTabList: RecyclerView = mViewBind.mainTabList
        // tab 栏高度 dp 转 px
        val mainTabHeight = (App.instance.resources.displayMetrics.density * MAIN_TAB_HEIGHT_DP + 0.5f).toInt()
        ViewCompat.setOnApplyWindowInsetsListener(mainTabList) { view, insets ->
            val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // The bar grows by the navigation bar inset and takes the same amount as bottom
            // padding, so the tabs keep their 162 px band above that bar; a 48 px inset gives
            // height 210 and padding 48.
            val targetHeight = mainTabHeight + navigationBarBottom
            // Layout params and padding are written only when they differ, since each write
            // requests a new layout pass.
            if (view.layoutParams.height != targetHeight) {
                val layoutParams = view.layoutParams
                layoutParams.height = targetHeight
                view.layoutParams = layoutParams
            }
            if (view.paddingBottom != navigationBarBottom) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    navigationBarBottom
                )
            }
            // The insets are returned unconsumed, so they still reach other views.
            insets
        }
        // Inset dispatch only reaches attached views, so a request made before attachment is
        // deferred until the view attaches.
        if (ViewCompat.isAttachedToWindow(mainTabList)) {
            ViewCompat.requestApplyInsets(mainTabList)
        } else {
            mainTabList.doOnAttach {
                ViewCompat.requestApplyInsets(it)
            }
        }
    }


    override fun initObserver() {
        App.globalInstance.observeUser(this) {
            App.globalInstance.updateLoginStatus(null != it?.loginInfo)
        }
        //监听用户登录
        App.globalInstance.observeLoginStatus(this) { isLogin ->
            if (isLogin) {
                //通知登录
                mMainActivityViewModel.onLogin(App.globalInstance.userDb)
            } else {
                //通知登出
                mMainActivityViewModel.onLogout()
            }
        }
        // Sets the devices tab as the starting index before the mainTabIndex observer below is
        // registered, so that observer's first value opens the devices page.
        App.globalInstance.updateMainTabIndex(DEVICES_FRAGMENT_PAGE_INDEX)
        //监听 加载框 状态
        App.globalInstance.mViewData.loadingState.observe(this) {
            if (it) {
                mViewBind.loadingView.visibility = View.VISIBLE
                mViewBind.loading.start()
            } else {
                mViewBind.loadingView.visibility = View.GONE
            }
        }
        //监听 AppConfig配置信息变化
        AppConfigManager.appConfigLiveData.observe(this) {
            // The version is read from AppConfigManager.mData, not from the emitted value; a
            // missing config leaves appVersion null.
            appVersion = AppConfigManager.mData.appConfigBean?.androidVersion
            showUpdate()
        }
        //监听table
        mViewModel.mViewData.tabsLiveData.observe(this) {
            mTableAdapter.submitList(it)
        }

        App.globalInstance.mViewData.hideMainTabBar.observe(this) {
            if (it) {
                mViewBind.mainTabList.visibility = View.GONE
            } else {
                mViewBind.mainTabList.visibility = View.VISIBLE
            }
        }

        //监听 maintab 触发
        App.globalInstance.mViewData.mainTabIndex.observe(this) {
            switchTabItem(it)
            // Only the devices and mine pages refresh the unfinished task count; other indexes
            // just switch.
            when (it) {
                DEVICES_FRAGMENT_PAGE_INDEX -> {
                    mViewModel.getNotFinishTaskCount()
                }

                MINE_FRAGMENT_PAGE_INDEX -> {
                    mViewModel.getNotFinishTaskCount()
                }
            }
        }
        //监听 我的 Message , 统计所有会话消息的 未读 数
        App.globalInstance.mViewData.mTotalUnReadCount.observe(this) {
            // A null total is passed as 0 for the mine tab's count.
            mViewModel.updateMeNewMessages(MINE_FRAGMENT_PAGE_INDEX, it ?: 0)
        }

        //监听 token 过期
        ApiManager.setOnTokenInvalidCallback(object: ApiManager.TokenInvalidCallback {
            override fun onTokenInvalid() {
                // Logout, device disconnect and the toast happen only when both the login flag and
                // the stored user are present.
                if (App.globalInstance.isLogin()) {
                    if (App.globalInstance.userDb != null) {
                        App.globalInstance.logout()
                        DeviceManager.disConnectDevice()
                        ToastUtils.showShort("账号已过期，请重新登录")
                    }
                }
            }
        })

    }


    private var appVersion: AppVersion? = null
    private fun showUpdate() {
        // A missing version or strategy counts as 0; only strategies above 1 show the dialog, so 2
        // shows it and 1 does not.
        if ((appVersion?.strategy ?: 0) > 1) {
            showAppUpdateDialog()
        }
    }

    /**
     * The position is used directly as the page index, so the tab list order must match the page
     * constants; the actual switch happens in the mainTabIndex observer, not here.
     */
    override fun onClickItemView(viewBing: MainTabItemBinding, item: BaseItem<MainTabItem>, position: Int) {
        //切换 tab
        App.globalInstance.updateMainTabIndex(position)
        //通用 上报
        TrackManager.appTopLevelTabPageView(position)
    }


    /**
     * Remembered so onRootBackPressed can find the visible page.
     */
    private var currentTabPosition = DEVICES_FRAGMENT_PAGE_INDEX
    private fun switchTabItem(position: Int) {
        //移除fragment回退栈上所有fragment
        popBackAllStack()
        currentTabPosition = position
        mViewModel.updateTabList(position)
        // Passing false jumps to the page without the paging animation.
        mViewBind.mainViewPager.setCurrentItem(position, false)
    }

    // fragment 回退
    fun onRootBackPressed(): Boolean {
        // 手动查找当前选中的Fragment并处理返回
        val currentFragment = childFragmentManager.findFragmentByTag("f$currentTabPosition")
        // FragmentStateAdapter tags its fragments "f" plus the item id, which defaults to the
        // position; true is returned only when a web page consumes the back press, otherwise the
        // caller handles it.
        if (currentFragment is BaseWebFragment<*, *> && currentFragment.onRootBackPressed()) {
            return true
        }
        return false
    }

}
