/*
 * Copies the dialog's route arguments into its fields: device is read as a Serializable under
 * "device", and hasTimer under "hasTimer", keeping the field's current value when the key is
 * absent.
 */
package com.pelraren.zhushou.devices.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.database.bean.device.GMDevice

public class `ShareSuccessDialog$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ShareSuccessDialog
    // The arguments bundle must be set, or the non-null assertion throws; a missing "device" key
    // yields null.
    substitute.device = substitute.getArguments()!!.getSerializable("device") as GMDevice?
    substitute.hasTimer = substitute.getArguments()!!.getBoolean("hasTimer", substitute.hasTimer)
  }
}
