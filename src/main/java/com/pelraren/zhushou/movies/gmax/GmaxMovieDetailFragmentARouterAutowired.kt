/*
 * Implements ARouter's ISyringe for GmaxMovieDetailFragment: inject() copies the "gmId" argument
 * into gmId and keeps the current value when the key is absent.
 */
package com.pelraren.zhushou.movies.gmax

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GmaxMovieDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val fragment = `object` as GmaxMovieDetailFragment
        // Throws if the fragment has no arguments bundle.
        fragment.gmId = fragment.arguments!!.getString(
            "gmId", fragment.gmId
        )
    }
}
