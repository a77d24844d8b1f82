/*
 * Lists voice commands in a single-column grid and opens the command editor. initObserver
 * subscribes to the view model's grid list before asking it to rebuild that list, and each result
 * goes into the adapter through submitList. The add group and tip items open the editor empty,
 * while other items pass their title.
 */
package com.pelraren.zhushou.devices.tool.voice

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.devices.databinding.ToolVoiceAddFragmentBinding

class ToolVoiceAddFragment : BaseVmVbFragment<ToolVoiceViewModel, ToolVoiceAddFragmentBinding>() {

    private val toolAdapter = ToolVoiceAdapter()

    override fun initView() {
        mViewBind.toolBack.setOnClickListener {
            popBackStack()
        }
        mViewBind.voiceGrid.itemAnimator = null
        mViewBind.voiceGrid.adapter = toolAdapter
        // A span count of 1 makes the grid lay out as a plain vertical list.
        mViewBind.voiceGrid.layoutManager = GridLayoutManager(context, 1)
        mViewBind.addGroup.setOnClickListener { edit("") }
        toolAdapter.setOnItemClick { _, baseItem, _ ->
            val data = baseItem.data
            if (data.isTip) {
                edit("")
            } else
                edit(data.title)
        }
    }

    /**
     * Builds the editor through its ARouter path with the value under "value", then shows it over
     * android.R.id.content, using the same path as its tag.
     */
    private fun edit(value: String) {
        showPageFragment(
            ARouter.getInstance().build("/DEVICES/ToolVoiceCmdEditFragment")
                .withString("value", value).navigation() as Fragment,
            android.R.id.content,
            "/DEVICES/ToolVoiceCmdEditFragment"
        )
    }

    override fun initObserver() {
        // Assumes the view model exposes this ViewData subtype; otherwise the cast throws
        // ClassCastException.
        val viewData = mViewModel.mViewData as ToolVoiceViewModel.ViewData
        viewData.cmdGridItemLiveData.observe(this) {
            toolAdapter.submitList(it)
        }
        // Called after observe so the rebuilt list reaches the adapter.
        mViewModel.updateGridList()
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

}
