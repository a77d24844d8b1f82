/*
 * Binds FileDLInfo entries into rows that show modification time, name, a thumbnail and an
 * optional selection marker. Rows are diffed by path plus name for identity and by full equality
 * for content. Image entries load a rounded thumbnail from either a local file URI or a remote
 * path template filled with the connected device's IP. Other entries load the entry's icon. The
 * selection marker shows only in edit status, and its drawable follows isSelected.
 */
package com.pelraren.zhushou.devices.tool.transmission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.file.bean.FileDLInfo
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemLayoutLocalAudioRvBinding

class TransferIedAdapter :
    BaseRawListAdapter<FileDLInfo, ItemLayoutLocalAudioRvBinding>(ItemDiffCallback()) {

    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<FileDLInfo>() {
        override fun areItemsTheSame(oldItem: FileDLInfo, newItem: FileDLInfo): Boolean {
            // A row is the same item only when both path and name match; the same path with a
            // different name counts as a new item.
            return oldItem.filePath == newItem.filePath && oldItem.fileName == newItem.fileName
        }

        override fun areContentsTheSame(oldItem: FileDLInfo, newItem: FileDLInfo): Boolean {
            // Content equality uses FileDLInfo's equals, so any change it covers rebinds the row.
            return oldItem == newItem
        }
    }


    override fun createBindView(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemLayoutLocalAudioRvBinding {
        return ItemLayoutLocalAudioRvBinding.inflate(inflater, parent, false)
    }


    override fun onBindItemView(
        viewBing: ItemLayoutLocalAudioRvBinding, item: FileDLInfo, position: Int
    ) {
        viewBing.tvModifyTime.text = item.time
        viewBing.tvName.text = item.fileName
        if (!item.isImage) {
            val context = viewBing.ivType.context
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(item.icon).target(viewBing.ivType).build()
            )
        } else {
            var filePath: String? = null
            runCatching {
                filePath = if (item.isLocalFile) {
                    StringBuffer("file://").append(item.filePath).toString()
                } else {
                    // Remote paths are format templates filled with the connected device's IP
                    item.filePath?.let {
                        String.format(
                            it, GMDeviceProxyFactory.createDeviceProxy().connectedDevice?.ip
                        )
                    }
                }

            }.onFailure {
                // An exception while building the path is only logged, and filePath stays null for
                // the request below.
                it.printStackTrace()
            }
            val context = viewBing.ivType.context
            val builder = ImageRequest.Builder(context).data(filePath).target(viewBing.ivType)
            // The same default drawable serves as the placeholder while loading and as the image
            // on error.
            builder.error(R.drawable.a_default_logo_squre)
            builder.placeholder(R.drawable.a_default_logo_squre)
            // The corner radius is 4dp converted to pixels, for example 12 px at density 3.
            builder.transformations(
                RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 4)
            )
            Coil.imageLoader(context).enqueue(builder.build())
        }
        // The selection marker is shown only in edit status; otherwise it is removed from the
        // layout.
        viewBing.ivIcon.visibility = if (item.isEditStatus) View.VISIBLE else View.GONE
        viewBing.ivIcon.setImageResource(if (item.isSelected) R.drawable.local_media_select
        else R.drawable.local_media_unselect)

    }

    override fun unBindItemView(viewBing: ItemLayoutLocalAudioRvBinding) {
        // Clears the thumbnail so a recycled row does not show the previous item's image.
        viewBing.ivType.setImageDrawable(null)
    }


}
