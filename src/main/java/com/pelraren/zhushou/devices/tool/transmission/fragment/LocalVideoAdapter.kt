/*
 * Binds VideoInfo items to rows showing a name, a thumbnail and a selection icon, and keeps
 * selectedList in step with each item's isSelected flag. Tapping a thumbnail toggles selection,
 * with a count check from TransferActionUtil when selecting, and then notifies selectListener.
 * Thumbnails come from an LruCache keyed by file path or are generated in a background coroutine.
 * The image view's tag records which path the view should show, so a late result is not drawn into
 * a recycled row.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.text.TextUtils
import android.util.LruCache
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.utils.TransferActionUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.withContextMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutLocalVideoRvItemBinding
import kotlinx.coroutines.MainScope

class LocalVideoAdapter(
    val context: Context, private val videoInfoList: List<VideoInfo>
) : BaseRawListAdapter<VideoInfo, LayoutLocalVideoRvItemBinding>(BaseRawListAdapter.SameModelDiffCallback<VideoInfo>()) {
    /**
     * onChange receives whether anything is selected, and onSelectedListChanged receives the whole
     * list after each toggle.
     */
    var selectListener: SelectListener<VideoInfo>? = null
    /**
     * Holds up to 200 bitmaps counted per entry, because the default LruCache sizeOf returns 1.
     */
    private val lruCache =
        LruCache<String, Bitmap>(200)
    /**
     * Items are kept in tap order; an item is added when it becomes selected and removed when it
     * becomes unselected.
     */
    var selectedList = arrayListOf<VideoInfo>()

    init {
        // The constructor list is submitted once; videoInfoList is not read afterwards.
        submitList(videoInfoList)

    }

    /**
     * Runs after the item's flag has been flipped: a selected item is appended and an unselected
     * one removed by equals. onChange then reports true while at least one item remains.
     */
    private fun checkSelectStatus(videoInfo: VideoInfo) {
        if (videoInfo.isSelected) {
            selectedList?.add(videoInfo)
        } else {
            selectedList?.remove(videoInfo)
        }
        selectListener?.onChange((selectedList?.size ?: 0) > 0)
    }

    @SuppressLint("CheckResult")
    private fun loadVideoThumb(videoInfo: VideoInfo?, imageView: ImageView?) {
        if (videoInfo == null || imageView == null) {
            return
        }
        // A null path becomes empty and the method returns, leaving whatever image the view
        // already had.
        val videoPath = videoInfo.filePath ?: ""
        if (TextUtils.isEmpty(videoPath)) {
            return
        }
        // The tag marks which video this (possibly recycled) view currently shows
        imageView.tag = videoPath
        val startLoad = System.currentTimeMillis()
        val thumbBitmap = lruCache[videoPath]
        // Reset on each bind; the background task skips generating a thumbnail if this flag is
        // true when it runs.
        videoInfo.isRecycled = false
        if (thumbBitmap != null) {
            XGIMILOG.D("load video2 use lru:${videoPath}")
            imageView.setImageBitmap(thumbBitmap)
        } else {
            imageView.setImageResource(R.drawable.a_default_logo_squre)
            // Each cache miss launches a coroutine in a new MainScope, so two binds of the same
            // uncached path both generate a thumbnail.
            MainScope().launchIO {
                if (videoInfo.isRecycled) {
                    XGIMILOG.D("load video isRecycled path:${videoPath}")
                    return@launchIO
                }
                val startLoadIO = System.currentTimeMillis()
                val bitmap = ThumbnailUtils.createVideoThumbnail(
                    videoPath, MediaStore.Video.Thumbnails.MINI_KIND
                )

                XGIMILOG.D("load video path:${videoInfo.filePath} use time:${System.currentTimeMillis() - startLoadIO} ms")

                // When no thumbnail can be made, the app icon is decoded and cached under the
                // path, so that path is not generated again while cached.
                val bitmapNew = bitmap ?: BitmapFactory.decodeResource(context.resources,R.drawable.app_icon)
                lruCache.put(videoPath, bitmapNew)
                // The tag is checked before switching threads and again on the main thread,
                // because the row may be rebound in between. For example, a row bound to a.mp4 and
                // then b.mp4 keeps b's image.
                if (videoPath == imageView.tag) {
                    this@launchIO.withContextMain {
                        if (videoPath == imageView.tag) {
                            imageView.setImageBitmap(bitmapNew)
                        }
                    }
                }
            }

        }
        // Measures only the synchronous part; background generation is timed separately inside the
        // coroutine.
        XGIMILOG.D("load video use time:${System.currentTimeMillis() - startLoad}")

    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): LayoutLocalVideoRvItemBinding {
        return LayoutLocalVideoRvItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(viewBing: LayoutLocalVideoRvItemBinding, item: VideoInfo, position: Int) {
        viewBing.run {
            val ivThumb = this.ivVideoThumb
            val ivSelect = ivIcon
            tvVideoName.text = item.fileName
            loadVideoThumb(item, ivThumb)
            ivIcon.setImageResource(if (item.isSelected) R.drawable.local_media_select else R.drawable.local_media_unselect)
            ivThumb.setOnClickListener {
                // Deselecting always passes; selecting asks checkCountForVideo about the size the
                // list would reach, so 3 already selected gives 4.
                if (item.isSelected || TransferActionUtil.checkCountForVideo(
                        App.instance, selectedList.size + 1
                    )
                ) {
                    item.isSelected = !item.isSelected
                    ivSelect.setImageResource(if (item.isSelected) R.drawable.local_media_select else R.drawable.local_media_unselect)
                    checkSelectStatus(item)
                    selectListener?.onSelectedListChanged(selectedList)
                }
            }
        }
    }

    /**
     * No per-row cleanup; pending thumbnail jobs are held back from this view only by the tag
     * check.
     */
    override fun unBindItemView(viewBing: LayoutLocalVideoRvItemBinding) {

    }

}
