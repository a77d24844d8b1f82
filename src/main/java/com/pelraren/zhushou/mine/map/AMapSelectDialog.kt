/*
 * Offers a bottom-sheet list of map apps and hands the destination to the chosen one for driving
 * directions. getMenuList shows only the apps found installed, and falls back to two entries that
 * have web versions. A tap runs the matching jump method, which opens the app's route URI pinned
 * to its package or, for two of them, a web page in a browser. The dialog then dismisses itself.
 * The coordinates and name arrive as route arguments injected in initView.
 */
package com.pelraren.zhushou.mine.map

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.zhushou.mine.databinding.DialogAmapSelectBinding

@Route(path = "/MINE/MineAMapDialog")
class AMapSelectDialog : BaseVbBottomDialogFragment<DialogAmapSelectBinding>() {

    @Autowired
    @JvmField
    var lat: Double = 0.0

    @Autowired
    @JvmField
    var lng: Double = 0.0

    @Autowired
    @JvmField
    var destination: String = ""

    private val mAdapter = AMapSelectAdapter()

    override fun initView() {
        // Fills lat, lng and destination before any jump method builds a URL from them.
        ARouter.getInstance().inject(this)
        mViewBind.rvContainer.run {
            layoutManager = LinearLayoutManager(App.getInstance())
            adapter = mAdapter
            itemAnimator = null
        }
        mAdapter.submitList(getMenuList())
        // Any label other than the two matched ones, in practice the third menu entry, goes to
        // jumpBaiduMap; dismiss runs after every choice.
        mAdapter.setOnItemClick { _, item, _ ->
            when (item) {
                "高德地图" -> {
                    jumpGaoDeMap()
                }

                "腾讯地图" -> {
                    jumpTengXunMap()
                }

                else -> {
                    jumpBaiduMap();
                }
            }
            dismiss()
        }
        mViewBind.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 判断是否安装某个应用
     */
    private fun isInstallApk(packageName: String): Boolean {
        val packageManager = App.getInstance().packageManager
        // Returns null when the package is absent or has no launcher activity, so both cases count
        // as not installed.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        return intent != null
    }

    /**
     * 拉起高德地图
     * 起点：我的位置，目的地：经纬度对应位置
     */
    private fun jumpGaoDeMap() {
        if (isInstallApk(PKG_GAODE)) {
            val url =
                "amapuri://route/plan/?sname=我的位置&dlat=${lat}&dlon=${lng}" + "&dname=${Uri.encode(destination)}&dev=0&t=0"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Pins the intent to that app so no other handler of the scheme is picked.
            intent.setPackage(PKG_GAODE)
            startActivity(intent)
        } else {
            //未安装时通过网页跳转
            val url = "http://uri.amap.com/navigation?to=${lng},${lat},${Uri.encode(destination)}&mode=car&src=" +
                    App.getInstance().packageName
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }

    /**
     * 拉起百度地图
     * 起点：我的位置，目的地：经纬度对应位置
     */
    private fun jumpBaiduMap() {
        // This method has no web fallback, so nothing opens when the app is missing; getMenuList
        // keeps this entry out of its fallback list.
        if (isInstallApk(PKG_BAIDU)) {
            val url =
                "baidumap://map/direction?destination=name:${Uri.encode(destination)}|latlng:${lat},${lng}&mode=driving"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setPackage(PKG_BAIDU)
            startActivity(intent)
        }
    }

    /**
     * 拉起腾讯地图
     * 起点：我的位置，目的地：经纬度对应位置
     */
    private fun jumpTengXunMap() {
        if (isInstallApk(PKG_TENGXUN)) {
            val url =
                "qqmap://map/routeplan?from=我的位置&tocoord=${lat},${lng}&to=${Uri.encode(destination)}&type=drive"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setPackage(PKG_TENGXUN)
            startActivity(intent)
        } else {
            val url =
                "https://apis.map.qq.com/uri/v1/routeplan?to=${Uri.encode(destination)}&tocoord=${lat},${lng}&type=drive&referer=" +
                        App.getInstance().packageName
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    private fun getMenuList(): List<String> {
        val list = mutableListOf<String>()
        if (isInstallApk(PKG_GAODE)) {
            list.add("高德地图")
        }
        if (isInstallApk(PKG_BAIDU)) {
            list.add("百度地图")
        }
        if (isInstallApk(PKG_TENGXUN)) {
            list.add("腾讯地图")
        }
        // With none of the apps installed, only the two entries whose jump methods fall back to a
        // web page are offered.
        return list.ifEmpty {
            listOf("高德地图", "腾讯地图")
        }
    }

    companion object {
        private const val PKG_GAODE = "com.autonavi.minimap"
        private const val PKG_BAIDU = "com.baidu.BaiduMap"
        private const val PKG_TENGXUN = "com.tencent.map"
    }
}
