/*
 * Shows sent-file records as list rows and runs a multi-select delete mode over them.
 * onBindItemView builds each row's display name from the file path, fills in the text and
 * thumbnail through initData, then calls chooseDelete to match the row's delete mark to the
 * selection state and attach click handlers. Selection state lives in two places: the adapter
 * fields isChooseClick, chooseAll and chooseAllType, and each record's isSelected, allChooseTrue
 * and allChooseFalse flags. setShowDelete and setChooseAll change the adapter fields. Clicks
 * either toggle a record's selection and report it to OnDeleteChooseAllChangeListener, or store
 * the clicked index in SaveData and pass it to RecyclerViewItemListener.
 */
package com.pelraren.zhushou.devices.tool.transmission

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.SaveData
import com.pelraren.control.bean.reply.FileSendRecord
import com.pelraren.control.utils.FileUtils
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemAlreadyTransferFileBinding
import com.pelraren.zhushou.devices.tool.file.listener.OnDeleteChooseAllChangeListener
import com.pelraren.zhushou.devices.tool.file.listener.RecyclerViewItemListener

class TransmissionFileAdapter(var context: Context):
    BaseRawListAdapter<FileSendRecord.FilespathBean, ItemAlreadyTransferFileBinding>(BaseRawListAdapter.SameModelDiffCallback()) {

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAlreadyTransferFileBinding {
        return ItemAlreadyTransferFileBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: ItemAlreadyTransferFileBinding,
        item: FileSendRecord.FilespathBean, position: Int
    ) {
        try {
            // The name is the two FileUtils results joined by a dot. If anything here throws, the
            // catch below skips the rest of the bind, so the recycled row keeps its previous text
            // and image.
            val name: String =
                FileUtils.instance.getFileName(item.Filepath) + "." + FileUtils.instance
                    .getHouZhui(item.Filepath)
            val time = item.time
            val iv_header: ImageView = viewBing.ivHeaderRecyclerItem
            initData(viewBing, item, name, time, iv_header)

            val rootView: RelativeLayout = viewBing.root
            val delete: ImageView = viewBing.ivDeleteRecyclerItem
            // This runs on every bind, so the row's listeners are replaced each time and capture
            // the record now bound to it.
            chooseDelete(item, rootView, delete, position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing is released here, because the next bind overwrites the listeners and views.
     */
    override fun unBindItemView(viewBing: ItemAlreadyTransferFileBinding) {

    }

    @SuppressLint("SetTextI18n")
    private fun initData(
        viewBing: ItemAlreadyTransferFileBinding,
        item: FileSendRecord.FilespathBean,
        name: String,
        time: String,
        iv_header: ImageView
    ) {
        viewBing.tvNameRecyclerItem.text = name
        viewBing.tvTimeRecyclerItem.text = time
        if (item.Imagepath != null) {
            try {
                // The image path is a format string that takes the connected device's IP
                val connectedDevice: GMDevice? = GMDeviceProxyFactory.createDeviceProxy().connectedDevice
                // Imagepath is used as a format pattern, and the connected device's IP is the
                // argument. If no device is connected, the argument is null, and a %s in the
                // pattern becomes the text "null".
                val imagepath = java.lang.String.format(
                    item.Imagepath,
                    connectedDevice?.ip
                )
                val loader = Coil.imageLoader(iv_header.context)
                val builder = ImageRequest.Builder(iv_header.context).data(imagepath).target(iv_header)
                builder.error(R.drawable.a_default_logo_squre)
                builder.placeholder(R.drawable.a_default_logo_squre)
                // The radius is 4 dp converted to pixels. For example, a screen density of 2.0
                // gives 8 px.
                val radius = App.getInstance().resources.displayMetrics.density * 4
                builder.transformations(RoundedCornersTransformation(radius))
                loader.enqueue(builder.build())
            } catch (ee: java.lang.Exception) {
                ee.printStackTrace()
            }
        } else {
            // Only these extensions get a type-specific icon; any other type gets the generic
            // default logo.
            if (item.Type == "mp4" || item.Type == "rmvb" || item.Type == "mkv" || item.Type == "mov" || item.Type == "flv") {
                iv_header.setImageResource(R.drawable.morenshiping)
            } else if (item.Type == "mp3" || item.Type == "wav" || item.Type == "m4a") {
                iv_header.setImageResource(R.drawable.morenyinyue)
            } else if (item.Type == "apk" || item.Type == "txt" || item.Type == "pptx" || item.Type == "ppt" ||
                item.Type == "pdf" || item.Type == "xls" || item.Type == "xlsx" || item.Type == "doc" || item.Type == "docx"
            ) {
                iv_header.setImageResource(R.drawable.morenwendang)
            } else {
                iv_header.setImageResource(R.drawable.a_default_logo_squre)
            }
        }
    }

    /**
     * True while the list is in selection mode, where the delete mark is shown and taps toggle
     * selection.
     */
    var isChooseClick = false

    // 是否单击的是全选
    private var chooseAll = false

    // 是否单击的是全选,并且true
    var chooseAllTrue = 1
    // 是否单击的是全选,并且false
    var chooseAllFalse = 2
    /**
     * -1 means no select-all or deselect-all action is pending. setChooseAll sets it to
     * chooseAllTrue or chooseAllFalse, and setShowDelete resets it.
     */
    var chooseAllType = -1

    /**
     * Leaving selection mode clears every record's flags, so re-entering starts with nothing
     * selected. A full rebind is needed because every row's delete mark changes visibility.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setShowDelete(isChooseClick: Boolean) {
        this.isChooseClick = isChooseClick
        chooseAllType = -1
        if (!isChooseClick) {
            for (record in currentList) {
                record.isSelected = false
                record.allChooseFalse = false
                record.allChooseTrue = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * This does not notify the adapter. The caller must trigger a rebind before rows apply the new
     * chooseAllType.
     */
    fun setChooseAll(chooseAll: Boolean) {
        this.chooseAll = chooseAll
        chooseAllType = if (chooseAll) {
            chooseAllTrue
        } else {
            chooseAllFalse
        }
    }

    private fun chooseDelete(
        item: FileSendRecord.FilespathBean,
        rootView: RelativeLayout,
        delete: ImageView,
        position: Int
    ) {
        // 初始判断是否需要选择,,,但我们要在父布局设置点击长按事件,,,注意子孙相互影响
        if (isChooseClick) {
            delete.visibility = View.VISIBLE
            delete.isSelected = chooseAll
        } else {
            delete.visibility = View.GONE
        }
        if (isChooseClick) {
            // 已经进入选择了,,,判断去全选状态
            delete.visibility = View.VISIBLE
            // allChooseTrue and allChooseFalse make a select-all or deselect-all apply to each
            // record only once. For example, select-all sets isSelected and allChooseTrue to true.
            // If the user then taps to deselect, later rebinds see allChooseTrue already set and
            // leave isSelected false.
            if (chooseAllType == chooseAllTrue) {
                // 全选
                if (!item.allChooseTrue) {
                    delete.isSelected = true
                    item.isSelected = true
                    item.allChooseTrue = true
                }
                item.allChooseFalse = false
            } else if (chooseAllType == chooseAllFalse) {
                // 取消全选
                if (!item.allChooseFalse) {
                    delete.isSelected = false
                    item.isSelected = false
                    item.allChooseFalse = true
                }
                item.allChooseTrue = false
            }
            // The mark ends up following the record's own flag, which overrides the chooseAll
            // value set above.
            delete.isSelected = item.isSelected
        } else {
            delete.visibility = View.GONE
            item.isSelected = false
            item.allChooseFalse = false
            item.allChooseTrue = false
        }

        // 点击与长按事件
        // 初始判断是否需要选择,,,但我们要在父布局设置点击长按事件,,,注意子孙相互影响,,,
        rootView.setOnClickListener {
            // The list is counted after this record's flag has been changed, so the counts include
            // the tap.
            val numPluginApkList = currentList
            if (isChooseClick) {
                // 已经进入选择了,,,进入点击事件,,,,选中
                if (delete.isSelected) {
                    // 已经选择了,,,再失去选中,,其他选取更改全选状态
                    delete.isSelected = false
                    item.isSelected = false
                    var unSelectNum = 0
                    for (i in numPluginApkList.indices) {
                        // 未选中
                        if (!numPluginApkList[i].isSelected) {
                            unSelectNum++
                        }
                    }
                    // Any unselected record after a deselect means not everything is selected, so
                    // the listener's showChooseAllTrueTitle is called.
                    if (unSelectNum > 0 && onDeleteChooseAllChangeListener != null) {
                        onDeleteChooseAllChangeListener?.showChooseAllTrueTitle()
                    }
                } else {
                    // 没选择,,,选中
                    delete.isSelected = true
                    item.isSelected = true
                    var unSelectNum = 0
                    for (i in numPluginApkList.indices) {
                        // 未选中
                        if (!numPluginApkList[i].isSelected) {
                            unSelectNum++
                        }
                    }
                    // Zero unselected records means the tap completed the set. For example, with
                    // three records and two already selected, selecting the third gives 0 and
                    // calls showChooseAllFalseTitle.
                    if (unSelectNum == 0 && onDeleteChooseAllChangeListener != null) {
                        onDeleteChooseAllChangeListener?.showChooseAllFalseTitle()
                    }
                }
            } else {
                // 未进入选择,,,进入点击事件,,,,进入详情
                val clickPos = currentList.indexOfFirst { it === item }
                SaveData.getInstance().fileTransferPos = clickPos
                onRecyclerViewItemListener?.onRecyclerViewItemListener(clickPos, "")
            }
        }
        // Returning true consumes the long press, so the click listener does not also fire. In
        // selection mode a long press does nothing but is still consumed.
        rootView.setOnLongClickListener {
            if (!isChooseClick) {
                // 未进入选择,,,,进入长按事件,,,显示多选
                SaveData.getInstance().fileTransferPos = currentList.indexOfFirst { it === item }
                onRecyclerViewItemListener?.onItemLongClick()
            }
            true
        }
    }

    // 条目点击与长按回调
    var onRecyclerViewItemListener: RecyclerViewItemListener? = null

    /**
     * Receives title-change calls when taps in selection mode make the list fully selected or no
     * longer fully selected. It may be null, in which case nothing is reported.
     */
    var onDeleteChooseAllChangeListener: OnDeleteChooseAllChangeListener? = null
}
