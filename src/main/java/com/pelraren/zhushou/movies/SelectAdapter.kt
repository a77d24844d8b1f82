/*
 * Shows each selectable movie row as a card with a rounded cover image, a title and a description.
 * createBindView inflates the item layout, and onBindItemView fills it from the BaseItem's data.
 * ItemDiffCallback matches rows by the BaseItem id and compares their data, so a submitted list
 * only rebinds rows whose data differs.
 */
package com.pelraren.zhushou.movies

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.databinding.SelectItemBinding

class SelectAdapter :  BaseListAdapter<BaseItem<PageMovieData.SelectRowData>, SelectItemBinding>(
    ItemDiffCallback()
){
    class ItemDiffCallback : SameModelDiffCallback<BaseItem<PageMovieData.SelectRowData>>() {
        override fun areItemsTheSame(
            oldItem: BaseItem<PageMovieData.SelectRowData>,
            newItem: BaseItem<PageMovieData.SelectRowData>
        ): Boolean {
            // Row identity comes from the wrapper's id, not from the movie data itself.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<PageMovieData.SelectRowData>,
            newItem: BaseItem<PageMovieData.SelectRowData>
        ): Boolean {
            // Content equality relies on the equals of SelectRowData.
            return oldItem.data == newItem.data
        }

    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SelectItemBinding {
        // Passing false leaves attaching the view to the RecyclerView.
        return SelectItemBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindItemView(
        viewBing: SelectItemBinding,
        item: BaseItem<PageMovieData.SelectRowData>,
        position: Int
    ) {
         // The corner radius is 8 dp converted to pixels, so a density of 2.0 gives 16 px.
         // Scale.FILL crops the image to fill the view.
         viewBing.shadow.load(item.data.horizontalCover) {
                 transformations(
                     RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 8)
                 )
                 scale(Scale.FILL)
         }
        viewBing.title.text = item.data.title
        viewBing.subTitle.text = item.data.selectdescription
    }

    /**
     * Nothing is released on unbind, because Coil loads are tied to the image view.
     */
    override fun unBindItemView(viewBing: SelectItemBinding) {

    }
}
