package com.pelraren.zhushou.messages

import com.alibaba.android.arouter.facade.template.ISyringe

class `MessagesFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * Called through ARouter's inject(this). It copies the "pageIndex" route extra onto the
     * fragment; without arguments or the key the current value is kept.
     */
    override fun inject(`object`: Any) {
        val target = `object` as MessagesFragment
        target.pageIndex = target.arguments?.getInt("pageIndex", target.pageIndex) ?: target.pageIndex
    }
}
