/*
 * When ARouter injects a CP01RemoteHomeFragment, this copies the "title" argument into its title
 * field and keeps the current value if the key is absent. The fragment must have arguments set.
 */
package com.pelraren.zhushou.devices.remote.cp01

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CP01RemoteHomeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)   
        val substitute = target as CP01RemoteHomeFragment
        substitute.title = substitute.arguments!!.getString("title",substitute.title)
  
    }
}
