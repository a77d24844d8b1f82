package com.pelraren.zhushou.devices.dlna

import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.bar.OnTitleBarListener
import com.pelraren.Mirrorscreen.MediaProjection.utils.MediaProjectionHelper
import com.pelraren.api.compat.util.ShellUtils
import com.pelraren.api.compat.util.ThreadUtils
import com.pelraren.frame.base.ext.fragment.navigateUrl
import com.pelraren.frame.base.ext.fragment.openFragmentWithCallback
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.HttpUtils
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.frame.base.utils.UrlParseUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityMirrConnectBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

/**
 * 功能：处理DLNA的代理连接
 */
class DlnaProxyFragment: BaseVbFragment<ActivityMirrConnectBinding>() {

    /**
     * ARouter fills this from the fragment arguments during inject in initView; a null value sends
     * startConnect to the restart state.
     */
    @Autowired
    @JvmField
    var paramsString: String? = null

    private var mIp: String = ""
    private var mPort: Int = 0
    /**
     * Set in onPause and never cleared, so every resume after the first pause probes the host
     * again.
     */
    private var paused = false

    // 投屏轨道监控需要的参数
    private val statisticsMap = HashMap<String, Boolean>()

    private lateinit var imgStatus: ImageView
    private lateinit var tips: TextView
    private lateinit var subTips: TextView
    private lateinit var btnRescan: TextView

    companion object {
        /**
         * Values passed to changeUiStatus; each maps to one branch of its when.
         */
        const val STATUS_START = 1001

        const val STATUS_ERROR = 1002

        const val STATUS_SUCCESS = 1003

        const val STATUS_RESTART = 1004
    }

    override fun initView() {
        // Must run before startConnect, which reads paramsString.
        ARouter.getInstance().inject(this)
        imgStatus = mViewBind.imageStatus
        tips = mViewBind.textStatus
        subTips = mViewBind.textStatusTips
        btnRescan = mViewBind.btnRescan

        mViewBind.titleBar.apply {
            lineVisible = false
            setOnTitleBarListener(object: OnTitleBarListener {
                override fun onLeftClick(view: View?) {
                    popBackAllStack()
                }

                override fun onTitleClick(view: View?) {
                }

                override fun onRightClick(view: View?) {
                }

            })
        }
        // Clears the back stack, then opens the QR scanner; only a String result is opened as a
        // URL.
        btnRescan.setOnClickListener {
            popBackAllStack()
            openFragmentWithCallback("/LAYOUT/ScanQrFragment") { result ->
                if (result is String) {
                    navigateUrl(result)
                }
            }
        }
        startConnect()
    }

    private fun startConnect() {

        // Both stage flags start false, so a failure report shows which stage was not reached.
        statisticsMap["tcp_cross_projection"] = false
        statisticsMap["dlna_cross_network"] = false

        changeUiStatus(STATUS_START)
        // A null paramsString skips parsing and shows the restart state, the only state with the
        // rescan button.
        paramsString?.run {
            val paramsMap = UrlParseUtil.parserHttpParameter(this)
            val mac: String? = paramsMap["macAddress"]
            val port: String? = paramsMap["dlnaPort"]
            val ip: String? = paramsMap["ip"]
            val deviceName: String? = paramsMap["deviceName"]

            // An empty or missing ip or port, or a non-numeric port, fails straight away.
            if (ip == null || ip.isEmpty() || port == null || port.isEmpty() || port.toIntOrNull() == null) {
                changeUiStatus(STATUS_ERROR)
                return
            }
            mIp = ip
            mPort = port.toInt()

            // Ping runs a blocking shell command, so it stays off the UI thread.
            ThreadPoolManager.getThreadPoolProxy().execute {
                val netAvailable = isAvailableByPing(ip)
                if (netAvailable) {

                    statisticsMap["tcp_cross_projection"] = true

                    // A return of 0 counts as success; any other value shows the error state.
                    ThreadUtils.runOnUiThread {
                        val result = MediaProjectionHelper.getInstance().startDlnaProx(deviceName.orEmpty(), mac.orEmpty(), port.toInt(), ip)
                        if (result == 0)  {
                            changeUiStatus(STATUS_SUCCESS)

                            statisticsMap["dlna_cross_network"] = true
                        } else {
                            changeUiStatus(STATUS_ERROR)

                            statisticsMap["dlna_cross_network"] = false
                        }
                    }
                } else {
                    // Host unreachable: the error state is shown and the proxy is never started.
                    changeUiStatus(STATUS_ERROR)

                    statisticsMap["tcp_cross_projection"] = false
                }
            }
        } ?: changeUiStatus(STATUS_RESTART)
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because initView has just started its own connect.
        if (paused == true) {
            ThreadPoolManager.getThreadPoolProxy().execute {
                val httpUrl = "http://$mIp:$mPort"
                // A failed probe switches to the restart state; a good one leaves the screen as it
                // is.
                val available = HttpUtils.httpAvailable(httpUrl)
                if (!available) {
                    changeUiStatus(STATUS_RESTART)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    private fun changeUiStatus(state: Int) {
        // Callers include pool threads, so views are only touched inside this block.
        ThreadUtils.runOnUiThread {
            when (state) {
                STATUS_START -> {
                    btnRescan.visibility = View.GONE
                    tips.setText(R.string.mirror_status_connecting)
                    subTips.setText(R.string.mirror_status_connecting_tips)
                    imgStatus.setImageResource(R.drawable.anim_mirror_connect)
                    // The cast assumes anim_mirror_connect inflates to an AnimationDrawable.
                    val animationDrawable: AnimationDrawable =
                        imgStatus.drawable as AnimationDrawable
                    animationDrawable.start()
                }
                STATUS_ERROR -> {
                    btnRescan.visibility = View.GONE
                    tips.setText(R.string.mirror_status_no_devices)
                    subTips.setText(R.string.mirror_status_no_devices_tips)
                    imgStatus.setImageResource(R.drawable.icn_mirror_connect_error)

                    // Reports both stage flags; startConnect sets both keys before any status can
                    // reach here.
                    TrackManagerDevice.trackMirrorCrossConnect(statisticsMap["tcp_cross_projection"], statisticsMap["dlna_cross_network"])
                }
                STATUS_SUCCESS -> {
                    btnRescan.visibility = View.GONE
                    tips.setText(R.string.mirror_status_success)
                    subTips.setText(R.string.mirror_status_success_tips)
                    imgStatus.setImageResource(R.drawable.icn_mirror_connect_sucess)

                    TrackManagerDevice.trackMirrorCrossConnect(statisticsMap["tcp_cross_projection"], statisticsMap["dlna_cross_network"])
                }
                STATUS_RESTART -> {
                    btnRescan.visibility = View.VISIBLE
                    tips.setText(R.string.mirror_status_disconnect)
                    subTips.setText(R.string.mirror_status_disconnect_tips)
                    imgStatus.setImageResource(R.drawable.icn_mirror_connect_error)
                }
            }
        }
    }

    /**
     * 检测是否可以Ping通
     */
    private fun isAvailableByPing(ip: String): Boolean {
        // 只接受IP/主机名字符，避免拼接进shell命令
        if (!ip.matches(Regex("[A-Za-z0-9][A-Za-z0-9.:-]*"))) {
            // A value that fails the pattern, such as one with a space or semicolon, is reported
            // unreachable without running a command.
            return false
        }
        val cmd = String.format("ping -c 1 %s", ip) //ping1次
        val result = ShellUtils.execCmd(cmd, false)
        // Exit code 0 means reachable; the output streams are only logged.
        val ret = result.result == 0
        result.errorMsg?.let {
            Log.d("NetworkUtils","Ping $ip  errorMsg $it")
        }
        result.successMsg?.let {
            Log.d("NetworkUtils","Ping $ip  successMsg $it")
        }
        return ret
    }

}
