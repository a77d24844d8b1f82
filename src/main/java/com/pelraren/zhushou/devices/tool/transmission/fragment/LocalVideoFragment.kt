/*
 * Shows the videos found by LocalMediaManager in a two-column grid and lets the user pick some to
 * transfer. initView first subscribes to the video LiveData of the activity-scoped view model and
 * only then starts the load, so every list it emits rebuilds the adapter with all selections
 * cleared. Selection changes reach VideoSelectListener, which hands the temporary selection to the
 * manager and keeps the transfer button's selected state in step. Pressing the button finishes the
 * host activity and passes the adapter's selected list to the manager.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.file.LocalMediaManager
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutLocalVideoFragmentBinding

/**
 *<p>
 * 本地视频列表
 *</p>
 */
class LocalVideoFragment : BaseVbFragment<LayoutLocalVideoFragmentBinding>() {
    /**
     * Stays null until the first list arrives and is replaced by a new adapter on each emission.
     */
    private var localVideoAdapter: LocalVideoAdapter? = null
    private val SPAN_COUNT = 2
    private var isLoaded: Boolean = false

    override fun initView() {
        // Hidden until data arrives; the observer then shows it only for an empty list.
        mViewBind.layoutEmpty.tvPlaceholder.visibility = View.GONE
        activity?.let { activity ->
            val viewModel = LocalMediaManager.instance.getVideoViewModel(activity as AppCompatActivity)
            // Tied to the view lifecycle, so emissions stop when the view is destroyed.
            viewModel.videoLiveData.observe(
                viewLifecycleOwner
            ) { list ->
                isLoaded = true
                // Clears flags left from an earlier selection so the new adapter starts with
                // nothing picked.
                list.forEach {
                    it.isSelected = false
                }
                localVideoAdapter = LocalVideoAdapter(activity, list)
                localVideoAdapter?.selectListener = VideoSelectListener()
                mViewBind.rv.adapter = localVideoAdapter
                mViewBind.rv.itemAnimator = null
                mViewBind.rv.layoutManager = GridLayoutManager(activity as Context, SPAN_COUNT)
                // Re-emissions run this block again, and without the check each one would add
                // another decoration and stack the offsets.
                if (mViewBind.rv.itemDecorationCount == 0) {
                    mViewBind.rv.addItemDecoration(VideoDecoration())
                }
                mViewBind.layoutEmpty.tvPlaceholder.visibility =
                    if (list.isNotEmpty()) View.GONE else View.VISIBLE
            }
            // Runs after the observer is registered, so the loaded list is delivered to it.
            LocalMediaManager.instance.startLoadVideo(activity as AppCompatActivity)
            mViewBind.layoutBottom.btnTransferMedia.setSelect(false)
            mViewBind.layoutBottom.btnTransferMedia.setOnClickListener {
                activity.finish()
                // Passes null if no list has been emitted yet, because the adapter does not exist.
                LocalMediaManager.instance.addVideoSelectedList(localVideoAdapter?.selectedList)
            }
        }
    }

    /**
     * 相册选择监听
     */
    inner class VideoSelectListener : SelectListener<VideoInfo> {
        override fun onSelectedListChanged(list: ArrayList<VideoInfo>) {
            // The temporary selection is forwarded only while the fragment is attached to an
            // activity that has an application.
            activity?.let { activity ->
                activity.application?.let {
                    LocalMediaManager.instance.addVideoTmpSelectedList(list)
                }
            }
        }

        override fun onChange(isSelected: Boolean) {
            mViewBind.layoutBottom.btnTransferMedia.setSelect(isSelected)
        }
    }


    /**
     * 相册条目装饰类
     */
    inner class VideoDecoration : RecyclerView.ItemDecoration() {

        private val HORIZONTAL_PADDING = ResourceUtil.getIntDimen(R.dimen.dp_5)
        private val VERTICAL_PADDING = ResourceUtil.getIntDimen(R.dimen.dp_16)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position: Int = parent.getChildAdapterPosition(view)
            // With SPAN_COUNT 2, even positions fill the left column: position 4 gets dp_5 on its
            // right and position 5 gets dp_5 on its left, so the gap between columns is two
            // paddings wide.
            if (position % 2 == 0) { // 左
                outRect.right = HORIZONTAL_PADDING
            } else {
                outRect.left = HORIZONTAL_PADDING
            }
            outRect.bottom = VERTICAL_PADDING
        }
    }

}
