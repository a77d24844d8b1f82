/*
 * Shows the local file categories in a swipe-to-refresh list and reloads them through
 * FileViewModel. Setup starts one search right after layout, and each pull-to-refresh starts
 * another. When the ViewModel posts a result to its file LiveData, the observer rebuilds the rows
 * from GlobalConsts.files and turns the refresh indicator off. Tapping a category that has no
 * files shows a type-error toast.
 */
package com.pelraren.zhushou.devices.tool.file.localsource

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentFileLocalSourceBinding
import com.pelraren.zhushou.devices.databinding.ItemFileFragmentLocalSourceBinding

/**
 * 默认状态的散片文件界面
 *
 */
internal class FileFragmentLocalSource : BaseVmVbFragment<FileViewModel,
        FragmentFileLocalSourceBinding>(),SwipeRefreshLayout.OnRefreshListener {
    private var mFileAdapter: FileFragmentAdapter? = null

    private  val POSITION = "position"

    override fun initView() {
        initRecycler()
        initSwip()
    }

    private fun initRecycler() {
        mFileAdapter = FileFragmentAdapter()
        val manager = LinearLayoutManager(App.instance, RecyclerView.VERTICAL, false)
        mViewBind.recyclerViewFileFragmentLocalSource.layoutManager = manager
        // Setting the change animation duration to zero redraws resubmitted rows without a change
        // animation.
        mViewBind.recyclerViewFileFragmentLocalSource.itemAnimator!!.changeDuration = 0
        mViewBind.recyclerViewFileFragmentLocalSource.adapter = mFileAdapter

        // Returns early, with no toast, only when the tapped row's file list is non-null and
        // non-empty and the row is one of the first six. For example, tapping row 2 while its list
        // is empty shows the toast.
        mFileAdapter?.setOnItemClick { itemBinding: ItemFileFragmentLocalSourceBinding, item: List<Map<String?, Any?>>, itemPosition ->
            val position = itemPosition.toInt()
            mFileAdapter?.currentList?.let { currentList ->
                // 有文件的类型不提示，其余提示类型错误
                if (currentList.size > 0 && currentList[position] != null) {
                    if (currentList[position]!!.isNotEmpty() && position < 6) {
                        return@setOnItemClick
                    }
                }
                val string = getString(R.string.local_file_type_error)
                ToastUtil.showToast(string)
            }
        }
    }

    private fun initSwip() {
        mViewBind.srLayoutFileFragmentLocalSource.setColorSchemeResources(
            R.color.swiperefresh_color1, R.color.swiperefresh_color2,
            R.color.swiperefresh_color3, R.color.swiperefresh_color4
        )
        mViewBind.srLayoutFileFragmentLocalSource.setOnRefreshListener(this)
        // Posting waits until the layout is attached, so the spinner can be shown before the first
        // search starts. No search starts while no activity is attached.
        mViewBind.srLayoutFileFragmentLocalSource.post {
            mViewBind.srLayoutFileFragmentLocalSource.isRefreshing = true
            activity?.applicationContext?.let { context->
                mViewModel.startFindFile(context)
            }
        }
    }

    /**
     * The pull gesture has already turned the indicator on, so only the search needs to be started
     * here.
     */
    override fun onRefresh() {
        activity?.applicationContext?.let {
            mViewModel.startFindFile(it)

        }
    }

    override fun initObserver() {
        // The posted value is not read; the rows are built from GlobalConsts.files.
        mViewModel.mViewData.file.observe(this, { file ->
            //显示搜索到和文件
            Log.e("本地资源", "onEventMainThread:  thread: " + Thread.currentThread().name)

            // An empty result clears the list.
            if (com.pelraren.control.constant.GlobalConsts.files.size > 0) {
                // A fresh copy is submitted each time because ListAdapter ignores a resubmitted
                // list when it is the same instance, and the diff would then be skipped.
                val files = ArrayList(com.pelraren.control.constant.GlobalConsts.files)
                mFileAdapter?.submitList(files)
            } else {
                mFileAdapter?.submitList(ArrayList())
            }
            // Stops the indicator after both the initial search and the pull-to-refresh searches.
            mViewBind.srLayoutFileFragmentLocalSource.post{
                mViewBind.srLayoutFileFragmentLocalSource.isRefreshing = false

            }

        })

    }


}
