/*
 * Hosts a two-page pager, light control at index 0 and remote at index 1, and the `title` argument
 * picks which page opens first. Tab taps in the title view move the pager, swap the root
 * background and, on the remote page, may show a one-time guide overlay. The remote fragment is
 * created once in initView and reused by the adapter, so the mode toggle's updateMode reaches the
 * same instance the pager shows. Observers pass each connection state to the title view, start the
 * device connection loop once local network permission is granted, and show the light guide after
 * the first lamp setting completes.
 */
package com.pelraren.zhushou.devices.remote.cp01

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.AppPreference
import com.pelraren.zhushou.devices.LocalNetworkPermission
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentControlLightHomeBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class CP01RemoteHomeFragment:BaseVmVbFragment<CP01RemoteHomeViewModel, FragmentControlLightHomeBinding>() {


    /**
     * Filled from the fragment arguments by ARouter injection in initView; only the exact value
     * "cp01_light" opens the light page, and any other value opens the remote page.
     */
    @Autowired(name = "title")
    @JvmField
    var title = "cp01_light"

    override fun isInsetsSystemWindow(): Boolean = false
    private var mCP01RemoteFragment: CP01RemoteFragment? = null
    override fun initView() {
        // Must run before the title check below, otherwise title always keeps its default and the
        // light page opens.
        ARouter.getInstance().inject(this)
        // The stored top inset defaults to 0 when none was saved; it pads the tab table and is
        // added to ivChange's existing top margin, e.g. inset 72 and margin 16 give 88, so both
        // sit below the status bar.
        val top = SPStaticUtils.getInt("systemWindowInsetTop", 0)

        mViewBind.table.setPadding(0,top,0,0)
        (mViewBind.ivChange.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (mViewBind.ivChange.layoutParams as ViewGroup.MarginLayoutParams).topMargin + top

        // Created before the adapter is set, so the adapter's creator for index 1 returns this
        // same instance instead of routing a second one.
        mCP01RemoteFragment = ARouter.getInstance().build("/DEVICES/DevicesCP01RemoteFragment").navigation() as CP01RemoteFragment
        // The remote guide check runs on every switch to the remote page, but openRemoteGuide
        // shows nothing once its preference flag is cleared.
        mViewBind.viewTitle.setSwitchPage { pos, fromUser ->
            mViewBind.viewPager.setCurrentItem(pos, fromUser)
            switchRootBg(pos)
            if (pos == CP01_REMOTE_FRAGMENT_INDEX) {
                openRemoteGuide()
            }
        }
        mViewBind.viewPager.adapter = MainPagerAdapter(this)
        // With swiping off, pages change only through the title view tabs or the jump methods.
        mViewBind.viewPager.isUserInputEnabled = false
        if (title == "cp01_light") {
            jump2LightControl()
        } else {
            jump2Keyboard()
        }
        setDelayOp()

        mViewBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (position == CP01_LIGHT_FRAGMENT_INDEX) {
                    TrackManagerDevice.trackEnterLightControl()
                }
            }
        })
    }

    override fun initObserver() {
        // On every connection status change the title view gets the state and the current page.
        // While the connection is not locked, local network permission is requested again each
        // time; the connection loop starts only if it is granted, otherwise a toast is shown.
        App.getGlobalInstance().observeConnectStatus(this) {
            val connectState = it
            mViewBind.viewTitle.setRemoteState(connectState, mViewBind.viewPager.currentItem)
            if (!DeviceManager.isLockConnect) {
                LogUtils.eTag("connect","开启 loop, initObserver  2222222 ")
                LocalNetworkPermission.request(this) {
                    if (it) {
                        DeviceManager.startLoopCheckConnectDevice()
                    } else {
                        ToastUtil.showToast("请允许极米访问本地网络，以连接投影设备")
                    }
                }
            }
        }

        // The stored key lets this path open the light guide at most once, and openLightGuide also
        // checks its own first-time flag, so both must still allow it.
        App.getGlobalInstance().observeCp01FirstCompleteLampSetting(this) {
            if (it) {
                val isOpened = SPStaticUtils.getBoolean("cp01_have_been_complete_lamp_setting", false)
                if (!isOpened) {
                    openLightGuide()
                    SPStaticUtils.put("cp01_have_been_complete_lamp_setting", true)
                }
            }
        }
    }


    private fun setDelayOp() {
        mViewBind.viewTitle.setCloseOp(object : ControlLightTitleView.ICloseOp {
            override fun onClose() {
                popBackStack()
            }

            override fun onRemoteModeChange() {
                // Toggles between the two stored modes: "mode_gesture" becomes "mode_key", and any
                // other value, including none stored yet, becomes "mode_gesture".
                if (SPStaticUtils.getString("remote_mode") == "mode_gesture") {
                    SPStaticUtils.put("remote_mode", "mode_key")
                    TrackManagerDevice.trackAppRemoteControlModeSwitch("mode_key", false)
                } else {
                    SPStaticUtils.put("remote_mode", "mode_gesture")
                    TrackManagerDevice.trackAppRemoteControlModeSwitch("mode_gesture", false)
                }
                // Tells the shared remote page to pick up the mode just stored; nothing happens if
                // it was never created.
                mCP01RemoteFragment?.updateMode()
            }

        })
    }

    private fun openLightGuide() {
        // The overlay stays up until its card's button is tapped, which clears the flag so the
        // guide never opens again.
        if (AppPreference.getInstance().firstLightCustomSetting) {
            mViewBind.rlLightGuide.visibility = View.VISIBLE
            mViewBind.lightGuideCard.setOnGuideOperateClickListener {
                AppPreference.getInstance().firstLightCustomSetting = false
                mViewBind.rlLightGuide.visibility = View.GONE
            }
        }
    }

    /**
     * A two-step guide: tapping the quick-tool card swaps it for the change-mode card, and only
     * tapping that card hides the overlay and clears the flag. Leaving before the second step
     * keeps the flag set, so the guide shows again next time.
     */
    private fun openRemoteGuide() {
        if (AppPreference.getInstance().firstEnterRemote) {
            mViewBind.rlRemoteGuide.visibility = View.VISIBLE
            mViewBind.quickToolCard.setOnGuideOperateClickListener {
                mViewBind.ivQuickTool.visibility = View.GONE
                mViewBind.quickToolCard.visibility = View.GONE
                mViewBind.ivChange.visibility = View.VISIBLE
                mViewBind.changeModeCard.visibility = View.VISIBLE
            }
            mViewBind.changeModeCard.setOnGuideOperateClickListener {
                mViewBind.rlRemoteGuide.visibility = View.GONE
                AppPreference.getInstance().firstEnterRemote = false
            }
        }
    }

    /**
     * Uses the literal 1, matching CP01_REMOTE_FRAGMENT_INDEX, and jumps without animation.
     */
    private fun jump2Keyboard() {
        mViewBind.viewTitle.switchTab(1)
        mViewBind.viewPager.setCurrentItem(1, false)
        switchRootBg(1)
        openRemoteGuide()


    }

    private fun jump2LightControl() {
        mViewBind.viewTitle.switchTab(0)
        mViewBind.viewPager.setCurrentItem(0, false)
        // Passes 0, so the light page starts with the light background.
        switchRootBg(0)
    }

    /**
     * Every position other than the light index gets the keyboard background.
     */
    private fun switchRootBg(pos: Int) {
        mViewBind.homeRoot.setBackgroundResource(
            if (pos == CP01_LIGHT_FRAGMENT_INDEX) R.drawable.control_light_bg
            else R.drawable.control_light_keyboard_bg
        )
    }

    /**
     * Maps each page index to a creator; the item count is the map size, so adding a page means
     * adding an entry and a matching index constant.
     */
    inner class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
            CP01_LIGHT_FRAGMENT_INDEX to {
                ARouter.getInstance().build("/DEVICES/DevicesCP01LightFragment").navigation() as Fragment
            },
            CP01_REMOTE_FRAGMENT_INDEX to {
                // Falls back to a fresh routed fragment only if the shared one is null; that fresh
                // one would not receive updateMode calls.
                mCP01RemoteFragment ?: ARouter.getInstance().build("/DEVICES/DevicesCP01RemoteFragment").navigation() as Fragment
            }
        )

        override fun getItemCount(): Int = tabFragmentsCreators.size

        override fun createFragment(position: Int): Fragment {
            // A position with no creator throws, so valid positions are only the map's keys.
            return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
        }
    }

    companion object {
        /**
         * These indices must match the map order and the literal 0 and 1 used by the jump methods.
         */
        const val CP01_LIGHT_FRAGMENT_INDEX = 0
        const val CP01_REMOTE_FRAGMENT_INDEX = 1
    }
}
