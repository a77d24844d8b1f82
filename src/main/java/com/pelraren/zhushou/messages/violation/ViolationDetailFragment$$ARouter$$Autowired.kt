package com.pelraren.zhushou.messages.violation

import com.alibaba.android.arouter.facade.template.ISyringe

class `ViolationDetailFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * Called through ARouter's inject(this). It copies the "batchNo" route extra onto the
     * fragment; a missing key keeps the current value.
     */
    override fun inject(`object`: Any) {
        val target = `object` as ViolationDetailFragment
        target.batchNo = target.arguments?.getString("batchNo", target.batchNo) ?: target.batchNo
    }
}
