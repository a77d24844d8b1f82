/*
 * Sets up the address book screen: ARouter injects into the fragment, then the embedded toolbar
 * child fragment is found by layout id and given its title; no observers are registered.
 */
package com.pelraren.zhushou.messages.contacts

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.layout.zhushou.ToolBarFragment
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.messages.databinding.AddressBookFragmentBinding

class AddressBookFragment :
    BaseVmVbFragment<AddressBookViewModel, AddressBookFragmentBinding>() {
    private lateinit var toolBarFragment: ToolBarFragment

    override fun isInsetsSystemWindow() = true

    override fun initView() {
        ARouter.getInstance().inject(this)
        // The cast throws if no ToolBarFragment sits under that id.
        toolBarFragment =
            childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarFragment
        toolBarFragment.updateTitle("通讯录")
    }

    override fun initObserver() {
    }
}
