/*
 * Builds the home page as a vertical list of rows. A row with id 0 becomes an end-line marker; any
 * other row shows a title, a horizontal list of posters and a more button. The layout resource id
 * serves as the view type. createBindView turns it back into the matching binding, and
 * onBindItemView only fills video rows. Every nested poster list shares mSharedPool, so poster
 * views are recycled across rows. Clicks on posters and on the more icon go to the outer
 * child-click listener, together with the row item.
 */
package com.pelraren.zhushou.movies

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelraren.api.model.movies.SearchMediaData
import com.pelraren.frame.base.adapter.BaseRawMultiAdapter
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.zhushou.movies.databinding.EndLineItemBinding
import com.pelraren.zhushou.movies.databinding.PosterItemBinding
import com.pelraren.zhushou.movies.databinding.VideoRowItemBinding

//主页Item行
class VideoRowAdapter :
    BaseRawMultiAdapter<SearchMediaData.RowData>(
        ItemDiffCallback()
    ) {
    //行列表公用池
    private var mSharedPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Rows match by id. Their content is equal when the titles and poster lists are equal.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<SearchMediaData.RowData>() {
        override fun areItemsTheSame(
            oldItem: SearchMediaData.RowData,
            newItem: SearchMediaData.RowData
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SearchMediaData.RowData,
            newItem: SearchMediaData.RowData
        ): Boolean {
            // Comparing the lists checks each poster element by element with its equals.
            return oldItem.title == newItem.title && oldItem.items == newItem.items
        }

    }


    override fun getItemLayout(item: SearchMediaData.RowData): Int {
        // An id of 0 marks the end line, for example the row after the last real row.
        return if (item.id == 0) {
            R.layout.end_line_item
        } else {
            R.layout.video_row_item
        }
    }

    /**
     * viewType is compared against the end-line layout id, so any other type is bound as a video
     * row.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return if (viewType == R.layout.end_line_item) {
            EndLineItemBinding.bind(view)
        } else {
            VideoRowItemBinding.bind(view)
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindItemView(viewBing: ViewBinding?, item: SearchMediaData.RowData, position: Int) {

        // End-line rows need no data, so they are left as inflated.
        if (viewBing is VideoRowItemBinding) {
            viewBing.title.text = item.title
            // Each bind creates a new PosterAdapter, so a recycled row never keeps the posters of
            // another row.
            val headerAdapter = PosterAdapter()
            viewBing.gridMovie.apply {
                layoutManager = LinearLayoutManager(viewBing.root.context, RecyclerView.HORIZONTAL, false).apply {
                    // Children go back to the pool when the list detaches, where other rows can
                    // reuse them through the shared pool.
                    setRecycleChildrenOnDetach(true)
                }
                setRecycledViewPool(mSharedPool)
                adapter = headerAdapter
                // With no animator, the submitted posters appear without change animations.
                itemAnimator = null
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                // Up to 20 off-screen posters are kept for quick reuse before they pass to the
                // pool.
                setItemViewCacheSize(20)
            }
            headerAdapter.submitList(item.items)
            // Reports the tapped poster's root view and its index inside the row. The lambda's
            // position shadows the row position.
            headerAdapter.setOnItemClick { itemBinding: PosterItemBinding, itemData, position: Int ->  //内部孩子点击事件
                getOnClickChildViewListener()?.onClickChildView(viewBing, item, itemBinding.root, position)
            }
            //点击更多
            viewBing.moreIcon.setOnClickListener {
                // Taps on the icon are reported as moreBtn, with the row's position.
                getOnClickChildViewListener()?.onClickChildView(viewBing, item, (viewBing as VideoRowItemBinding).moreBtn, position)
            }
            // Registers moreBtn with the base adapter's child-click handling for this row.
            addClickChildView(viewBing, item, viewBing.moreBtn, position) //点击事件需要子类手动添加
        }
    }

    override fun unBindItemView(viewBing: ViewBinding?) {
    }
}
