/*
 * Binds a list of Mp3Info items to rows that show the title and the artist. When the adapter is
 * built for the transmission-file screen, each row also gets a selection mark. The selection lives
 * on the items themselves, in isSelcted and the allChooseTrue/allChooseFalse flags. The adapter
 * keeps the mode: isChooseClick shows or hides the marks, and chooseAllType records a pending
 * select-all or clear-all. Each bind applies that pending choice at most once per item and copies
 * isSelcted onto the mark. It also installs a click handler that toggles the mark and tells
 * onDeleteChooseAllChangeListener whether every item is now selected.
 */
package com.pelraren.zhushou.devices.tool.file.localsource

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.pelraren.control.bean.file.Mp3Info
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.devices.databinding.ItemMusicFragmentLocalSourceBinding
import com.pelraren.zhushou.devices.tool.file.listener.OnDeleteChooseAllChangeListener

class MusicFragmentAdapter(fromTransmissionFileActivity: Boolean) :
    BaseRawListAdapter<com.pelraren.control.bean.file.Mp3Info, ItemMusicFragmentLocalSourceBinding>(
        SameModelDiffCallback()
    ) {
    var fromTransmissionFileActivity: Boolean = false
    /**
     * Setting this also sets chooseAllType to chooseAllTrue (1) or chooseAllFalse (2), and rows
     * pick that up the next time they are bound.
     */
    var chooseAll = false
        set(v) {
            field = v
            chooseAllType = if (field) chooseAllTrue else chooseAllFalse
        }
    var isChooseClick = true
    var onDeleteChooseAllChangeListener: OnDeleteChooseAllChangeListener? = null
    /**
     * -1 matches neither 1 nor 2, so binding leaves each item's own selection as it is.
     */
    var chooseAllType = -1
    var chooseAllTrue = 1
    var chooseAllFalse = 2

    init {
        this.fromTransmissionFileActivity = fromTransmissionFileActivity
    }

    override fun onBindItemView(
        viewBing: ItemMusicFragmentLocalSourceBinding,
        item: com.pelraren.control.bean.file.Mp3Info,
        position: Int
    ) {
        try {
            viewBing.tvMusicName.text=item.title
            viewBing.tvMusicSinger.text=item.artist
            // When the flag is false, neither icon's visibility is set and no click handler is
            // installed, so rows show only text.
            if (fromTransmissionFileActivity) {
                viewBing.ivEnter.visibility=View.INVISIBLE
                viewBing.ivChoose.visibility=View.VISIBLE
                chooseTransfer(item, viewBing.root, viewBing.ivChoose)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun unBindItemView(viewBing: ItemMusicFragmentLocalSourceBinding) {
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMusicFragmentLocalSourceBinding {
        return ItemMusicFragmentLocalSourceBinding.inflate(inflater, parent, false)

    }

    private fun chooseTransfer(
        item: com.pelraren.control.bean.file.Mp3Info,
        rootView: View,
        delete: ImageView
    ) {
       fun initDelete(){
           if (isChooseClick){
               delete.visibility= View.VISIBLE
               delete.isSelected=chooseAll
           }else{
               delete.visibility= View.GONE
           }
       }
        initDelete()
       if (isChooseClick) {
           delete.visibility = View.VISIBLE
           // The allChooseTrue/allChooseFalse flags make a select-all or clear-all apply once per
           // item. For example, with chooseAll = true, an unflagged item is selected and flagged.
           // If the user then taps it off, later rebinds see allChooseTrue and keep it unselected.
           if (chooseAllType == chooseAllTrue) {
               if (!item.allChooseTrue) {
                   delete.isSelected = true
                   item.isSelcted = true
                   item.allChooseTrue = true
                   item.allChooseFalse = false
               }
           } else if (chooseAllType == chooseAllFalse) {
               if (!item.allChooseFalse) {
                   delete.isSelected = false
                   item.isSelcted = false
                   item.allChooseFalse = true
                   item.allChooseTrue = false
               }

           }
           delete.isSelected = item.isSelcted
       } else {
           // Leaving choose mode clears the item's selection and both flags, so a later select-all
           // applies to it again.
           delete.visibility = View.GONE
           item.isSelcted = false
           item.allChooseFalse = false
           item.allChooseTrue = false
       }
       val that=this
        // The listener replaces any earlier one on the recycled row view and captures this bind's
        // item and icon.
        rootView.setOnClickListener {
            val currentList = that.currentList
            if (isChooseClick) {
                if (delete.isSelected) {
                    delete.isSelected = false
                    item.isSelcted = false
                    // Counts the unselected items in the adapter's currentList. The tapped item
                    // was just cleared, so the count here is at least 1.
                    var trueCaess = 0
                    for (i in currentList) {
                        if (!i.isSelcted) {
                            trueCaess += 1
                        }
                    }
                    if (trueCaess > 0) {
                        onDeleteChooseAllChangeListener?.showChooseAllTrueTitle()
                    }
                } else {
                    delete.isSelected = true
                    item.isSelcted = true
                    var falseCass = 0
                    for (i in currentList) {
                        if (!i.isSelcted) {
                            falseCass += 1
                        }
                    }
                    // Only when every item is now selected does the listener get
                    // showChooseAllFalseTitle. For example, with 5 items and 4 already selected,
                    // tapping the fifth gives a count of 0.
                    if (falseCass == 0) {
                        onDeleteChooseAllChangeListener?.showChooseAllFalseTitle()
                    }
                }
            }
        }
    }
    /**
     * Resets chooseAllType so that a rebind does not reapply an old select-all, then rebinds every
     * row to show or hide the marks.
     */
    fun setShowDelete(isChooseClick: Boolean) {
        this.isChooseClick = isChooseClick
        chooseAllType = -1
        this.notifyDataSetChanged()
    }

}
