/*
 * Screen shown after binding succeeds. Its back button pops the back stack, and its continue
 * button opens the route /SET/PerfectInformationFragment with null arguments. It is typed on
 * EditTagsViewModel but observes nothing.
 */
package com.pelraren.zhushou.set.perfectinformation

import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.set.databinding.BindingSuccesFragmentBinding
import com.pelraren.zhushou.set.user.EditTagsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * @description:绑定成功
 *
 */
class BindingSuccessFragment : BaseVmVbFragment<EditTagsViewModel, BindingSuccesFragmentBinding>() {


    override fun initObserver() {
    }

    override fun isInsetsSystemWindow(): Boolean = true

    override fun initView() {
        mViewBind.toolBack.setOnClickListener {
            popBackStack()
        }

        mViewBind.tvContinue.setOnClickListener {
            MainScope().launch(Dispatchers.Main) {
                openFragment(null, "/SET/PerfectInformationFragment")
            }
        }
    }
}
