/*
 * Copies jumpUrl, typeName and typeId from the fragment's arguments into its fields, passing each
 * field's current value as the default so a missing key leaves that field unchanged. The target
 * must be a GmaxCloudClassifyFragment with non-null arguments, or the cast or the !! throws.
 */
package com.pelraren.zhushou.movies.gmax

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GmaxCloudClassifyFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GmaxCloudClassifyFragment
    substitute.jumpUrl = substitute.arguments!!.getString("jumpUrl", substitute.jumpUrl)
    substitute.typeName = substitute.arguments!!.getString("typeName", substitute.typeName)
    substitute.typeId = substitute.arguments!!.getInt("typeId", substitute.typeId)
  }
}
