/*
 * Shows a paged list of topics and hands the picked topic back to the fragment that opened this
 * one. initView sets the toolbar title, attaches the adapter with a divider and a load-more scroll
 * listener, and then asks the view model for page 1. initObserver passes every list that the view
 * model publishes to the adapter. Scrolling toward the end calls loadMore, which continues from
 * the last response. A tap sets a fragment result under "addTopicKey" with the topic's id and
 * name, then pops this fragment.
 */
package com.pelraren.zhushou.community.publish

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelraren.api.model.community.AddTopicBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.FragmentAddTopicBinding
import com.pelraren.zhushou.community.databinding.ItemAddTopicBinding
import com.pelraren.zhushou.community.toolbar.ToolBarPublishFragment

class AddTopicFragment : BaseVmVbFragment<AddTopicViewModel, FragmentAddTopicBinding>() {


    private var mTopicAdapter = AddTopicAdapter()

    override fun isInsetsSystemWindow() = true


    override fun initView() {


        initToolBar()

        initAdapter()

        initData()


    }


    private fun initToolBar() {
        // Posting the lookup defers it until after the view is laid out, so the child toolbar
        // fragment can be found by id; if it isn't found, the title stays unchanged.
        mViewBind.root.post {
            val fragment = childFragmentManager.findFragmentById(R.id.tool_bar_fragment)
            if (fragment != null && fragment is ToolBarPublishFragment) {
                fragment.updateTitle(getString(com.pelraren.zhushou.res.R.string.choose_topic))
                fragment.setRightTitleVisible(false)

            }
        }
    }


    private fun initAdapter() {
        mViewBind.rvContainer.adapter = mTopicAdapter

        mViewBind.rvContainer.layoutManager = LinearLayoutManager(App.instance)
        mViewBind.rvContainer.addItemDecoration(BottomDivider())

        mViewBind.rvContainer.addOnScrollListener(object : LoadMoreRecyclerOnScrollListener(){
            override fun onLoadMore() {
                mViewModel.loadMore()
            }
        })

        // The fragment that receives the result has to read the same key and the bundle entries
        // topicId and topicName.
        mTopicAdapter.setOnItemClick { _: ItemAddTopicBinding, item: AddTopicBean.Item, _: Int ->
            setFragmentResult(
                "addTopicKey",
                bundleOf("topicId" to item._id, "topicName" to item.name)
            )
            // The result is set before popping, so it is waiting when the previous fragment
            // becomes active again.
            popBackStack()
        }


    }


    private fun initData() {


        // Requesting page 1 also clears the list the view model has accumulated.
        mViewModel.getAllTopicList(1)


    }


    override fun initObserver() {
        mViewModel.observePageList(this) {
            // Every emission is a fresh copy, so submitList can diff it against the list shown
            // before.
            mTopicAdapter.submitList(it)
        }


    }


}
