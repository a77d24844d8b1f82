/*
 * Copies the routed lat, lng and destination arguments into an AMapFragment. Each field keeps its
 * current value when its key is absent. AMapFragment.initView triggers this through ARouter's
 * inject.
 */
package com.pelraren.zhushou.mine.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AMapFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AMapFragment
        // The fragment must carry an arguments Bundle, or the !! throws NullPointerException
        // before any field is set.
        substitute.lat = substitute.arguments!!.getDouble("lat", substitute.lat)
        substitute.lng = substitute.arguments!!.getDouble("lng", substitute.lng)
        substitute.destination = substitute.arguments!!.getString("destination", substitute.destination)
    }
}
