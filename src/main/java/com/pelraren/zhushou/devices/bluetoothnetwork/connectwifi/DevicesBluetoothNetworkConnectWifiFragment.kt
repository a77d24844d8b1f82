/*
 * Lets the user confirm the Wi-Fi network or hotspot the device should join and enter its
 * password, then hands the details to the connection status page. initView picks a Wi-Fi, hotspot
 * or error layout and pre-fills a password saved under the current network name. It repeats both
 * steps whenever the app-wide network state LiveData emits. Tapping connect goes through the
 * permission check and then startConnect. startConnect saves or clears the remembered password,
 * builds a BluetoothConnectTvBean into the activity-scoped view model, and opens the status page
 * by route.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.connectwifi

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.bean.device.BluetoothConnectTvBean
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.control.utils.SoftKeyBoardUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.AppPreference
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bluetoothnetwork.DevicesBluetoothNetworkViewModel
import com.pelraren.zhushou.devices.bluetoothnetwork.RouterUtils
import com.pelraren.zhushou.devices.databinding.FragmentDevicesBluetoothNetworkConnetcWifiBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.MainScope

/**
 * 提醒连接Wifi和输入密码界面
 */
class DevicesBluetoothNetworkConnectWifiFragment : BaseVmVbFragment<DevicesBluetoothNetworkConnectWifiViewModel, FragmentDevicesBluetoothNetworkConnetcWifiBinding>() {
    /**
     * Scoped to the activity, not this fragment. The device and scene read in startConnect, and
     * the ssid and connectInfo written there, live in an instance other fragments of the same
     * activity can reach.
     */
    private val commonViewModel by activityViewModels<DevicesBluetoothNetworkViewModel>()

    /**
     * 点击连接的当前时间戳，用于防止连续点击
     */
    var clickConnectTime: Long = 0

    override fun isInsetsSystemWindow(): Boolean = true

    override fun initObserver() {

    }

    /**
     * The layout is chosen before the password is looked up, because both depend on the same
     * network name; an empty name skips the lookup and leaves the field as it is.
     */
    override fun initView() {
        changeNetworkUI()
        val networkName = getNetworkName()
        if (networkName.isNotEmpty()) {
            mViewBind.etPassword.setText(SPStaticUtils.getString(networkName, ""))
        }
        mViewBind.iconRemember.isSelected = true
        initListener()
        // Fires on every network state change and replaces whatever the user typed with the stored
        // password for the new network. It also resets the remember checkbox to checked, with
        // matching icon text and colour.
        App.globalInstance.mViewData.netStateLiveData.observe(this) {
            changeNetworkUI()
            val networkName = getNetworkName()
            if (networkName.isNotEmpty()) {
                mViewBind.etPassword.setText(SPStaticUtils.getString(networkName, ""))
            }
            // The selected state is reset here together with the icon text and colour, so the icon
            // always matches this state.
            mViewBind.iconRemember.isSelected = true
            mViewBind.iconRemember.text = resources.getString(R.string.iconfont_netChecked)
            mViewBind.iconRemember.setTextColor(ContextCompat.getColor(App.instance, R.color.blue_276EF1))
        }
    }

    /**
     * A live Wi-Fi connection wins over an enabled hotspot, so a phone with both shows the Wi-Fi
     * layout.
     */
    private fun changeNetworkUI() {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            wifiUI()
        } else if (NetworkUtils.isWifiApEnabled()) {
            hotSpotUI()
        } else {
            networkErrorUI()
        }
    }

    /**
     * Uses the same Wi-Fi-before-hotspot precedence as changeNetworkUI. Returns an empty string
     * when neither applies, when the hotspot name is null, or when any lookup throws.
     */
    private fun getNetworkName(): String {
        return try {
            when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_WIFI -> {
                    NetworkUtils.dealWifiName()
                }

                else -> {
                    if (NetworkUtils.isWifiApEnabled()) {
                        NetworkUtils.getApSSID() ?: ""
                    } else {
                        ""
                    }
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 当前处于Wifi状态的界面更新
     */
    private fun wifiUI() {
        mViewBind.clNormal.visibility = View.VISIBLE
        mViewBind.clNetworkError.visibility = View.GONE
        mViewBind.tvDesc.text = resources.getString(R.string.devices_bluetooth_network_connect_wifi_desc)
        mViewBind.tvNetworkName.visibility = View.VISIBLE
        mViewBind.tvNetworkName.text = getNetworkName()
        mViewBind.llInputHotSpot.visibility = View.GONE
        mViewBind.etPassword.hint = resources.getString(R.string.wifi_password)
    }

    /**
     * 当前处于热点状态的界面更新
     */
    private fun hotSpotUI() {
        mViewBind.clNormal.visibility = View.VISIBLE
        mViewBind.clNetworkError.visibility = View.GONE
        mViewBind.tvDesc.text = resources.getString(R.string.devices_bluetooth_network_connect_hot_spot_desc)
        mViewBind.tvNetworkName.visibility = View.GONE
        mViewBind.llInputHotSpot.visibility = View.VISIBLE
        mViewBind.etHotSpotName.setText(getNetworkName())
        mViewBind.etPassword.hint = resources.getString(R.string.hot_spot_password)
    }

    /**
     * 网络不合理，不知道的状态
     */
    private fun networkErrorUI() {
        mViewBind.clNormal.visibility = View.GONE
        mViewBind.clNetworkError.visibility = View.VISIBLE
    }

    private fun initListener() {
        // 点击取消按钮，退回上一页
        mViewBind.iconCancel.setOnClickListener {
            popBackStack()
        }
        // 下一步
        mViewBind.tvStartConnect.setOnClickListener {
            // The connect flow runs only when the permission callback reports true; a refusal
            // leaves the page unchanged.
            RouterUtils.checkNetWorkPermission(this@DevicesBluetoothNetworkConnectWifiFragment) {
                if (it) {
                    LogUtils.dTag("WIFI-NET-TRACE", "点击开始为设备连网，网络类型=${NetworkUtils.getNetworkType()}")
                    startConnect()
                }
            }
        }
        // 显示密码
        mViewBind.iconPassword.setOnClickListener {
            // Selected means the password is masked; unselected shows plain text, and the icon
            // glyph is swapped to match.
            it.isSelected = !it.isSelected
            mViewBind.iconPassword.text = if (it.isSelected) resources.getString(R.string.iconfont_showPwd) else resources.getString(R.string.iconfont_hidePwd)
            mViewBind.etPassword.transformationMethod = if (it.isSelected) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        }
        // 是否记住密码，点击文字和点击☑️图标效果相同
        mViewBind.iconRemember.setOnClickListener {
            toggleRememberState()
        }
        mViewBind.tvRememberPassword.setOnClickListener {
            toggleRememberState()
        }
        // 监听输入密码，决定开始连接状态是否可点击
        mViewBind.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val passwordLength = s?.length ?: 0
                // Allows an empty password or one of at least 8 characters. For example, length 0
                // or 8 enables the button, while length 5 disables it.
                mViewBind.tvStartConnect.isEnabled = passwordLength == 0 || passwordLength >= 8
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * 切换是否记住密码的状态
     */
    private fun toggleRememberState() {
        // Icon text and colour are both derived from the new selected state.
        // handleRememberPassword reads this state to decide whether to keep the password.
        mViewBind.iconRemember.isSelected = !mViewBind.iconRemember.isSelected
        mViewBind.iconRemember.text = if (mViewBind.iconRemember.isSelected) resources.getString(R.string.iconfont_netChecked) else resources.getString(R.string.iconfont_pswUnchecked)
        mViewBind.iconRemember.setTextColor(if (mViewBind.iconRemember.isSelected) ContextCompat.getColor(App.instance, R.color.blue_276EF1) else ContextCompat.getColor(App.instance, R.color.white_CCCCD0))
    }

    private fun startConnect() {
        // Returns before the click time is recorded, so this silent exit does not start the
        // 3-second block.
        if (NetworkUtils.isWifiApEnabled() && mViewBind.etHotSpotName.text.isNullOrEmpty()) {
            // 正在打开热点时候
            return
        }
        // 防止连续点击多次。
        if (System.currentTimeMillis() - clickConnectTime < 3000) {
            return
        }
        // Recorded before the device and SSID checks, so a tap that later fails validation still
        // blocks retries for 3 seconds.
        clickConnectTime = System.currentTimeMillis()
        // 关闭软键盘
        SoftKeyBoardUtil.hideKeyBoard(mViewBind.etPassword)
        // 记住或者删除密码
        handleRememberPassword()
        val device = commonViewModel.device ?: return
        // In hotspot mode the name is taken from the editable field, because the hotspot name read
        // from the system may be empty; in Wi-Fi mode it is read again rather than taken from the
        // displayed label, without the quotes Android puts around it.
        val ssid = if (NetworkUtils.isWifiApEnabled()) mViewBind.etHotSpotName.text.toString() else NetworkUtils.dealWifiName()
        LogUtils.dTag("WIFI-NET-TRACE", "startConnect取值: ssid=$ssid, ssidValid=${NetworkUtils.isValidWifiName(ssid)}, passwordLength=${mViewBind.etPassword.text?.length ?: 0}, deviceSn=${device.sn}")
        // On an invalid name, only a toast is shown; ssid and connectInfo in the shared view model
        // keep their previous values.
        if (!NetworkUtils.isValidWifiName(ssid)) {
            ToastUtils.showShort("无法获取当前 Wi-Fi 名称，请检查 Wi-Fi 和权限")
            return
        }
        commonViewModel.ssid = ssid
        // Constructor order is sn, scene, ssid, password, the app's deviceId as phone UID, and a
        // fixed phone name, as the log below reads them back.
        commonViewModel.connectInfo = BluetoothConnectTvBean(
            device.sn,
            commonViewModel.scene,
            ssid,
            mViewBind.etPassword.text.toString(),
            AppPreference.instance.deviceId,
            "极米App"
        ).also {
            LogUtils.dTag("WIFI-NET-TRACE", "connectInfo已组装: sn=${it.sn}, scene=${it.sense}, ssid=${it.ssid}, passwordLength=${it.password?.length ?: 0}, phoneUid=${it.phoneUid}, phoneName=${it.phoneName}")
        }
        // The tracking event is sent only after the connect info has been built.
        TrackManagerDevice.trackAppNetworkingLastCheck()

        // Launched on a new MainScope rather than lifecycleScope. The status page is opened by
        // route path with needLogin set.
        MainScope().launchMain {
            this@DevicesBluetoothNetworkConnectWifiFragment.openFragment(path = "/DEVICES/BluetoothNetworkConnectStatus", needLogin = true)
        }
    }

    /**
     * 处理是否记住密码。
     */
    private fun handleRememberPassword() {
        // Writes under the current network name, the same key initView reads with an empty
        // default. An empty password or an unchecked remember box writes an empty string, which
        // overwrites any password saved earlier.
        lifecycleScope.launchIO {
            val password = mViewBind.etPassword.text.toString()
            SPStaticUtils.put(getNetworkName(), if (password.isNotEmpty() && mViewBind.iconRemember.isSelected) password else "")
        }
    }
}
