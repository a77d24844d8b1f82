package com.pelraren.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginFragment$$ARouter$$Autowired`: ISyringe{
	private var serializationService: SerializationService? = null
	
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        
        // The cast fails for any other target type; arguments!! throws when the fragment has no
        // arguments bundle.
        var substitute = target as LoginFragment
        // Each field keeps its current value when its key is missing from the arguments.
        substitute.isLoginByOneKey = substitute.arguments!!.getBoolean("isLoginByOneKey", substitute.isLoginByOneKey)
        substitute.loginPage = substitute.arguments!!.getString("loginPage", substitute.loginPage)
	}
}
