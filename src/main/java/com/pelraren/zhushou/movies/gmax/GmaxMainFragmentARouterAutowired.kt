/*
 * ARouter's inject calls this with a GmaxMainFragment to copy the fragment's "pageId" argument
 * into its field, and also looks up the SerializationService.
 */
package com.pelraren.zhushou.movies.gmax

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动依赖注入类生成注册
 */
class `GmaxMainFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)


        val substitute: GmaxMainFragment = target as GmaxMainFragment

        // The default is the current pageId, so a missing key leaves 0 for initView's fallback.
        substitute.pageId =
            substitute.arguments?.getInt("pageId", substitute.pageId)!!

    }


}
