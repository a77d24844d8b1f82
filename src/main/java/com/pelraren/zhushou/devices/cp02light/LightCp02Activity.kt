/*
 * Drives a lamp control screen that shows the light modes from Cp02Manager in a horizontal list,
 * fades a lit image in or out and sends on/off and mode commands. initView wires the title bar and
 * list, then asks Cp02Manager for the modes and two light statuses. The answers arrive through the
 * LiveData watched in initObserver, which keep currentSwitch and currentMode in step. Every UI
 * refresh rewrites the isOn and isSelect flags on the shared buttons list, then redraws the whole
 * adapter. Taps only send commands, and the screen's final state comes from what the observers
 * next receive.
 */
package com.pelraren.zhushou.devices.cp02light

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.bar.OnTitleBarListener
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.AllUtils
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.utils.screen.ScreenUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityLightCp02Binding
import com.pelraren.zhushou.devices.databinding.ItemCp02LightModeBinding

class LightCp02Activity : BaseVmVbActivity<LightCp02ViewModel, ActivityLightCp02Binding>(),
    View.OnClickListener {

    /**
     * The same list the adapter was given, so changing its items' flags and calling
     * notifyDataSetChanged redraws them.
     */
    private var buttons: ArrayList<ModeButton> = arrayListOf()
    private var buttonAdapter: BottomButtonAdapter? = null
    private var customDialog: DialogFragment? = null
    /**
     * Time of the last accepted mode tap, used to drop taps that come less than 500 ms later.
     */
    private var clickTime: Long = 0
    private var currentSwitch = false   // 当前灯的开关状态
    private var currentMode: String = ""    // 当前灯的模式


    override fun initView() {
        initTitle()
        initMenuAdapter()
        initData()
    }

    private fun initTitle() {
        mViewBind.titleBar.onTitleBarListener = object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onTitleClick(view: View) {

            }

            override fun onRightClick(view: View) {
            }
        }
    }

    /**
     * 初始化菜单选项
     */
    private fun initMenuAdapter() {
        buttonAdapter = BottomButtonAdapter(this, object : SimpleBindingAdapter.ItemViewClick<ModeButton, ItemCp02LightModeBinding>() {
            override fun getClickView(binding: ItemCp02LightModeBinding): View {
                return binding.root
            }

            override fun onViewClick(position: Int, itemData: ModeButton) {
                // Taps at 1000 and 1300 ms are 300 ms apart, so the second tap is ignored.
                // clickTime moves only when a tap passes this check.
                if ((System.currentTimeMillis() - clickTime) < 500) {
                    return
                }
                clickTime = System.currentTimeMillis()
                if (!DeviceManager.isEnableDevice) {
                    ToastUtil.showToast("设备未连接，请先连接设备")
                    return
                }
                // Tapping the mode that is already selected while the lamp is on opens the custom
                // dialog instead of resending the mode. This holds only for items whose category
                // is not empty.
                if (currentSwitch && itemData.isSelect && !itemData.category.isNullOrEmpty()) {  // 当前是打开的状态并且点击的是当前的模式 弹个弹窗
                    showCustomDialog()
                    return
                }
                // While off, any mode tap is sent. While on, only a different mode is sent, so
                // tapping the current mode with no category does nothing.
                if (!currentSwitch || currentMode != itemData.value) {  // 当前是关闭的状态或者点击的模式改变了
                    sendSelectMode(itemData.value)
                }
            }
        })
        mViewBind.rvLightMode.adapter = buttonAdapter
        mViewBind.rvLightMode.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.rvLightMode.addItemDecoration(BottomButtonAdapter.LastDecoration())
    }

    private fun initData() {
        mViewBind.btnLight.setOnClickListener(this)
        // Results are not returned here. They arrive through the LiveData observed in
        // initObserver.
        Cp02Manager.instance.getLightModes(this)
        Cp02Manager.instance.getLightStatus("0")
        Cp02Manager.instance.getLightStatus("3")
    }


    override fun initObserver() {
        Cp02Manager.instance.lightModeMenus.observe(this) {
            buttons.clear()
            buttonAdapter?.submitList(it)
            // From here on, buttons refers to the list just submitted, so later flag changes show
            // up in the adapter.
            buttons = it as ArrayList<ModeButton>
            (mViewBind.rvLightMode.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                lp.bottomMargin = if (ScreenUtils.getScreenHeight(this) >= 700) 80 else 24
                // The left margin is 16 when there are more than four modes and 30 otherwise, e.g.
                // five modes give 16.
                lp.leftMargin = if (buttons.size > 4) 16 else 30
            }
        }

        Cp02Manager.instance.switchData.observe(this) {
            currentSwitch = it
            setOpenUI()
        }

        Cp02Manager.instance.modeData.observe(this) {
            // A mode that arrives before the menu is loaded, or an empty mode, is ignored.
            if (buttons.isEmpty() || it.isEmpty()) {
                return@observe
            }
            buttons.forEach { mode ->
                mode.isSelect = it == mode.value && currentSwitch
                if (it == mode.value) {
                    mViewBind.mode = mode
                    currentMode = it
                }
            }
            buttonAdapter?.notifyDataSetChanged()
            updateBrightnessColorTemp()
        }
    }

    /**
     * 界面显示亮度和色温信息
     */
    private fun updateBrightnessColorTemp() {
        // If getModeData returns null for the mode, the brightness and colour temperature line is
        // hidden.
        Cp02Manager.instance.getModeData(currentMode)?.let {
            mViewBind.tvModeDataDesc.visibility = View.VISIBLE
            mViewBind.tvModeDataDesc.text = "${it.brightness}lm | ${it.colorTemperature}K"
        } ?: let {
            mViewBind.tvModeDataDesc.visibility = View.GONE
        }
    }

    /**
     * 自定义弹窗
     */
    private fun showCustomDialog() {
        // The dialog is built once through ARouter and reused on later taps.
        customDialog?.let {
            it.show(supportFragmentManager, "/DEVICES/LightCustomDialog")
        } ?: let {
            // Shown here, not through showDialog, which shows nothing over a page that holds no
            // fragments, as this one.
            customDialog = ARouter.getInstance().build("/DEVICES/LightCustomDialog").navigation() as DialogFragment
            customDialog?.show(supportFragmentManager, "/DEVICES/LightCustomDialog")
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnLight ->{
                if (AllUtils.instance.isFastDoubleClickOneSecond()) {
                    return
                }
                if (DeviceManager.isEnableDevice) {
                    // The state is flipped locally before the command is sent. The next value
                    // switchData emits overwrites it.
                    currentSwitch = !currentSwitch
                    openLight(currentSwitch)
                } else {
                    ToastUtil.showToast("设备未连接，请先连接设备")
                }
            }
        }
    }

    /**
     * 开关大灯
     */
    private fun openLight(open: Boolean) {
        setOpenUI()
        Cp02Manager.instance.switchLight(open) {

        }
    }

    /**
     * 发送选中模式
     */
    private fun sendSelectMode(key: String?) {
        // With the mode cleared, no button counts as selected and the description stays blank
        // until modeData reports the new mode.
        currentMode = ""
        mViewBind.tvModeDataDesc.text = ""
        Cp02Manager.instance.selectMode(key) {

        }
    }

    /**
     * 根据开关状态调整界面
     */
    private fun setOpenUI() {
        if (currentSwitch) {
            inAnimation(mViewBind.ivLightMainOn)
        } else {
            outAnimation(mViewBind.ivLightMainOn)
        }
        mViewBind.isLightOn = currentSwitch
        buttons.forEach { mode ->
            mode.isOn = currentSwitch
            // Selection depends on both the switch and the mode, so it is recomputed whenever the
            // switch changes.
            mode.isSelect = currentMode == mode.value && currentSwitch
        }
        buttonAdapter?.notifyDataSetChanged()
    }

    private fun inAnimation(view: View) {
        // The 600 ms fade-in starts only when the view is fully transparent.
        if (view.alpha > 0) {
            return
        }
        val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0F, 1F)
        objectAnimator.duration = 600
        objectAnimator.start()
    }

    private fun outAnimation(view: View) {
        // The 600 ms fade-out starts only when the view is fully opaque.
        if (view.alpha < 1) {
            return
        }
        val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1F, 0F)
        objectAnimator.duration = 600
        objectAnimator.start()
    }
}
