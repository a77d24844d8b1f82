/*
 * Binding list adapter for recommended SKUs that limits the visible rows to three. It passes its
 * layout, variable id and click handler on to SimpleBindingAdapter.
 */
package com.pelraren.zhushou.devices.accessories

import android.content.Context
import com.pelraren.api.model.device.RecommendAccessoryBean
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.zhushou.devices.databinding.ItemRecommendAccessoryBinding
import kotlinx.coroutines.CoroutineScope

class RecommendAccessoryListAdapter(context: Context,  defaultLayout: Int,
                                    brId: Int, viewModelScope: CoroutineScope?,onItemViewClick: SimpleBindingAdapter.ItemViewClick<RecommendAccessoryBean.RecommendAccessorySku,ItemRecommendAccessoryBinding>):
    SimpleBindingAdapter<RecommendAccessoryBean.RecommendAccessorySku,ItemRecommendAccessoryBinding>(context,defaultLayout,brId,onItemViewClick){

    /**
     * Caps the count at 3: five submitted SKUs show 3 rows, two show 2, and an empty list shows
     * none.
     */
    override fun getItemCount(): Int {
        if(super.getItemCount() > 3){
            return 3
        }
        return super.getItemCount()
    }

}
