/*
 * Copies route arguments into AlertDialogFragment's public fields when ARouter injects the
 * fragment. Each read uses the field's current value as the default, so a missing key leaves the
 * field unchanged.
 */
package com.pelraren.layout.zhushou

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 按类名查找该注入类，名称需保持为 "AlertDialogFragment$$ARouter$$Autowired"
 */
class `AlertDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type, and arguments!! throws
        // when the fragment has no Bundle.
        var fragment = target as AlertDialogFragment
        // Bundle.getString returns the default both for a missing key and for a stored null, so
        // neither case overwrites the field.
        fragment.title = fragment.arguments!!.getString("title", fragment.title)
        fragment.desc = fragment.arguments!!.getString("desc", fragment.desc)
        fragment.cancel = fragment.arguments!!.getString("cancel", fragment.cancel)
        fragment.sure = fragment.arguments!!.getString("sure", fragment.sure)
        fragment.isLeftSure = fragment.arguments!!.getBoolean("isLeftSure", fragment.isLeftSure)
        fragment.isRightSureRed = fragment.arguments!!.getBoolean("isRightSureRed", fragment.isRightSureRed)
    }
}
