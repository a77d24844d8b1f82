/*
 * Binds a list of VideoInfo items into rows that show a thumbnail, a title and a formatted size,
 * plus a choose marker when the adapter is built with fromTransmissionFileActivity true.
 * Thumbnails come from an LruCache keyed by file path. On a miss, a placeholder is shown while a
 * coroutine on the given scope creates the thumbnail, caches it, and sets it only if the
 * ImageView's tag still holds that path. Selection lives on each VideoInfo (isSelected,
 * allChooseTrue, allChooseFalse) and is driven by isChooseClick and chooseAllType. Row clicks
 * count unselected items in currentList and tell the listener which title to show, and
 * onViewRecycled flags items so pending thumbnail loads skip them.
 */
package com.pelraren.zhushou.devices.tool.file.localsource

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.text.TextUtils
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.adapter.BaseViewHolder
import com.pelraren.frame.base.application.App
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.withContextMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemVideoFragmentLocalSourceBinding
import com.pelraren.zhushou.devices.tool.file.listener.OnDeleteChooseAllChangeListener

import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineScope

class VideoFragmentAdapter(context: Context, private val fromTransmissionFileActivity:Boolean, scope: CoroutineScope): BaseRawListAdapter<VideoInfo, ItemVideoFragmentLocalSourceBinding>(BaseRawListAdapter.SameModelDiffCallback()){
    var context: Context
    var onDeleteChooseAllChangeListener:OnDeleteChooseAllChangeListener? = null
    var scope: CoroutineScope
    init {
        this.context = context
        this.scope = scope
    }

    private var chooseAll = false
    private var isChooseClick = true
    /**
     * -1 means no pending bulk choice; setChooseAll sets it to chooseAllTrue (1) or chooseAllFalse
     * (2), and setShowDelete resets it to -1.
     */
    var chooseAllType=-1
    var chooseAllTrue = 1
    var chooseAllFalse = 2
    /**
     * Holds at most 50 bitmaps, since the default sizeOf counts entries. It is shared by all rows,
     * so rebinding a cached path needs no decode.
     */
    val lruCache = LruCache<String, Bitmap>(50);

    @SuppressLint("NotifyDataSetChanged")
    fun setShowDelete(chooseClick: Boolean) {
        isChooseClick = chooseClick
        chooseAllType=-1
        notifyDataSetChanged()
    }

    fun isChooseClick(): Boolean {
        return isChooseClick
    }

    /**
     * Unlike setShowDelete, this triggers no redraw, so rows only pick up the new mode on their
     * next bind.
     */
    fun setChooseClick(chooseClick: Boolean) {
        isChooseClick = chooseClick
    }


    private fun loadVideoThumb(item: VideoInfo?, icon: ImageView?) {

        if (item == null || icon == null) return
        val path = item.filePath ?: ""
        if (!TextUtils.isEmpty(path)) {

            // The path tag is how the background load later tells whether this view was rebound to
            // another video.
            icon.tag = path
            val tag = System.currentTimeMillis()//第一处打log
            val bitmap = lruCache[path]
            // Clears the flag left by onViewRecycled, because the item is being shown again.
            item.setRecycled(false);
            if (bitmap != null) {
                XGIMILOG.D("load video2 use lru:$path")
                val time = System.currentTimeMillis() //第二处打Log
                icon.setImageBitmap(bitmap)
                XGIMILOG.D("load video2 use time:" + (System.currentTimeMillis() - time)) //第三处
            } else {
                // The placeholder keeps a reused view from showing the previous row's thumbnail
                // while the new one loads.
                icon.setImageResource(R.drawable.a_default_logo_squre)
                scope.launchIO {
                    // The row was recycled before the coroutine ran, so the decode is skipped.
                    if(item.isRecycled()){
                        XGIMILOG.D("load video isRecycled path:$path")
                        return@launchIO
                    }
                    var thumb: Bitmap?
                    thumb =
                        ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
                    // If no frame can be taken, the app icon is used instead, so a bitmap is still
                    // cached for the path and the file is not decoded again.
                    if (thumb == null) {
                        thumb = BitmapFactory.decodeResource(
                            App.getInstance().getResources(),
                            R.drawable.app_icon
                        )
                    }
                    lruCache.put(path, thumb)

                    // 只在 ImageView 仍对应该路径时才设置缩略图
                    if (path == icon.tag) {
                        // The tag is checked again on the main thread because the view can be
                        // rebound between the background check and the switch.
                        withContextMain{
                            if (path == icon.tag) {
                                icon.setImageBitmap(thumb)
                            }
                        }
                    }
                }
            }
            // This measures only the cache lookup and the scheduling, not the background decode.
            XGIMILOG.D("load video use time:" + (System.currentTimeMillis() - tag)) //第四处Log
        }
    }

    /**
     * Item ids are the videos' media ids, so an id follows the video rather than the row slot.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * Only records the bulk choice; rows apply it when they are next bound.
     */
    fun setChooseAll(chooseAll: Boolean) {
        this.chooseAll = chooseAll
        chooseAllType=if(chooseAll) chooseAllTrue else chooseAllFalse
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemVideoFragmentLocalSourceBinding {
        return ItemVideoFragmentLocalSourceBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindItemView(
        viewBing: ItemVideoFragmentLocalSourceBinding,
        item: VideoInfo,
        position: Int
    ) {
        try {
            val strSize = formatSize(item.getSize());
            loadVideoThumb(item,viewBing.ivPic);
            viewBing.tvVideoName.setText(item.getTitle())
            viewBing.tvVideoSize.setText(strSize)
            // Only in this mode is the marker made visible and the click handling attached.
            if (fromTransmissionFileActivity){
                viewBing.ivChooseSendVideoLocalSource.visibility=View.VISIBLE
                chooseTransfer(item,viewBing.root, viewBing.ivChooseSendVideoLocalSource)
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }


    /**
     * Example: after setChooseAll(true), a row's first bind selects the item and sets
     * allChooseTrue. Later binds skip the bulk step, so a user's later deselection survives
     * scrolling. allChooseFalse is cleared, so a later setChooseAll(false) applies once more.
     */
    private fun chooseTransfer(item: VideoInfo, rootView: View, deleteV: ImageView) {
        if (isChooseClick) {
            deleteV.visibility=View.VISIBLE
            if (chooseAll) {
                deleteV.isSelected = true
                deleteV.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si))
            } else {
                deleteV.isSelected = false
                deleteV.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
        } else {
            deleteV.visibility=View.GONE
        }

        if(isChooseClick){
            deleteV.visibility=View.VISIBLE
            if(chooseAllType==chooseAllTrue){
                if (!item.allChooseTrue){
                    deleteV.isSelected = true
                    deleteV.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si))
                    item.isSelected=true
                    item.setAllChooseTrue(true)
                    item.setAllChooseFalse(false)
                }
            }else if(chooseAllType==chooseAllFalse){
                if(!item.allChooseFalse){
                    deleteV.isSelected = false
                    deleteV.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                    item.isSelected=false
                    item.setAllChooseFalse(true)
                    item.setAllChooseTrue(false)
                }
            }

            // The marker's final look always follows item.isSelected, overriding what the
            // chooseAll block above set.
            if (item.isSelected) {
                deleteV.isSelected= true
                deleteV.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si))
            } else {
                deleteV.isSelected = false
                deleteV.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
        }else{
            // Leaving choose mode clears the selection and both bulk flags, so a bulk choice made
            // after re-entering applies to every row again.
            deleteV.visibility=View.GONE
            item.isSelected=false
            item.setAllChooseFalse(false)
            item.setAllChooseTrue(false)
        }

        // The listener captures this item and this marker; each bind replaces it, so a reused view
        // never acts on an old item.
        rootView.setOnClickListener {
            val data = currentList
            if (isChooseClick) {
                if (deleteV.isSelected) {
                    deleteV.isSelected = false
                    deleteV.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                    //取消选中的时候
                    item.isSelected=false
                    //判断是否有未选中项
                    var cancelNum = 0
                    // The item was just cleared, so whenever it is in currentList the count is at
                    // least one and the choose-all-true title is requested.
                    for (i in data.indices) {
                        val selected = data[i].isSelected
                        if (!selected) {
                            cancelNum++
                        }
                    }
                    if (cancelNum > 0 && onDeleteChooseAllChangeListener != null) {
                        onDeleteChooseAllChangeListener!!.showChooseAllTrueTitle()
                    }
                } else {
                    deleteV.isSelected = true
                    deleteV.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si))
                    //选中的时候
                    item.isSelected = true
                    //判断是否全选中
                    var cancelNum = 0
                    // Example: with three items, two already selected, selecting the third leaves
                    // a count of 0, so showChooseAllFalseTitle is called.
                    for (i in data.indices) {
                        val selected: Boolean = data[i].isSelected
                        if (!selected) {
                            cancelNum++
                        }
                    }

                    if (cancelNum == 0 && onDeleteChooseAllChangeListener != null) {
                        onDeleteChooseAllChangeListener!!.showChooseAllFalseTitle()
                    }
                }
            }
        }
    }

    override fun unBindItemView(viewBing: ItemVideoFragmentLocalSourceBinding) {

    }

    override fun onViewRecycled(holder: BaseViewHolder<ItemVideoFragmentLocalSourceBinding>) {
        super.onViewRecycled(holder)
        // adapterPosition can be -1 or stale after list changes, so it is range-checked before the
        // item is flagged as recycled.
        val position = holder.adapterPosition
        if (currentList.size > position && position >= 0) {
            currentList.get(position).setRecycled(true);
        }
    }

    /**
     * 格式化文件大小
     */
    private fun formatSize(sizeLong: Long): String {
        val decimalFormat = DecimalFormat("0.00")
        // Integer division picks the unit and float division formats the value. For example,
        // 1572864 bytes gives 0 GB and 1 MB, so the result is "1.50MB   ". 500 bytes gives "500B
        // ", and the trailing spaces are part of every result.
        if (sizeLong / 1024 / 1024 / 1024 >= 1) {
            return decimalFormat.format((sizeLong).toFloat() / 1024 / 1024 / 1024) + "GB   "
        } else if (sizeLong / 1024 / 1024 >= 1) {
            return decimalFormat.format((sizeLong).toFloat() / 1024 / 1024) + "MB   "
        } else if (sizeLong / (1024) >= 1) {
            return decimalFormat.format((sizeLong).toFloat() / 1024) + "KB   "
        } else {
            return "$sizeLong" + "B   "
        }
    }
}
