/*
 * Shows one destination on an AMap map. Route arguments supply its coordinates and name; a marker
 * is placed there and the camera is centered at zoom 15. A button opens the map-app chooser dialog
 * with the same three values. The fragment owns the MapView: it grabs it in onCreateView and
 * forwards each lifecycle call to it, so mAMap can only be used once onCreateView has run.
 */
package com.pelraren.zhushou.mine.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.pelraren.api.compat.util.BarUtils
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.mine.R
import com.pelraren.zhushou.mine.databinding.FragmentAmapBinding

//lat、lng、destination 由路由参数注入
class AMapFragment : BaseVmVbFragment<AMapViewModel, FragmentAmapBinding>() {

    @Autowired
    @JvmField
    var lat: Double = 0.0

    @Autowired
    @JvmField
    var lng: Double = 0.0

    @Autowired
    @JvmField
    var destination: String = ""

    private var mMapView: MapView? = null
    /**
     * Resolved on first use; the !! throws if this is read before onCreateView assigns mMapView.
     */
    private val mAMap: AMap by lazy {
        mMapView!!.map
    }

    override fun initView() {
        // Must run before setDestinationLocation, otherwise lat and lng are still 0.0 and the
        // marker lands at LatLng(0.0, 0.0).
        ARouter.getInstance().inject(this)
        setDestinationLocation()
        (mViewBind.ivBack.layoutParams as ViewGroup.MarginLayoutParams).run {
            // Pushes the back icon down by the status bar height so it is not drawn under the bar.
            topMargin += BarUtils.getStatusBarHeight()
        }
        mViewBind.viewBack.setOnClickListener {
            popBackStack()
        }
        mViewBind.ivJump.setOnClickListener {
            showDialog()
        }
    }

    override fun initObserver() {
    }

    private fun setDestinationLocation() {
        val destinationLatLng = LatLng(lat, lng)
        mAMap.addMarker(
            MarkerOptions().apply {
                position(destinationLatLng)
                icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker))
                title(destination)
            }
        )
        // Centers the camera first, then sets zoom level 15 as a separate update, so the
        // destination stays at the screen center.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(destinationLatLng))
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15f))
    }

    /**
     * Sends the keys lat, lng and destination, which are the same keys the dialog's injector
     * reads. If the fragment has no activity, the return inside the argument exits before anything
     * is shown.
     */
    private fun showDialog() {
        (ARouter.getInstance().build("/MINE/MineAMapDialog")
            .withDouble("lat", lat)
            .withDouble("lng", lng)
            .withString("destination", destination)
            .navigation() as DialogFragment).showDialog(activity?.supportFragmentManager ?: return, "/MINE/MineAMapDialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        //获取地图控件引用
        mMapView = view.findViewById<MapView>(R.id.map_view)
        //在fragment执行onCreateView时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView?.onCreate(savedInstanceState)
        return view
    }

    override fun onResume() {
        super.onResume()
        //在fragment执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        //在fragment执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mMapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        //在fragment执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its own state in the same Bundle it later receives in onCreate.
        mMapView?.onSaveInstanceState(outState)
    }
}
