/*
 * Copies the "position" argument into a MoviesClassificationFragment when ARouter injects it.
 */
package com.pelraren.zhushou.movies

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `MoviesClassificationFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(thiz: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = thiz as MoviesClassificationFragment
    // Needs the fragment's arguments to be set; if the bundle has no "position" key, the field
    // keeps its current value, which is 0 by default.
    substitute.position = substitute.arguments!!.getInt("position", substitute.position)
  }
}
