/*
 * Binds FileDLInfo entries into rows for transfers in progress, showing a thumbnail, name, speed
 * label and progress bar. Identity is the file path alone, so a file's row stays in place while
 * its progress and speed change. Full equality decides when that row is rebound. Image entries
 * always load from a local file URI with rounded corners, while other entries load the entry's
 * icon.
 */
package com.pelraren.zhushou.devices.tool.transmission

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.pelraren.control.bean.file.bean.FileDLInfo
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemLocalTransferingBinding

class TransferIngAdapter :
    BaseRawListAdapter<FileDLInfo, ItemLocalTransferingBinding>(ItemDiffCallback()) {
    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<FileDLInfo>() {
        override fun areItemsTheSame(oldItem: FileDLInfo, newItem: FileDLInfo): Boolean {
            // Two entries with the same path but different names are treated as one item.
            return oldItem.filePath == newItem.filePath
        }

        override fun areContentsTheSame(oldItem: FileDLInfo, newItem: FileDLInfo): Boolean {
            return oldItem == newItem
        }
    }


    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLocalTransferingBinding {
        return ItemLocalTransferingBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: ItemLocalTransferingBinding,
        item: FileDLInfo,
        position: Int
    ) {
        if (item.isImage) {
            // No remote template is handled here: the path is always prefixed as a local file URI.
            val filePath = StringBuffer("file://").append(item.filePath).toString()
            val context = viewBing.ivHead.context
            val builder = ImageRequest.Builder(context).data(filePath).target(viewBing.ivHead)
            builder.error(R.drawable.a_default_logo_squre)
            builder.placeholder(R.drawable.a_default_logo_squre)
            // The 4dp corner radius is converted to pixels by display density.
            builder.transformations(
                RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 4)
            )
            Coil.imageLoader(context).enqueue(builder.build())
        } else {
            val context = viewBing.ivHead.context
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(item.icon).target(viewBing.ivHead).build()
            )
        }
        // The localized label is joined directly to item.speed; no separator is added here.
        viewBing.tvSpeed.text = ResourceUtil.getString(R.string.local_media_transfer_speed) +item.speed
        viewBing.tvName.text = item.fileName
        // Progress is set on every bind, so each list update that carries a new progress value
        // redraws the bar.
        viewBing.progress.setProgress(item.progress)

    }

    /**
     * Nothing is cleared here; each bind enqueues a new image request for ivHead.
     */
    override fun unBindItemView(viewBing: ItemLocalTransferingBinding) {

    }

}
