/*
 * Binds settings rows to SetItemBinding views, loading each row's icon, title text and a
 * circle-cropped image. It also lets the list diff rows by id and by SetItem equality.
 */
package com.pelraren.zhushou.set.main

import android.view.View
import androidx.viewbinding.ViewBinding
import coil.load
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.zhushou.set.databinding.SetItemBinding

class SetAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

	class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
		override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
			// Every item's data must be a SetItem, because any other type makes this cast throw
			// ClassCastException.
			return (oldItem.data as SetItem) == (newItem.data as SetItem)
		}
	}

	override fun createBindView(view: View, viewType: Int): ViewBinding {
		return SetItemBinding.bind(view)
	}

	override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
		viewBing as SetItemBinding
		val setItem = item.data as SetItem
		viewBing.itemIcon.load(setItem.icon)
		viewBing.itemTitle.setText(setItem.title)
		// The image is loaded through Coil with CircleTransformation so it shows as a circle,
		// while the icon above is loaded unchanged.
		viewBing.itemImage.load(setItem.image) {
			transformations(CircleTransformation())
		}
	}

	override fun unBindItemView(viewBing: ViewBinding) {

	}

}
