/*
 * Shows a mixed list where CategoryApp items with a non-empty category_name become section titles
 * and the rest become app rows. Layout ids serve as view types, so getItemLayout and
 * createBindView must agree on the same two layouts. App rows load an icon through Coil and show
 * the title and formatted size. They derive the action button from AppStoreManager's installed and
 * installing maps, writing the result back into item.installStatus.
 */
package com.pelraren.zhushou.devices.appstore.apapter

import android.view.View
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.pelraren.api.model.appstore.CategoryApp
import com.pelraren.frame.base.adapter.BaseRawMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.appstore.manager.AppStoreManager
import com.pelraren.zhushou.devices.databinding.ItemCategoryAppBinding
import com.pelraren.zhushou.devices.databinding.ItemCategoryAppTitleBinding

class CategoryAppAdapter : BaseRawMultiAdapter<CategoryApp>(ItemDiffCallback()) {

    override fun getItemLayout(item: CategoryApp): Int {
        // A null or empty category_name means a plain app row; any other value makes the item a
        // title row.
        return if(item.category_name.isNullOrEmpty()) {
            R.layout.item_category_app
        } else {
            R.layout.item_category_app_title
        }
    }

    override fun createBindView(view: View, viewType: Int): ViewBinding {
        // viewType is the layout id returned by getItemLayout, so any view type other than the app
        // layout is bound as a title.
        return if (viewType == R.layout.item_category_app) {
            ItemCategoryAppBinding.bind(view)
        } else {
            ItemCategoryAppTitleBinding.bind(view)
        }
    }

    override fun onBindItemView(viewBing: ViewBinding?, item: CategoryApp, position: Int) {
        if (viewBing is ItemCategoryAppBinding) {
            viewBing.icon.let {
                // The default app icon is shown while loading and when the load fails.
                Coil.imageLoader(it.context).enqueue(
                    ImageRequest.Builder(it.context).data(item.icon).target(it)
                        .placeholder(R.drawable.ic_app_default)
                        .error(R.drawable.ic_app_default)
                        .transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 15)).build()
                )
            }
            with(viewBing) {
                name.text = item.title
                size.text = getAppSize(item.file_size)
            }
            // The button state is recomputed on every bind, so it follows the current manager maps
            // whenever the row is rebound.
            setBtnStatus(viewBing, item, position)
            addClickChildView(viewBing, item, viewBing.btnOpen, position)
        } else if (viewBing is ItemCategoryAppTitleBinding) {
            viewBing.title.text = item.category_name
        }
    }

    /**
     * Installed is checked before installing, so a package present in both maps shows the open
     * button. Only the installing state shows the progress bar, filled from item.installProgress.
     */
    private fun setBtnStatus(viewBing: ItemCategoryAppBinding, item: CategoryApp, position: Int) {  //0 正常安转  1 正在安装  2 已经安装
        if (AppStoreManager.installedAppsMap.containsKey(item.package_name)) {   //已安装
            item.installStatus = 2
            viewBing.btnOpen.setText(R.string.open_app)
            viewBing.btnOpen.setBackgroundResource(R.drawable.bg_app_store_open_btn)
            viewBing.installProgress.visibility = View.GONE
        } else if (AppStoreManager.installingAppsMap.containsKey(item.package_name)) {    //安装中
            item.installStatus = 1
            viewBing.btnOpen.setText(R.string.installing_app)
            viewBing.btnOpen.setBackgroundResource(R.drawable.bg_app_store_install_btn)
            viewBing.installProgress.visibility = View.VISIBLE
            viewBing.installProgress.progress = item.installProgress    //进度条显示安装进度
        } else {
            item.installStatus = 0  //未安装
            viewBing.btnOpen.setText(R.string.install_app)
            viewBing.btnOpen.setBackgroundResource(R.drawable.bg_app_store_install_btn)
            viewBing.installProgress.visibility = View.GONE
        }
    }

    /** 将应用大小格式化为以 MB 为单位的文本 */
    private fun getAppSize(fileSize: String?): String? {
        // There are three outcomes. Null or empty input gives null. Text containing M has each M
        // replaced, so "12M" becomes "12MB". Otherwise the text is taken as a byte count:
        // "2097152" gives 2097152 / 1048576 = 2.0 and so "2.0MB".
        return if (fileSize.isNullOrEmpty()) {
            null
        } else {
            if (fileSize.contains("M")) {
                fileSize.replace("M", "MB")
            } else {
                var fileM: String? = null
                // A value that parseInt rejects, such as "1.5G" or a number above Int.MAX_VALUE,
                // yields null after the stack trace is printed, leaving the size text empty.
                try {
                    fileM = String.format("%.1f", Integer.parseInt(fileSize) * 1.0f / (1024 * 1024))
                    fileM + "MB"
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    override fun unBindItemView(viewBing: ViewBinding?) {
    }

    class ItemDiffCallback : SameModelDiffCallback<CategoryApp>() {
        /**
         * Rows match only when both app_id and category_name are equal, so a title row and an app
         * row are not paired on app_id alone. Contents are compared with CategoryApp's equals.
         */
        override fun areItemsTheSame(oldItem: CategoryApp, newItem: CategoryApp) =
            oldItem.app_id == newItem.app_id && oldItem.category_name == newItem.category_name

        override fun areContentsTheSame(oldItem: CategoryApp, newItem: CategoryApp) =
            oldItem == newItem

    }
}
