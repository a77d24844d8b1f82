package com.pelraren.zhushou.movies

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `MoviesFilterFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(thiz: Any) {
    // Fetched on each inject though only an Int is read.
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = thiz as MoviesFilterFragment
    // Throws if no arguments bundle is set; without a "position" key the field keeps its value.
    substitute.position = substitute.arguments!!.getInt("position", substitute.position)
  }
}
