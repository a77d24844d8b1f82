/*
 * List adapter for search results. Each row shows a title, a text line, the author's name and
 * round avatar, view and comment counts, and up to four image slots. The author is read from an
 * untyped map, and the images come from the post's image list or else its cover. The diff callback
 * matches rows by id and compares their contents with the bean's equals.
 */
package com.pelraren.zhushou.community.search

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import coil.transform.CircleCropTransformation
import com.pelraren.api.model.community.SearchArticleBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.community.databinding.CommunitySearchArticleItemBinding

/**
 * Shows searched posts: title (a moment has none and shows its text), text, author and up to four
 * pictures, the fourth telling how many more there are.
 */
class SearchArticleAdapter :
    BaseRawListAdapter<SearchArticleBean.Data, CommunitySearchArticleItemBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommunitySearchArticleItemBinding {
        return CommunitySearchArticleItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: CommunitySearchArticleItemBinding,
        item: SearchArticleBean.Data,
        position: Int
    ) {
        // A null or empty title falls back to the post's content.
        viewBing.title.text = if (item.title.isNullOrEmpty()) item.content else item.title
        // Shows the intro when present, otherwise the content.
        viewBing.content.text = item.intro ?: item.content
        // the author, as the feeds read a post's user (the bean leaves it untyped: a map)
        val user = item.user as? Map<*, *>
        viewBing.userName.text = user?.get("nickName") as? String
        // A missing count shows as 0.
        viewBing.userOther.text = "${item.viewCount ?: 0} 浏览 · ${item.commentCount ?: 0} 评论"
        viewBing.userHead.load(user?.get("headImgUrl") as? String) { transformations(CircleCropTransformation()) }
        // The image list wins whenever it is not null, even if it is empty, and entries without a
        // file URL are skipped. Only a null list falls back to the cover, which gives at most one
        // URL.
        val urls = item.images?.mapNotNull { it.file?.url } ?: item.cover?.file?.url?.let { listOf(it) } ?: listOf()
        val layouts = listOf(viewBing.poster1Layout, viewBing.poster2Layout, viewBing.poster3Layout, viewBing.poster4Layout)
        val icons = listOf(viewBing.poster1Icon, viewBing.poster2Icon, viewBing.poster3Icon, viewBing.poster4Icon)
        if (urls.isEmpty()) viewBing.posterLayout.gone() else viewBing.posterLayout.visibility()
        // A slot shows when its index has a URL. With 2 URLs, slots 3 and 4 are gone.
        layouts.forEachIndexed { index, layout ->
            if (index < urls.size) {
                layout.visibility()
                icons[index].load(urls[index])
            } else {
                layout.gone()
            }
        }
        // With 7 URLs, the fourth slot shows the fourth picture with "+3" over it.
        if (urls.size > 4) {
            viewBing.poster4More.visibility()
            viewBing.poster4More.text = "+${urls.size - 4}"
        } else {
            viewBing.poster4More.gone()
        }
    }

    override fun unBindItemView(viewBing: CommunitySearchArticleItemBinding) {}

    class ItemDiffCallback : SameModelDiffCallback<SearchArticleBean.Data>() {
        override fun areItemsTheSame(oldItem: SearchArticleBean.Data, newItem: SearchArticleBean.Data): Boolean {
            // Same id means the same post, so a changed post is updated in place rather than
            // removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SearchArticleBean.Data, newItem: SearchArticleBean.Data): Boolean {
            return oldItem == newItem
        }
    }
}
