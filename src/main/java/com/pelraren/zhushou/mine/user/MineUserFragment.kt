/*
 * Runs the user tab of the "mine" section. initView sets up the click handlers and a four-column
 * grid of social items. initObserver connects the view-model data and the global App data to the
 * header, the task prompt and the points and sign-in area. Login changes show or hide the
 * login-only views and either refresh user data through the view model or reset the header. The
 * updateOnResume flag makes only later visits, not the first one, trigger refreshes. The click
 * handlers open web pages, the login screen, messages or the collect fragment, and record tracking
 * events.
 */
package com.pelraren.zhushou.mine.user

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.pelraren.database.bean.user.SigninConfigBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.openMessagesFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.task.TaskSystemManager
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.zhushou.mine.databinding.MineSocialItemBinding
import com.pelraren.zhushou.mine.databinding.MineUserFragmentBinding
import com.pelraren.zhushou.mine.track.TrackManagerMine
import com.pelraren.zhushou.res.R

class MineUserFragment : BaseVmVbFragment<MineUserViewModel, MineUserFragmentBinding>(),
    BaseListAdapter.OnClickItemViewListener<BaseItem<MineSocialItem>, MineSocialItemBinding> {
    /**
     * This fragment registers itself as the adapter's item listener, and onClickItemView
     * dispatches on each item's title resource.
     */
    private val mineSocialAdapter = MineSocialAdapter()
    /**
     * Stays false until the first onResume or visible onHiddenChanged. That first pass only sets
     * the flag, and later passes refresh the data.
     */
    private var updateOnResume = false
    override fun initView() {
        mViewBind.userSocialList.layoutManager = GridLayoutManager(context, 4)
        mViewBind.userSocialList.adapter = mineSocialAdapter
        // A null animator turns off item animations when submitList changes the grid.
        mViewBind.userSocialList.itemAnimator = null
        mineSocialAdapter.setOnClickItemViewListener(this)
        mViewBind.mineUserAvatar.setOnClickListener {
            clickUserInfo()
        }
        mViewBind.mineUserNick.setOnClickListener {
            clickUserInfo()
        }
        mViewBind.honorLayout.setOnClickListener {
            clickHonor()
        }
        mViewBind.pointsLayout.setOnClickListener {
            clickPoint()
        }
        mViewBind.taskView.setOnClickListener {
            // If the web config, the task system or its url is null, nothing opens, but the click
            // is still tracked.
            App.globalInstance.webConfig?.taskSystem?.url?.let { url ->
                this.openWebFragment(
                    "",
                    "$url&viewId=${TaskSystemManager.getViewId()}",
                )
            }
            TrackManagerMine.trackMyPageButtonClick("任务中心")
        }
        // These placeholders stay until the user and sign-in observers fill them in.
        mViewBind.pointsScore.text = "0"
        mViewBind.honorScore.text = "0"
    }

    override fun initObserver() {
        mViewModel.mViewData.socialListLiveData.observe(this) {
            mineSocialAdapter.submitList(it)
        }
        // The order matters here. Login-only views are toggled first, and the task count is
        // fetched only when logged in. Then updateUserData branches on App.globalInstance.isLogin,
        // and logging out also resets the global unread count to 0.
        App.globalInstance.observeLoginStatus(this) { isLogin ->
            updateLoginUi(isLogin)
            if (isLogin) {
                mViewModel.getNotFinishTaskCount()
            }
            updateUserData()
            if (!isLogin) {
                App.globalInstance.mViewData.mTotalUnReadCount.value = 0
            }
        }
        App.globalInstance.mViewData.taskCountLveData.observe(this) {
            // The count is a Double compared exactly with 0.0. A value such as 2.7 is truncated by
            // toInt and shows 2 pending tasks.
            if (it.count == 0.0) {
                mViewBind.taskPrompt.text = "今日任务已全部完成"
            } else {
                mViewBind.taskPrompt.text = "今日 ${it.count.toInt()} 个任务待完成"
            }
        }
        App.globalInstance.observeUser(this) {
            // A null user or null loginInfo leaves the header as it is. Clearing it on logout is
            // done by updateUserLogout.
            val loginInfo = it?.loginInfo ?: return@observeUser
            // Any exception inside the binding is caught and printed, so fields after the failing
            // line keep their old values.
            runCatching {
                with(mViewBind) {
                    mineUserNick.text = loginInfo.user.username?.trim()
                    mineUserLevel.setImageResource(
                        mViewModel.getHonorLevelIcon(loginInfo.user.honorScoreLevel)
                    )
                    mineUserAvatar.load(loginInfo.user.avatar) {
                        transformations(CircleTransformation())
                    }
                    if (loginInfo.user.description.isNullOrEmpty()) {
                        mineUserSign.setText(R.string.mine_user_sign_deft)
                    } else {
                        // A non-empty description is shown wrapped in double quotes. An empty or
                        // null one falls back to the default sign text.
                        mineUserSign.text = "\"${loginInfo.user.description}\""
                    }
                    mViewModel.updateSocialList()
                    honorTitle.text = loginInfo.user.honorScoreLevelDesc
                    // A null honor score is shown as "0".
                    honorScore.text = (loginInfo.user.honorScore ?: 0).toString()
                    mViewModel.getMovieCollectNumber()
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
        // If userSigninLiveData is null, no observer is attached and the points text stays "0".
        mViewModel.mViewData.userSigninLiveData?.observe(this) {
            // A null config or balance sets the text to null, which leaves the view empty.
            mViewBind.pointsScore.text = it?.signinConfig?.balance?.toString()
            if (hasExpectCredit(it)) {
                mViewBind.pointsSignin.text = "签到+${it?.signinConfig?.expectCredit}"
                mViewBind.pointsDesc.visibility = View.GONE
                mViewBind.pointsSignin.visibility = View.VISIBLE
                mViewBind.pointsGroup.visibility = View.VISIBLE // 签到
            } else {
                mViewBind.pointsDesc.text = "积分"
                mViewBind.pointsSignin.text = ""
                mViewBind.pointsGroup.visibility = View.GONE
                mViewBind.pointsDesc.visibility = View.VISIBLE
                mViewBind.pointsSignin.visibility = View.GONE
                // This also runs when the sign-in config is missing, not only when the user has
                // already signed in.
                TrackManagerMine.setClockedIn(true)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // It returns early when hidden or before the view model is ready, so in those cases the
        // flag is not set.
        if (hidden || !isInitViewModel()) return
        if (updateOnResume) {
            updateUserData()
            // Unlike onResume, returning from hidden also refreshes the unfinished task count.
            mViewModel.getNotFinishTaskCount()
            mViewModel.updateUserInfo()
        }
        updateOnResume = true
    }

    override fun onResume() {
        super.onResume()
        // The flag is set after this check even when the view model is not ready yet.
        if (updateOnResume && isInitViewModel()) {
            updateUserData()
            mViewModel.updateUserInfo()
        }
        updateOnResume = true
    }

    private fun hasExpectCredit(it: SigninConfigBean?): Boolean {
        val signinConfig = it?.signinConfig
        // This is true only when the config exists, isSignin is false and expectCredit is above 0.
        // For example, isSignin=false with expectCredit=5 gives true and the label "签到+5", while
        // expectCredit=0 gives false.
        return signinConfig != null && !signinConfig.isSignin && signinConfig.expectCredit > 0
    }

    private fun updateLoginUi(isLogin: Boolean) {
        // The social grid, the group and the task entry are shown only while logged in.
        mViewBind.userSocialList.isVisible = isLogin
        mViewBind.userPelrarenGroup.isVisible = isLogin
        mViewBind.taskView.isVisible = isLogin
    }

    private fun updateUserData() {
        if (App.globalInstance.isLogin) {
            updateUserLogin()
        } else {
            updateUserLogout()
        }
    }

    private fun updateUserLogin() {
        mViewModel.updateUserInfo()
        mViewModel.updateSignInConfig()
        mViewBind.mineUserLevel.visibility = View.VISIBLE
    }

    private fun updateUserLogout() {
        mViewBind.mineUserLevel.visibility = View.GONE
        mViewBind.mineUserNick.text = null
        mViewBind.mineUserSign.text = null
        // The default avatar is loaded without the circle transformation used for the user's
        // avatar.
        mViewBind.mineUserAvatar.load(R.drawable.ic_mine_user_avatar_deft)
    }

    private fun clickUserInfo() {
        if (App.globalInstance.isLogin) {
            // When logged in but no uid is stored, url stays null.
            val url = mViewModel.userDb?.uid?.let { uid ->
                H5Url.getUserCenter(uid, mViewModel.userDb?.openId)
            }
            this.openWebFragment("", url)
            TrackManagerMine.trackMyPageButtonClick("个人头像")
        } else {
            this.openLoginFragment()
        }
    }

    private fun clickHonor() {
        val webConfig = App.globalInstance.webConfig ?: return
        // When the config has no honor url, a fixed path on h5BaseUrl is used.
        var url = webConfig.honor?.url
            ?: H5Url.h5BaseUrl + "app-h5/honor/home?currentPageType=honorHome&hideNavbar=true"
        // triggerType is added only if it is absent. For example, a url already holding
        // triggerType=x is left as it is.
        if (!url.contains("triggerType")) {
            url += "&triggerType=myHonor"
        }
        this.openWebFragment("极友值", url)
        TrackManagerMine.trackMyPageButtonClick("极友值")
    }

    private fun clickPoint() {
        // This reads the last cached sign-in value. When there is none, no page opens, but both
        // tracking calls below still run.
        mViewModel.mViewData.userSigninLiveData?.value?.let {
            mViewBind.pointsScore.text = it.signinConfig?.balance?.toString()
            if (hasExpectCredit(it)) {
                // A pending reward opens the signin jump url, and otherwise the "not" jump url is
                // opened.
                it.signinConfig?.config?.signin?.jumpUrl?.let { url ->
                    this.openWebFragment(url = "$url&viewId=${TaskSystemManager.getViewId()}")
                }
            } else {
                it.signinConfig?.config?.not?.jumpUrl?.let { url ->
                    this.openWebFragment(url = "$url&viewId=${TaskSystemManager.getViewId()}")
                }
            }
        }
        TrackManager.track(
            eventName = "AppClockInEntryClick",
            mapOf("entry_position" to "my_tab_score_banner")
        )
        TrackManagerMine.trackMyPageButtonClick("签到")
    }

    override fun onClickItemView(viewBing: MineSocialItemBinding, item: BaseItem<MineSocialItem>, position: Int) {
        // Items are matched by their string resource id. A title matching none of these cases does
        // nothing.
        when (item.data.title) {
            R.string.mine_user_follow -> {
                this.openWebFragment(
                    getString(R.string.mine_user_follow_title),
                    mViewModel.getFollowUrl()
                )
            }
            R.string.mine_user_fans -> {
                this.openWebFragment(
                    getString(R.string.mine_user_fans_title),
                    mViewModel.getFansUrl()
                )
            }
            R.string.mine_user_like -> {
                this.openMessagesFragment(2)
            }
            R.string.mine_user_collect -> {
                openFragment(
                    path = "/MOVIES/MovieCollectFragment"
                )
                TrackManagerMine.trackMyPageButtonClick("我的收藏")
                // Records the favorites-page source before that page reads it.
                TrackManager.trackEnterFavoritesPageFrom = "my_tab_middle_button"
            }
        }
    }
}
