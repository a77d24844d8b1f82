/*
 * A dialog for picking one of four ApiConfig environments. Each button passes its constant to
 * switchEvt, which hands it to ApiConfig.setEvt and then dismisses; the close button only
 * dismisses.
 */
package com.pelraren.zhushou.set.main

import com.pelraren.api.ApiConfig
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.set.databinding.SetEvtFragmentBinding

class SetEvtFragment : BaseVbDialogFragment<SetEvtFragmentBinding>() {
    override fun initView() {
        mViewBind.close.setOnClickListener { dismiss() }
        mViewBind.devEvt.setOnClickListener { switchEvt(ApiConfig.EVT_DEV) }
        mViewBind.qaEvt.setOnClickListener { switchEvt(ApiConfig.EVT_QA) }
        mViewBind.preEvt.setOnClickListener { switchEvt(ApiConfig.EVT_PRE) }
        mViewBind.prodEvt.setOnClickListener { switchEvt(ApiConfig.EVT_PROD) }
    }

    private fun switchEvt(evt: String) {
        ApiConfig.setEvt(evt)
        dismiss()
    }
}
