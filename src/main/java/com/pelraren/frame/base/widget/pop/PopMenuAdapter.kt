/*
 * List adapter for the menu rows. Each row inflates its own binding, shows the pair's second value
 * as the title and loads the first value into the icon with Coil.
 */
package com.pelraren.frame.base.widget.pop

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.databinding.PopMenuItemBinding

class PopMenuAdapter : BaseRawListAdapter<Pair<Any, String>, PopMenuItemBinding>(ItemDiffCallback()) {
    class ItemDiffCallback : SameModelDiffCallback<Pair<Any, String>>() {
        /**
         * Both checks compare the whole pair. A changed icon or a changed title therefore counts
         * as a different item, not as the same item with new content.
         */
        override fun areItemsTheSame(oldItem: Pair<Any, String>, newItem: Pair<Any, String>): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Pair<Any, String>, newItem: Pair<Any, String>): Boolean {
            return oldItem == newItem
        }
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): PopMenuItemBinding {
        return PopMenuItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: PopMenuItemBinding, item: Pair<Any, String>, position: Int
    ) {
        viewBing.title.text = item.second
        // An Int first value is a drawable resource, anything else is loaded as a string source
        if (item.first is Int) {
            viewBing.icon.let {
                it.load(item.first as Int)
            }
            // Returning here stops the string load below from replacing the resource load.
            return
        }
        viewBing.icon.let {
            // Any non-Int value, such as a URL string or a Long, is converted to its string form
            // before it is loaded.
            it.load("${item.first}")
        }
    }

    override fun unBindItemView(viewBing: PopMenuItemBinding) {

    }
}
