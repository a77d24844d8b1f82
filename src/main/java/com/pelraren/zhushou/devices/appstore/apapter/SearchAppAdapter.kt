/*
 * Lists app search results, each with a rounded icon, a title and one action button. Rows are
 * diffed by id and by equality. Each bind loads the icon through Coil, sets the button and
 * progress bar from AppStoreManager's install maps, and registers the button for child clicks.
 * State is read only at bind time, so a button changes only when its row is rebound.
 */
package com.pelraren.zhushou.devices.appstore.apapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.Coil
import coil.request.ImageRequest

import com.pelraren.api.model.appstore.SearchAppBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.utils.KLog
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.appstore.manager.AppStoreManager
import com.pelraren.zhushou.devices.databinding.ItemSearchAppBinding

class SearchAppAdapter : BaseRawListAdapter<SearchAppBean, ItemSearchAppBinding>(ItemDiffCallback()) {
    
    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<SearchAppBean>() {

        override fun areItemsTheSame(
            oldItem: SearchAppBean,
            newItem: SearchAppBean
        ): Boolean {
            // A row keeps its identity by id, so changes to other fields update it in place rather
            // than replacing it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SearchAppBean,
            newItem: SearchAppBean
        ): Boolean {
            KLog.d("SearchAppAdapter", "$oldItem ==$newItem")
            KLog.i("SearchAppAdapter", (oldItem == newItem).toString())
            // Each comparison is logged twice, first both beans and then the result, before
            // equality decides whether the row is rebound.
            return oldItem == newItem
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSearchAppBinding {
        return ItemSearchAppBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: ItemSearchAppBinding,
        item: SearchAppBean,
        position: Int
    ) {
        val icon = viewBing.icon
        val loader = Coil.imageLoader(icon.context)
        // Placeholder and error both use the default app icon, so a missing or failed icon still
        // fills the slot; corners are 16 dp, e.g. 48 px at density 3.
        val request = ImageRequest.Builder(icon.context)
            .data(item.icon)
            .target(icon)
            .placeholder(R.drawable.ic_app_default)
            .error(R.drawable.ic_app_default)
            .transformations(
                CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 16)
            )
            .build()
        loader.enqueue(request)
        viewBing.name.text = item.title
        setBtnStatus(viewBing, item, position)
        addClickChildView(viewBing, item, viewBing.btnOpen, position)
    }

    override fun unBindItemView(viewBing: ItemSearchAppBinding) {
    }

    /**
     * Installed is checked before installing, so a package in both maps shows as installed. The
     * chosen code, 2, 1 or 0, is written back to the item, and the progress bar is visible only
     * while installing.
     */
    private fun setBtnStatus(viewBing: ItemSearchAppBinding, item: SearchAppBean, position: Int) {
        if (AppStoreManager.installedAppsMap
                .containsKey(item.package_name)
        ) {
            item.installStatus = 2
            viewBing.btnOpen.setText(R.string.open_app)
            viewBing.btnOpen.setBackgroundResource(R.drawable.bg_app_store_open_btn)
            viewBing.installProgress.visibility = View.GONE
        } else if (AppStoreManager.installingAppsMap
                .containsKey(item.package_name)
        ) {
            item.installStatus = 1
            viewBing.btnOpen.setText(R.string.installing_app)
            viewBing.btnOpen.setBackgroundResource(R.drawable.bg_app_store_install_btn)
            viewBing.installProgress.visibility = View.VISIBLE
            viewBing.installProgress.setProgress(item.installProgress)
        } else {
            item.installStatus = 0
            viewBing.btnOpen.setText(R.string.install_app)
            viewBing.btnOpen.setBackgroundResource(R.drawable.bg_app_store_install_btn)
            viewBing.installProgress.visibility = View.GONE
        }

    }
}
