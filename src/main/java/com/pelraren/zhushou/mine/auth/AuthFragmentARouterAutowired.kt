/*
 * Copies the "code" argument from the fragment's bundle into AuthFragment.code when initView calls
 * ARouter inject, keeping the current value when the key is missing.
 */
package com.pelraren.zhushou.mine.auth

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuthFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        val authFragment: AuthFragment = target as AuthFragment
        // The !! means a fragment created without an arguments bundle throws here.
        authFragment.code = authFragment.arguments!!.getString(
            "code",
            authFragment.code
        )
    }
}
