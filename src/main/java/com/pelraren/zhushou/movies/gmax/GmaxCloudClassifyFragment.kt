/*
 * Shows the cloud classify list for one type in an editable flexbox grid, backed by
 * GmaxCloudClassifyViewModel. initView resolves typeId and typeName, first from the arguments and
 * then from jumpUrl's query, and sets up the grid, clicks and pull-to-refresh. initObserver ties
 * edit status and page data to the views and starts the first query. Codes from
 * refreshStateLiveData decide how the refresh layout finishes a refresh or a load-more. In edit
 * mode an item click changes selection instead of opening details, and refresh is refused.
 */
package com.pelraren.zhushou.movies.gmax

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelraren.api.model.movies.CloudClassify
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.widget.refresh.RefreshTextHeader
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.movies.databinding.MoviesGmaxCloudClassifyFragmentBinding
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class GmaxCloudClassifyFragment :
    BaseVmVbFragment<GmaxCloudClassifyViewModel, MoviesGmaxCloudClassifyFragmentBinding>() {


    /**
     * The default 0 is kept when neither the arguments nor jumpUrl supply typeId, and the value is
     * passed to every query and load-more.
     */
    @JvmField
    var typeId: Int = 0

    @JvmField
    var jumpUrl: String = ""

    @JvmField
    var typeName: String = ""

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    private val adapter = GmaxCloudClassifyAdapter()


    override fun initView() {
        // Injection must run before jumpUrl is parsed below, because that step reads the injected
        // jumpUrl and overrides the injected typeId and typeName.
        ARouter.getInstance().inject(this)
        mViewBind.toolBack.setOnClickListener {
            popBackStack()
        }
        mViewBind.toolEdit.setOnClickListener {
            mViewModel.switchEdit()
        }
        mViewBind.all.setOnClickListener {
            mViewModel.switchEdit(isAll = true)
        }
        mViewBind.del.setOnClickListener {
            showDelAllDialog()
        }
        //从 jumpUrl 的参数中解析 typeId 与 typeName
        val httpUrl = jumpUrl.replaceFirst("page://", "http://").toHttpUrlOrNull()
        // Replacing the custom scheme lets OkHttp parse the link, and an unparseable link yields
        // null so the injected values stay. For a link ending in ?typeId=5&typeName=abc, typeId
        // becomes 5 and typeName becomes abc, and a later duplicate key wins.
        httpUrl?.let {
            for (i in 0 until httpUrl.querySize) {
                httpUrl.queryParameterName(i)
                if ("typeId" == httpUrl.queryParameterName(i)) {
                    typeId = httpUrl.queryParameterValue(i).toString().toInt()
                } else if ("typeName" == httpUrl.queryParameterName(i)) {
                    typeName = httpUrl.queryParameterValue(i).toString()
                }
            }
        }
        mViewBind.toolTitle.text = typeName

        val cloundFlexboxLayoutManager = FlexboxLayoutManager(App.instance)
        // Row direction with wrapping flows the cells onto the next line like a grid, and stretch
        // makes the cells on one line share that line's height.
        cloundFlexboxLayoutManager.flexDirection = FlexDirection.ROW//设置主轴排列方式
        cloundFlexboxLayoutManager.flexWrap = FlexWrap.WRAP//设置是否换行
        cloundFlexboxLayoutManager.alignItems = AlignItems.STRETCH//设置项目对齐方式为拉伸
        mViewBind.gridView.layoutManager = cloundFlexboxLayoutManager

        mViewBind.gridView.adapter = adapter
        // With no item animator, toggling edit or selection redraws cells in place without change
        // animations.
        mViewBind.gridView.itemAnimator = null
        mViewBind.gridView.setHasFixedSize(true);

        adapter.setOnItemClick { _, item, position ->
            val itemData = item.data
            if (itemData is CloudClassify.Item) {
                // While editing, a click passes the gmId to switchEdit to toggle that item's
                // selection. Otherwise the detail fragment opens over android.R.id.content with
                // its route path as the tag.
                if (mViewModel.isEditMode()) {
                    mViewModel.switchEdit(itemData.gmId)
                } else {
                    showPageFragment(
                        ARouter.getInstance()
                            .build("/MOVIES/MoviesGmaxDetailFragment")
                            .withString("gmId", itemData.gmId)
                            .navigation() as Fragment,
                        android.R.id.content,
                        "/MOVIES/MoviesGmaxDetailFragment",
                        true
                    )
                }
            }

        }
        initRefresh()

    }


    override fun initObserver() {
        // Edit status shows or hides the edit group and switches the toolbar button between its
        // two labels.
        mViewModel.mViewData.editStatusLiveData.observe(this) {
            if (it) {
                mViewBind.editGroup.visibility = View.VISIBLE
                mViewBind.toolEdit.text = "取消"
            } else {
                mViewBind.editGroup.visibility = View.GONE
                mViewBind.toolEdit.text = "编辑"
            }
        }
        mViewModel.mViewData.pageLiveData.observe(this) {
            // An empty page hides the list and the edit button and shows the empty view, and
            // INVISIBLE keeps the button's space in the toolbar.
            if (it.isEmpty()) {
                mViewBind.toolEdit.visibility = View.INVISIBLE
                mViewBind.empty.visibility = View.VISIBLE
                mViewBind.refreshLayout.visibility = View.GONE
            } else {
                mViewBind.toolEdit.visibility = View.VISIBLE
                mViewBind.empty.visibility = View.GONE
                mViewBind.refreshLayout.visibility = View.VISIBLE
            }
            adapter.submitList(it)
        }
        // The first query runs once the observers above exist, using typeId as it stands at that
        // moment.
        mViewModel.queryCloudClassify(typeId)
    }

    private fun initRefresh() {
        mViewBind.refreshLayout.setRefreshHeader(RefreshTextHeader(App.instance))
        mViewBind.refreshLayout.setEnableOverScrollDrag(true)
        mViewBind.refreshLayout.setEnableOverScrollBounce(true)
        mViewBind.refreshLayout.setOnRefreshListener {
            // Refresh is refused while editing, presumably so the list does not change under the
            // selection; the header is closed instead. Before editStatusLiveData has a value it is
            // null, which is treated as not editing.
            if (mViewModel.mViewData.editStatusLiveData.value != true) {
                mViewModel.queryCloudClassify(typeId)
            } else {
                mViewBind.refreshLayout.closeHeaderOrFooter()
            }

        }

        // Load-more is triggered by this scroll listener on the grid, while its completion is
        // reported back through refreshLayout in the observer below.
        mViewBind.gridView.addOnScrollListener(object : FlexboxLoadMoreRecyclerOnScrollListener() {
            override fun onLoadMore() {
                mViewModel.loadMore(typeId)
            }
        })

        mViewModel.mViewData.refreshStateLiveData.observe(this) {
            // Each code maps to a finish call: -1 is a failed refresh, and 1 is a successful
            // refresh that also clears the no-more-data state. 2 is a finished load-more,
            // Int.MAX_VALUE means no more data, and any value of -2 or below is a failed
            // load-more. Other values do nothing.
            when (it) {
                -1 -> {
                    mViewBind.refreshLayout.finishRefresh(false)
                }
                1 -> {
                    mViewBind.refreshLayout.finishRefresh()
                    mViewBind.refreshLayout.resetNoMoreData()
                }

                2 -> {
                    mViewBind.refreshLayout.finishLoadMore()

                }
                Int.MAX_VALUE -> {
                    mViewBind.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                in Int.MIN_VALUE..-2 -> {
                    mViewBind.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    private fun showDelAllDialog() {
        val dialog = showAlertDialog(
            "确认删除",
            "删除后将不可恢复云影库",
            "确定",
            "取消"
        )
        // The confirm listener and the colours are applied only when the returned dialog is an
        // AlertDialogFragment, and confirming asks the view model to delete everything.
        if (dialog is AlertDialogFragment) {
            dialog.setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    mViewModel.delAll()
                }
                override fun onCancelClicked() {}
            })
            dialog.setBackground(R.drawable.card_dark_shape).setTitleColor(R.color.white)
                .setDescColor(R.color.common_gray).setRightColor(R.color.yellow_FBE5BF)
                .setLeftColor(R.color.yellow_FBE5BF).setLineColor(R.color.spilt_dark_line_color)
        }
    }


}
