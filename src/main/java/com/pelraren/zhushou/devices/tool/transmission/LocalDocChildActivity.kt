/*
 * Shows the local documents of one file type as a selectable list and hands the chosen ones to the
 * transfer screen. start passes the type as an extra, and initView reads it to set the title and
 * to build the adapter from the doc view model's current map entry for that type. A row click
 * checks the count limit and that the file exists and is non-empty. It then flips the item's
 * isSelected flag and keeps selectedList and the transfer button's look in step. When the activity
 * finishes, onStop clears the flags of everything still selected.
 */
package com.pelraren.zhushou.devices.tool.transmission

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.bar.OnTitleBarListener
import com.pelraren.control.bean.file.bean.DocInfo
import com.pelraren.control.file.LocalMediaManager
import com.pelraren.control.file.loader.FileTypeInfo
import com.pelraren.control.utils.ToastUtil
import com.pelraren.control.utils.TransferActionUtil
import com.pelraren.frame.base.activity.BaseVbActivity
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.frame.base.utils.StringFormatUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutLocalAudioRvItemBinding
import com.pelraren.zhushou.devices.databinding.LayoutLocalDocDetailBinding
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalAudioDecoration

import java.io.File

class LocalDocChildActivity : BaseVbActivity<LayoutLocalDocDetailBinding>() {

    companion object {
        private const val NAME_EXTRA = "name_extra"

        /**
         * The type is used as the key into the doc view model's map and to pick the title and row
         * icon.
         */
        fun start(context: Context, fileType: Int) {
            val intent = Intent(context, LocalDocChildActivity::class.java)
            intent.putExtra(NAME_EXTRA, fileType)
            context.startActivity(intent)
        }
    }

    /**
     * docAdapter stays null until initAdapter runs, so a transfer click before then passes null to
     * addDocSelectedList.
     */
    private var docAdapter: DocDetailAdapter? = null
    private var btnTransfer: SelectButton? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    override fun initView() {

        btnTransfer = findViewById(R.id.btn_transfer_media)

        // The selection is handed to LocalMediaManager in the same click that opens the transfer
        // screen, which is reused by CLEAR_TOP if it is already on the stack.
        btnTransfer!!.setOnClickListener {
            val intent = Intent(this@LocalDocChildActivity, LocalMediaTransferActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            LocalMediaManager.instance.addDocSelectedList(docAdapter?.selectedList)
        }
        // The button starts in its unselected look, and checkSelectStatus switches it once
        // selectedList has at least one entry.
        btnTransfer!!.setSelect(false)

        // With no extra, type 1 is used.
        val type: Int = intent.getIntExtra(NAME_EXTRA, 1)
        initTitle(type)
        initAdapter(type)

    }

    private fun initTitle(fileType: Int) {
        mViewBind.titleBar.title = FileTypeInfo.getCategoryNameFromType(fileType)
        mViewBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onTitleClick(view: View) {
            }

            override fun onRightClick(view: View) {
            }

        })
    }

    private fun initAdapter(fileType: Int) {
        linearLayoutManager = LinearLayoutManager(this)
        // The model's value is read once and not observed, so later updates do not refresh this
        // list. The DocInfo objects are the model's own, so their isSelected flags outlive this
        // screen.
        val model = LocalMediaManager.instance.getDocViewModel(this)
        val docList = arrayListOf<DocInfo>()
        // A missing type or a null LiveData value leaves docList empty.
        val type = model.docLiveData.value?.get(fileType)
        type?.let {
            docList.addAll(it)
        }
        docAdapter = DocDetailAdapter(this, docList, fileType)
        mViewBind.rv.adapter = docAdapter
        mViewBind.rv.layoutManager = linearLayoutManager
        mViewBind.rv.addItemDecoration(LocalAudioDecoration())
    }

    inner class DocDetailAdapter constructor(
        private val context: Context,
        docInfoList: ArrayList<DocInfo>,
        private val fileType: Int
    ) : BaseRawListAdapter<DocInfo, LayoutLocalAudioRvItemBinding>(BaseRawListAdapter.SameModelDiffCallback()) {

        /**
         * Holds the same DocInfo objects as the list, in the order they were selected.
         */
        var selectedList = ArrayList<DocInfo>()

        init {
            submitList(docInfoList)
        }

        /**
         * Must run after the flag is flipped: a true flag adds the item and a false one removes
         * it.
         */
        private fun checkSelectStatus(audioInfo: DocInfo) {
            if (audioInfo.isSelected) {
                selectedList.add(audioInfo)
            } else {
                selectedList.remove(audioInfo)
            }

            btnTransfer!!.setSelect(selectedList.size > 0)
        }


        override fun createBindView(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): LayoutLocalAudioRvItemBinding {
            return LayoutLocalAudioRvItemBinding.inflate(inflater, parent, false)
        }

        override fun onBindItemView(
            viewBing: LayoutLocalAudioRvItemBinding,
            item: DocInfo,
            position: Int
        ) {
            viewBing.tvName.text = item.fileName
            viewBing.tvModifyTime.text = StringFormatUtil.formatTime(item.getModifiedTime())
            // The type icon comes from the screen's fileType, not from the item, so every row
            // shows the same icon.
            viewBing.ivType.setImageResource(FileTypeInfo.getCategoryIconFromType(fileType))
            viewBing.ivIcon.setImageResource(
                if (item.isSelected) R.drawable.local_media_select else R.drawable.local_media_unselect
            )
            viewBing.root.setOnClickListener {
                // The count limit is checked only when selecting, and deselecting is always
                // allowed. For example, with 9 selected the check asks whether 10 are allowed.
                if (!item.isSelected) {
                    if (!TransferActionUtil.checkCountForDoc(
                            App.getInstance(),
                            selectedList.size + 1
                        )
                    ) return@setOnClickListener
                }
                // A missing or zero-length file stops the toggle with a toast. An exception from
                // these checks is only printed, and the toggle then goes ahead.
                try {
                    val docFile = File(item.filePath)
                    if (!docFile.exists()) {
                        ToastUtil.showToast(ResourceUtil.getString(R.string.local_media_transfer_file_not_exist))
                        return@setOnClickListener
                    } else if (docFile.length() == 0L) {
                        ToastUtil.showToast(ResourceUtil.getString(R.string.local_media_transfer_file_empty))
                        return@setOnClickListener
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Flip, redraw the icon, then sync selectedList and the button.
                item.isSelected = !item.isSelected
                viewBing.ivIcon.setImageResource(
                    if (item.isSelected) R.drawable.local_media_select else R.drawable.local_media_unselect
                )
                checkSelectStatus(item)
            }
        }

        override fun unBindItemView(viewBing: LayoutLocalAudioRvItemBinding) {

        }
    }

    override fun onStop() {
        super.onStop()
        // The flags are cleared only when finishing, not when another screen covers this one. This
        // keeps the selection intact while the transfer screen is on top.
        if (isFinishing) {
            clearSelectedStatus()
        }
    }

    /**
     * Only the flags are reset, and selectedList itself keeps its entries.
     */
    private fun clearSelectedStatus() {
        docAdapter?.selectedList?.apply {
            for (item in this) {
                item.isSelected = false
            }
        }
    }
}
