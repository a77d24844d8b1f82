/*
 * Sets up a help screen. The embedded toolbar gets a title and no right-hand text. A vertical list
 * is wired to GmaxHelpAdapter. A single help request then fills the list with the items of the
 * first section it returns.
 */
package com.pelraren.zhushou.movies.gmax

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.movies.GmaxHelpBean
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.layout.zhushou.ToolBarEditFragment
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.GmaxHelpFragmentBinding

class GmaxHelpFragment : BaseVbFragment<GmaxHelpFragmentBinding>() {

    private var mSharedPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    private val gmaxHelpAdapter = GmaxHelpAdapter()

    override fun initView() {
        // The layout must hold a ToolBarEditFragment under this id, or the cast fails.
        val toolFragment = childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarEditFragment
        toolFragment.updateRightTitle("")
        toolFragment.updateTitle(getString(R.string.help_document))

        // Recycling children on detach hands their views back to mSharedPool when the list leaves
        // the window.
        mViewBind.recyclerHelp.layoutManager = LinearLayoutManager(mViewBind.root.context, LinearLayoutManager.VERTICAL, false).also {  it.setRecycleChildrenOnDetach(true) }
        mViewBind.recyclerHelp.setRecycledViewPool(mSharedPool)
        mViewBind.recyclerHelp.adapter = gmaxHelpAdapter
        mViewBind.recyclerHelp.itemAnimator = null

        // If the response has no sections, the callback returns early and the list stays empty.
        ApiExt.request(ApiService.INSTANCE.getHelp(10005, 10, 1), success = {
            val section = (it.sections.firstOrNull() ?: return@request) as GmaxHelpBean.Section
            gmaxHelpAdapter.submitList(section.items)
        })
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }
}
