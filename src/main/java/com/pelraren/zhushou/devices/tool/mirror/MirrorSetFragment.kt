/*
 * Drives a settings screen for screen mirroring: a floating-window switch, a battery-optimization
 * exemption switch, and two lists for choosing the casting frame rate and resolution. initView
 * asks the shared view model to query the current settings and registers observers, and status
 * maps from App.globalInstance go to the view model's getSettings, which posts a parsed
 * FpsAndResolution. The observer then rebuilds both lists, marks the matching entries and stores
 * their keys in mResolution and mFps. A tap on either list changes one of these fields and sends
 * both through setResolutionFps, so the other value is the last one observed or tapped.
 */
package com.pelraren.zhushou.devices.tool.mirror

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.pelraren.Mirrorscreen.entity.CastFPS
import com.pelraren.Mirrorscreen.entity.CastResolution
import com.pelraren.api.compat.util.BarUtils
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.control.AppContext
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.databinding.FragmentMirrorSetBinding
import com.pelraren.zhushou.devices.databinding.ItemMirrorSetResolutionBinding

class MirrorSetFragment : BaseVbFragment<FragmentMirrorSetBinding>() {
    /**
     * Scoped to the hosting activity through activityViewModels, so other fragments of that
     * activity share this instance and its LiveData.
     */
    private val mViewModel: MirrorSetViewModel by activityViewModels()
    private var fpsAdapter: MirrorResolutionAdapter? = null
    private var resolutionAdapter: MirrorResolutionAdapter? = null
    /**
     * mResolution and mFps start at 0 and hold the last observed or tapped keys; each tap sends
     * both, so a value not yet set goes out as 0.
     */
    private var mResolution: Int = 0
    private var mFps: Int = 0
    /**
     * Passed to PermissionUtils.requestPermission from the permission dialog; it stores the grant
     * result and sets the switch, which also runs the switch listener set in initSwitchFloat.
     */
    val floatPermissionResult: OnPermissionResult = object : OnPermissionResult {
        override fun permissionResult(isOpen: Boolean) {
            SPStaticUtils.put(FLOATSWITCH, isOpen)
            mViewBind.switchFloat.isChecked = isOpen
        }
    }


    override fun initView() {
        // Only sends the query command; values show up once a status map reaches the observers
        // registered in initObserver.
        mViewModel.queryMirrorSettings()
        initSwitchFloat()
        // The switch reflects the system exemption state, not a stored preference.
        mViewBind.switchBackground.isChecked = mViewModel.isIgnoringBatteryOptimizations()
        SPStaticUtils.getBoolean(BACKSWITCH, false)
        // Only switching on does anything; switching off stores nothing, and the state is read
        // again from the system in onResume and onActivityResult.
        mViewBind.switchBackground.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkOrRequestBatteryPermission()
            }
        }


        (mViewBind.barMirrorSet.layoutParams as ViewGroup.MarginLayoutParams).topMargin += BarUtils.getStatusBarHeight()

        mViewBind.btnMirrorSetBack.setOnClickListener {
            popBackStack()
        }

        initObserver()
    }

    override fun isInsetsSystemWindow(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Read again on return because the exemption may have changed in system settings while the
        // fragment was paused.
        val isIgnoringBatteryOptimizations = mViewModel.isIgnoringBatteryOptimizations()
        mViewBind.switchBackground.isChecked = isIgnoringBatteryOptimizations
    }

    /**
     * Each call with isShow true creates a new adapter and a fresh list with nothing selected; the
     * observer marks the selection after this returns. If context is null, the adapter is null and
     * the area is shown empty.
     */
    private fun showResolution(isShow: Boolean = false) {
        if (isShow) {
            resolutionAdapter = context?.let {
                MirrorResolutionAdapter(it, object :
                    SimpleBindingAdapter.ItemViewClick<ResolutionBean, ItemMirrorSetResolutionBinding>() {
                    override fun getClickView(binding: ItemMirrorSetResolutionBinding): View =
                        binding.root

                    // Sets no select flags itself; the marks change once a new value comes back
                    // through fpsAndResolution.
                    override fun onViewClick(position: Int, bean: ResolutionBean) {
                        super.onViewClick(position, bean)
                        mResolution = bean.key
                        mViewModel.setResolutionFps(mFps, mResolution)
                    }
                })
            }
            mViewBind.llResolution.visibility = View.VISIBLE
            mViewBind.rvRatio.layoutManager = LinearLayoutManager(context)
            mViewBind.rvRatio.adapter = resolutionAdapter
            resolutionAdapter?.submitList(getResolution())
        } else {
            mViewBind.llResolution.visibility = View.GONE
        }
    }

    /**
     * Builds one unselected bean per CastResolution entry, in enum order.
     */
    private fun getResolution(): ArrayList<ResolutionBean> {
        val resolutions = ArrayList<ResolutionBean>()
        for (resolutionEnum in CastResolution.entries) {
            ResolutionBean(resolutionEnum.key, resolutionEnum.desc)
                .apply {
                    select = false
                }.also {
                    resolutions.add(it)
                }
        }
        return resolutions
    }

    private fun showFps(isShow: Boolean = false) {
        if (isShow) {
            fpsAdapter = context?.let {
                MirrorResolutionAdapter(it, object :
                    SimpleBindingAdapter.ItemViewClick<ResolutionBean, ItemMirrorSetResolutionBinding>() {
                    override fun getClickView(binding: ItemMirrorSetResolutionBinding): View =
                        binding.root

                    override fun onViewClick(position: Int, bean: ResolutionBean) {
                        super.onViewClick(position, bean)
                        mFps = bean.key
                        mViewModel.setResolutionFps(mFps, mResolution)
                    }
                })
            }
            mViewBind.llFps.visibility = View.VISIBLE
            mViewBind.rvFrameRate.layoutManager = LinearLayoutManager(context)
            mViewBind.rvFrameRate.adapter = fpsAdapter
            fpsAdapter?.submitList(getFps())
        } else {
            mViewBind.llFps.visibility = View.GONE
        }
    }

    /**
     * Same as getResolution, but over CastFPS entries.
     */
    private fun getFps(): ArrayList<ResolutionBean> {
        val resolutions = ArrayList<ResolutionBean>()
        for (resolutionEnum in CastFPS.entries) {
            ResolutionBean(resolutionEnum.key, resolutionEnum.desc)
                .apply {
                    select = false
                }.also {
                    resolutions.add(it)
                }
        }
        return resolutions
    }


    private fun checkOrRequestBatteryPermission() {
        // The exemption request exists only from API 23 (M), so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!mViewModel.isIgnoringBatteryOptimizations()) {
                requestIgnoreBatteryOptimizations()
            }
        }
    }

    /**
     * Opens the system prompt for this package; request code 1234 is matched in onActivityResult.
     * Exceptions are only printed, and the switch stays on until onResume reads the state again.
     */
    fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:" + AppContext.mApplication.packageName)
            startActivityForResult(intent, 1234)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shown as on only when the stored flag is true and permission is granted, so a stored true
     * with revoked permission shows off.
     */
    private fun initSwitchFloat() {
        activity?.let {
            val floatSwitch = SPStaticUtils.getBoolean(FLOATSWITCH, false)
            val checkPermission = PermissionUtils.checkPermission(it)
            mViewBind.switchFloat.isChecked = floatSwitch && checkPermission
        }
        // Switching on without permission stores nothing and opens the dialog; the result callback
        // later stores the outcome and sets the switch. Switching off always stores false.
        mViewBind.switchFloat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                activity?.let {
                    val checkPermission = PermissionUtils.checkPermission(it)
                    if (checkPermission) {
                        SPStaticUtils.put(FLOATSWITCH, isChecked)
                    } else {
                        showPermissionDialog()
                    }
                }
            } else {
                SPStaticUtils.put(FLOATSWITCH, isChecked)
            }
        }
    }

    private fun showPermissionDialog() {
        // The cast yields null if the route gives another type; the this? calls then set nothing.
        val fragment =
            showDialog("/DEVICES/MirrorRequestFloatDialog") as? MirrorRequestFloatDialog
        fragment.apply {
            this?.isCancelable = false
            // The close click requests the permission, and the outcome arrives in
            // floatPermissionResult.
            this?.clickClose = {
                activity?.let {
                    PermissionUtils.requestPermission(it, floatPermissionResult)
                }
            }
        }
    }

    private fun initObserver() {
        // Registered with the fragment as lifecycle owner; each status map is passed to the view
        // model for parsing.
        App.globalInstance.observeFeatureStatus(this) { statusMap ->
            LogUtils.eTag("投屏配置", "监听投屏状态" + statusMap)
            mViewModel.getSettings(statusMap)
        }
        // Null hides both lists. A non-null value rebuilds them and marks entries whose key
        // matches: with resolution 2 and fps 30, those entries are selected and mResolution=2,
        // mFps=30. If no key matches, the earlier field value is kept.
        mViewModel.mViewData.fpsAndResolution.observe(this) { fpsAndResolution ->
            showFps(fpsAndResolution != null)
            showResolution(fpsAndResolution != null)
            fpsAndResolution?.let { resolution ->
                resolutionAdapter?.mDataList?.forEach {
                    it.select = (resolution.resolution == it.key)
                    if (resolution.resolution == it.key) {
                        mResolution = it.key
                    }
                }
                resolutionAdapter?.notifyDataSetChanged()
                fpsAdapter?.mDataList?.forEach {
                    it.select = (resolution.fps == it.key)
                    if (resolution.fps == it.key) {
                        mFps = it.key
                    }
                }
                fpsAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Pairs with the request code used in requestIgnoreBatteryOptimizations.
        if (requestCode == 1234) {
            val isIgnoringBatteryOptimizations = mViewModel.isIgnoringBatteryOptimizations()
            mViewBind.switchBackground.isChecked = isIgnoringBatteryOptimizations
        }
    }

    /**
     * Preference keys used with SPStaticUtils; FLOATSWITCH holds the floating-window choice.
     */
    companion object {
        const val BACKSWITCH = "mirror_background"
        const val FLOATSWITCH = "mirror_float"
        const val FIRSTCAST = "first_cast"
    }
}
