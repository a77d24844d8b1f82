/*
 * Copies the route arguments into a MineEditShopAddressFragment when ARouter injects it. title and
 * isEditPage keep their current field values when the bundle lacks those keys, and addressItem is
 * read as a Parcelable.
 */
package com.pelraren.zhushou.mine.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting arguments
public class `MineEditShopAddressFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MineEditShopAddressFragment
    // arguments!! throws if the fragment was created without an argument bundle.
    substitute.title = substitute.arguments!!.getString("title", substitute.title)
    // The current isEditPage is unwrapped with !! to serve as the default, so it must be non-null
    // before injection; its initializer sets it to false.
    substitute.isEditPage = substitute.arguments!!.getBoolean("isEditPage", substitute.isEditPage!!)
    substitute.addressItem =
        substitute.arguments!!.getParcelable<MineShopAddressItem>("addressItem")
  }
}
