/*
 * Shows page card items as cloud cards, each with a background image, a title and a description.
 * It inflates the item binding and loads the background with rounded corners and fill scaling. The
 * diff callback treats two cards as the same card by id and compares full contents with CardItem's
 * equals.
 */
package com.pelraren.zhushou.movies.gmax

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.GmaxCloudItemBinding

class GmaxCloudAdapter : BaseRawListAdapter<PageMovieData.CardItem, GmaxCloudItemBinding>(
    ItemDiffCallback()
){
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GmaxCloudItemBinding {
        return GmaxCloudItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: GmaxCloudItemBinding,
        item: PageMovieData.CardItem,
        position: Int
    ) {
        // Null and empty backgrounds both load the placeholder drawable with the same 4dp corners
        // and FILL scale, so empty cards keep the card's shape.
        if (item.background.isNullOrEmpty()){
            viewBing.background.load(R.drawable.gmax_bg_empty){
                // The radius is 4dp in pixels. For example, a density of 2.75 gives 11px.
                transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 4))
                scale(Scale.FILL)
            }
        }else{
            viewBing.background.load(item.background){
                transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 4))
                scale(Scale.FILL)
            }
        }
        viewBing.title.text = item.title
        viewBing.description.text = item.description
    }

    /**
     * Nothing is released when a view is unbound.
     */
    override fun unBindItemView(viewBing: GmaxCloudItemBinding) {

    }



    class ItemDiffCallback : SameModelDiffCallback<PageMovieData.CardItem>() {
        override fun areItemsTheSame(
            oldItem: PageMovieData.CardItem,
            newItem: PageMovieData.CardItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PageMovieData.CardItem,
            newItem: PageMovieData.CardItem
        ): Boolean {
            // Any difference that CardItem's equals detects rebinds the card. Unlike
            // areItemsTheSame, this is not limited to the id.
            return  oldItem == newItem
        }
    }

}
