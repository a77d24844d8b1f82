/*
 * Health home screen with up to three entries (breathe, sleep and wake), each filled from
 * HealthManager and hidden when its data is null. initView sets up the title bar's back action and
 * the three click listeners, then initData loads the categories into fields and fills each entry's
 * title and description from its value's title and subtitle. onClick reads those same fields, so
 * it relies on initData having run. It opens the detail screen with the category key only when
 * DeviceManager reports the device enabled, and shows a connect-device toast otherwise.
 */
package com.pelraren.zhushou.devices.health.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityHealthBinding
import com.pelraren.zhushou.devices.health.HealthManager
import com.pelraren.zhushou.devices.health.bean.HealthCategoryBean

class HealthActivity : RecordStackActivity<HealthViewModel,ActivityHealthBinding>(),
    View.OnClickListener {

    /**
     * Set once in initData; onClick sends their keys, so a null category would send a null key,
     * though its entry is hidden then.
     */
    private var breatheData: HealthCategoryBean? = null
    private var sleepData: HealthCategoryBean? = null
    private var wakeData: HealthCategoryBean? = null

    override fun initObserver() {

    }

    override fun initView() {
        initTitle()
        mViewBind!!.viewBreathe.setOnClickListener(this)
        mViewBind!!.viewSleep.setOnClickListener(this)
        mViewBind!!.viewWake.setOnClickListener(this)
        initData()
    }

    private fun initTitle() {
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                // The back arrow on the left of the title bar closes the screen.
                finish()
            }

            override fun onTitleClick(view: View) {
            }

            override fun onRightClick(view: View) {

            }
        })
    }

    /**
     * A null category hides its entry with GONE; otherwise the value's title and subtitle fill it,
     * and a null value leaves both null.
     */
    private fun initData() {
        breatheData = HealthManager.getBreatheData()
        sleepData = HealthManager.getSleepData()
        wakeData = HealthManager.getWakeData()

        if(breatheData != null){
            mViewBind!!.viewBreathe.visibility = View.VISIBLE
            mViewBind!!.viewBreathe.title =breatheData?.value?.title
            mViewBind!!.viewBreathe.desc =breatheData?.value?.subtitle
        }else{
            mViewBind!!.viewBreathe.visibility = View.GONE
        }

        if(sleepData != null){
            mViewBind!!.viewSleep.visibility = View.VISIBLE
            mViewBind!!.viewSleep.title =sleepData?.value?.title
            mViewBind!!.viewSleep.desc =sleepData?.value?.subtitle
        }else{
            mViewBind!!.viewSleep.visibility = View.GONE
        }

        if(wakeData != null){
            mViewBind!!.viewWake.visibility = View.VISIBLE
            mViewBind!!.viewWake.title =wakeData?.value?.title
            mViewBind!!.viewWake.desc =wakeData?.value?.subtitle
        }else{
            mViewBind!!.viewWake.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_breathe -> {
                if(DeviceManager.isEnableDevice){
                    // ARouter opens the detail screen by route path, which receives this
                    // category's key as the HEALTH_FEATURE_INTENT_KEY string extra.
                    ARouter.getInstance().build("/DEVICES/HealthDetailActivity")
                        .withString("HEALTH_FEATURE_INTENT_KEY",breatheData?.key).navigation()
                }else{
                    // The message says the device is not connected and asks the user to connect it
                    // first.
                    ToastUtil.showToast("设备未连接，请先连接设备")
                }
            }
            R.id.view_sleep -> {
                if(DeviceManager.isEnableDevice) {
                    ARouter.getInstance().build("/DEVICES/HealthDetailActivity")
                        .withString("HEALTH_FEATURE_INTENT_KEY", sleepData?.key).navigation()
                }else{
                    ToastUtil.showToast("设备未连接，请先连接设备")
                }
            }
            R.id.view_wake -> {
                if(DeviceManager.isEnableDevice) {
                    ARouter.getInstance()
                        .build("/DEVICES/HealthDetailActivity")
                        .withString("HEALTH_FEATURE_INTENT_KEY", wakeData?.key).navigation()
                }else{
                    ToastUtil.showToast("设备未连接，请先连接设备")
                }
            }
            else ->{

            }
        }
    }

}
