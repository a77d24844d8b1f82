/*
 * Shows search suggestion records, each as a title whose matched part is colored. Each record's
 * highlightValue is rewritten into HTML and rendered with Html.fromHtml. The diff callback treats
 * two records as the same row when their word matches, and redraws the row when they differ by
 * equals.
 */
package com.pelraren.zhushou.movies.search

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.api.model.movies.Records
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.SearchPrefixNameItemBinding

class SearchPrefixNameAdapter :
    BaseRawListAdapter<Records, SearchPrefixNameItemBinding>(ItemDiffCallback()) {

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SearchPrefixNameItemBinding {
        return SearchPrefixNameItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: SearchPrefixNameItemBinding,
        item: Records,
        position: Int
    ) {
        // The server marks matches with <em> tags; these are turned into colored font tags so Html
        // renders the matched part highlighted. A null highlightValue leaves name empty.
        val name = item.highlightValue?.replace("<em>","<font color='#276EF1'>")?.replace("</em>","</font>") ?: ""

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24; older devices
        // use the one-argument form.
        if(Build.VERSION.SDK_INT >= 24){
            viewBing.title.text = Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY)
        }else{
            viewBing.title.text = Html.fromHtml(name)
        }
    }

    /**
     * Binding holds no listeners or resources, so nothing is released here.
     */
    override fun unBindItemView(viewBing: SearchPrefixNameItemBinding) {
    }

    class ItemDiffCallback :
        BaseRawListAdapter.SameModelDiffCallback<Records>() {
        override fun areItemsTheSame(oldItem: Records, newItem: Records): Boolean {
            // Records with equal word count as one row, so a changed highlight for the same word
            // updates that row rather than replacing it.
            return oldItem.word == newItem.word
        }

        override fun areContentsTheSame(oldItem: Records, newItem: Records): Boolean {
            // Content equality depends on how Records defines equals.
            return oldItem == newItem
        }
    }
}
