/*
 * Shows the empty device list screen, whose add button either opens the device search dialog or,
 * while a sync is in progress, restarts or cancels it. The login-status and network observers
 * start a sync through startLoad, which swaps the icon and title to a loading state, fetches bound
 * products and schedules a timeout. cancelLoad undoes all of that and clears the loading flag. It
 * runs on logout, on timeout and in onDestroyView. enterAnim fades and slides the views in,
 * starting from the zero alpha that initView sets.
 */
package com.pelraren.zhushou.devices.main

import android.animation.ObjectAnimator
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import coil.load

import com.pelraren.api.compat.util.BarUtils
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.anim.CommonAnimate
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bluetoothnetwork.RouterUtils
import com.pelraren.zhushou.devices.databinding.DevicesEmptyFragmentBinding

import kotlinx.coroutines.Job

class DeviceEmptyFragment : BaseVmVbFragment<DeviceEmptyViewModel, DevicesEmptyFragmentBinding>() {

    /**
     * The loading animator and the two jobs are replaced on each startLoad and are cancelled
     * together in cancelLoad.
     */
    private var loadObjectAnimator: ObjectAnimator? = null
    private var loadJob: Job? = null
    private var loadTimeoutJob: Job? = null
    /**
     * True from startLoad until cancelLoad; it decides what the add button does when pressed.
     */
    private var loading = false

    /**
     * Set on the first onResume so the entrance animation plays only once per fragment instance.
     */
    private var enterAddDeviceAnim = false

    override fun initView() {
        (mViewBind.tvConnectNet.layoutParams as ViewGroup.MarginLayoutParams).topMargin += BarUtils.getStatusBarHeight()
        mViewBind.tvConnectNet.setOnClickListener {
            if (!App.globalInstance.isLogin) {
                openLoginFragment()
                return@setOnClickListener
            }
            RouterUtils.openSceneFragment(this)
        }
        // Starts these views hidden; enterAnim later animates their alpha from 0 to 1.
        mViewBind.bgImg.alpha = 0f
        mViewBind.addDeviceGuide.alpha = 0f
        mViewBind.addDeviceBtn.alpha = 0f
        mViewBind.addDeviceBtn.setOnClickListener {
            // While loading, a press restarts the sync if the network is up and cancels it if not;
            // the search dialog opens only when idle.
            if (loading) {
                if (App.globalInstance.isNetConnected()) {
                    startLoad()
                } else {
                    cancelLoad()
                }
                return@setOnClickListener
            }
            showDialog("/DEVICES/DevicesSearchFragment")
        }
    }

    override fun initObserver() {
        App.globalInstance.observeLoginStatus(this) { isLogin ->
            if (isLogin) {
                //已登陆
                LogUtils.d("DeviceEmptyFragment", "observeLoginStatus isLogin -------->>startLoad")
                if (App.globalInstance.isLogin && App.globalInstance.isNetConnected()) {
                    startLoad()
                }
            } else {
                //未登陆
                cancelLoad()
            }
        }
        App.globalInstance.mViewData.netStateLiveData.observe(this) { isNetConnected ->
            LogUtils.d(
                "DeviceEmptyFragment",
                "observeNetStateLiveData isNetConnected-------->>$isNetConnected"
            )
            // This runs on every network state emission, so the guard starts a load only when
            // logged in and online. Each start cancels and restarts any load already running,
            // including its timeout.
            if (App.globalInstance.isLogin && App.globalInstance.isNetConnected()) {
                LogUtils.v("stopAllSearch", "有网啦！！！")
                startLoad()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!enterAddDeviceAnim) {
            enterAddDeviceAnim = true
            lifecycleScope.launchMain {
                enterAnim()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the jobs and the animator, which act on mViewBind, once the view is gone.
        cancelLoad()
    }

    private fun fetchBindShareDevice() {
        //绑定的设备
        DeviceManager.getBindProductList()
    }

    private fun startLoad() {
        // Clears any previous timeout job and animator first, so only one load is ever active.
        cancelLoad()
        loading = true
        mViewBind.addDeviceIcon.load(R.mipmap.icon_loading)
        mViewBind.addDeviceTitle.setText(R.string.device_sync)
        loadObjectAnimator?.cancel()
        loadObjectAnimator = CommonAnimate.startLoadAnim(mViewBind.addDeviceIcon)
        loadJob?.cancel()
        loadJob = lifecycleScope.launchIO(500L) {
            fetchBindShareDevice()
        }
        //超时后结束加载
        loadTimeoutJob = lifecycleScope.launchMain(if (App.globalInstance.isNetConnected()) 5000L else 3000L) {
            cancelLoad()
        }
    }

    private fun cancelLoad() {
        loadTimeoutJob?.cancel()
        loadJob?.cancel()
        loadObjectAnimator?.cancel()
        // Puts the icon back upright, because cancelling the loading animation leaves it at
        // whatever angle it had reached.
        mViewBind.addDeviceIcon.rotation = 0f
        mViewBind.addDeviceIcon.load(R.drawable.ic_add)
        mViewBind.addDeviceTitle.setText(R.string.device_add)
        loading = false
    }

    private fun enterAnim() {
        // The background fades in over 500 ms while rotating from -10.8 to 0 degrees over 1500 ms.
        CommonAnimate.startAnimateAlpha(0f, 1f, mViewBind.bgImg, 500, 0)
        CommonAnimate.startAnimateRotate(
            -10.8f,
            0F,
            mViewBind.bgImg,
            totleTime = 1_500,
            delayTime = 0
        )
        CommonAnimate.startAnimateAlpha(0f, 1f, mViewBind.addDeviceGuide, 250, 0)
        CommonAnimate.startAnimateAlpha(0f, 1f, mViewBind.addDeviceBtn, 250, 0)
        // The offset is 80 dp in pixels; at density 3 that is 240 px, and the view slides up to 0
        // over 500 ms while it fades in over 250 ms.
        CommonAnimate.startAnimateTranslateY(
            80f * App.instance.resources.displayMetrics.density,
            0f,
            mViewBind.addDeviceGuide,
            500,
            0,
            CommonAnimate.bezierInterpolator
        )
        CommonAnimate.startAnimateTranslateY(
            80f * App.instance.resources.displayMetrics.density,
            0f,
            mViewBind.addDeviceBtn,
            500,
            0,
            CommonAnimate.bezierInterpolator
        )
    }
}
