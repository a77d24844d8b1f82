/*
 * Runs a QR scan screen: initView injects routed arguments, starts camera preview and recognition,
 * and wires a flashlight toggle tracked in isLightOn. Each decoded text reaches
 * onScanQRCodeSuccess, which acts only when currentIndex is 0. It vibrates, pops this page, then
 * either passes the text to the callback from setCallback or tries to route it, opening a device
 * page when an ip parameter is found. onResume restarts the camera, onStop stops it, and
 * onDestroyView releases it and drops the callback.
 */
package com.pelraren.layout.zhushou

import android.content.Context
import android.os.Vibrator
import android.util.ArrayMap
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.ext.fragment.RouterCallback
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.pageroute.PageRouteEntity
import com.pelraren.layout.zhushou.widget.qrcode.core.QRCodeView
import com.pelraren.layout.zhushou.widget.qrcode.core.ScanBoxView
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.layout.databinding.FragmentScanQrWithoutToolBackBinding
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class ScanQrWithoutToolBarFragment : BaseVbFragment<FragmentScanQrWithoutToolBackBinding>(), QRCodeView.Delegate,
    RouterCallback {
    /**
     * Scan box tip, filled by ARouter injection in initView; null shows as empty text.
     */
    @Autowired
    @JvmField
    public var tipText: String? = null

    // 是否拦截，拦截的话需要自己去实现拿到结果之后的操作
    @Autowired
    @JvmField
    public var needIntercept: Boolean = false

    // 当前界面标志：0=首页扫描
    @Autowired
    @JvmField
    public var currentIndex: Int = 0

    /**
     * Lets onResume relight the flash after the camera restarts, and keeps the flash button
     * visible in bright light while the flash is lit.
     */
    private var isLightOn = false
    private var scanCallback: ((String) -> Unit)? = null

    override fun isInsetsSystemWindow(): Boolean {
        return false
    }

    override fun initView() {
        // Must run first, because tipText and the flags read on each scan come from injection.
        ARouter.getInstance().inject(this)
        // 打开后置摄像头开始预览，但是并未开始识别
        mViewBind.qrcodeView.setDelegate(this)
        mViewBind.qrcodeView.startCamera()

        // 显示扫描框，并开始识别
        mViewBind.qrcodeView.startSpotAndShowRect()

        // 设置扫描框提示文本
        val scanBoxView: ScanBoxView = mViewBind.qrcodeView.getScanBoxView()
        scanBoxView.setQRCodeTipText(tipText ?: "")

        //闪光灯
        mViewBind.flashBtn.setOnClickListener {
            //flashlight open->close
            if (isLightOn) {
                isLightOn = false
                mViewBind.flashIcon.setImageResource(R.drawable.icon_flashlight_close)
                mViewBind.flashTip.setText(com.pelraren.zhushou.res.R.string.scan_flash_open)
                mViewBind.qrcodeView.closeFlashlight()
            } else {
                isLightOn = true
                mViewBind.flashIcon.setImageResource(R.drawable.icon_flashlight_open)
                mViewBind.flashTip.setText(com.pelraren.zhushou.res.R.string.scan_flash_close)
                mViewBind.qrcodeView.openFlashlight()
            }
        }
    }

    fun refresh() {
        mViewBind.qrcodeView.startCamera()
        mViewBind.qrcodeView.startSpotAndShowRect()
    }
    fun setCurrent(tabInt: Int) {
        this.currentIndex = tabInt
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    override fun onScanQRCodeSuccess(result: String) {
        if (currentIndex == 0) {
            vibrate()
            exitBack()
            if (needIntercept) {
                scanCallback?.invoke(result)
            } else { // 首页扫描
                val data = PageRouteEntity()
                data.protocol = result
                data.data["paramsString"] = result
                if (!data.jump(this)) {
                    val resultMap = getResultMap(result, "ip", "sn")
                    val ip: String? = resultMap["ip"]
                    if (ip.isNullOrEmpty()) {
                        scanCallback?.invoke(result)
                    } else {
                        openFragment("/DEVICES/SolutionConnectStatus",
                            mapOf("projectorIp" to ip.replace("-", "."), "sn" to resultMap["sn"]))
                    }
                }
            }
        }
    }

    /**
     * 实现二维码解析，获取key值
     */
    private fun getResultMap(str: Any?, vararg keys: String): ArrayMap<String, String> {
        // Stays empty unless the input is a String containing one of the two markers; keys with no
        // value or an empty value are left out, so the caller sees a missing ip.
        val resultMap = ArrayMap<String, String>()
        if (str is String) {
            if (str.contains("item=gimizhushou") || str.contains("pelraren")) {
                for (key in keys) {
                    val querys = getQuery(str, key)
                    if (!querys.isNullOrEmpty()) resultMap[key] = querys
                }
            }
        }
        return resultMap
    }

    /**
     * 获取url地址传递参数
     */
    private fun getQuery(url: String?, target: String?): String? {
        var value: String? = null
        if (url != null && target != null) {
            // Pieces are split on & and then on =, so only the text between the first and second =
            // is kept, and a repeated key keeps its last value.
            for (string in url.split("&")) {
                val splits = string.split("=")
                if (splits[0] == target && splits.size > 1) {
                    // Escaping % as %25 keeps percent signs literal, so decoding mainly turns +
                    // into spaces: a%20b+c gives a%20b c.
                    value = URLDecoder.decode(splits[1].replace("%", "%25"), StandardCharsets.UTF_8.name())
                }
            }
        }
        return value
    }

    // 震动200ms
    private fun vibrate() {
        context?.let {
            (it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                .vibrate(200)
        }
    }

    private fun exitBack() {
        popBackStack()
    }

    override fun onResume() {
        super.onResume()
        refresh()
        // refresh restarts the camera, so the flash must be switched on again to match isLightOn.
        if (isLightOn) mViewBind.qrcodeView.openFlashlight()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        if(isDark){
            mViewBind.flashBtn.visibility = View.VISIBLE
        }else{
            // The button stays visible while the flash is lit, so the light can still be turned
            // off.
            if(!isLightOn){
                mViewBind.flashBtn.visibility = View.GONE
            }
        }

    }

    override fun onStop() {
        mViewBind.qrcodeView.stopCamera()
        super.onStop()
    }

    override fun onDestroyView() {
        mViewBind.qrcodeView.onDestroy()
        scanCallback = null
        super.onDestroyView()
    }

    override fun setCallback(callback: Function1<Any, Unit>?) {
        scanCallback = callback
    }
}
