/*
 * Binds a list of community topics to two card layouts: items with dataType 1 get an article card,
 * every other item gets a selected-topics card holding a nested horizontal list. getItemLayout
 * picks the layout id, createBindView treats that id as the view type to choose a binding, and
 * onBindItemView fills the binding. An article card is filled as header (avatar, badge, labels,
 * follow state), then a body drawn by showDynamic or showArticle, then counters and child-click
 * registrations. Because bindings are recycled, each bind first hides optional views and then
 * shows only what the current item supplies. unBindItemView releases only the article cover image.
 */
package com.pelraren.zhushou.community

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import coil.clear
import coil.load

import com.pelraren.api.compat.util.StringUtils
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.frame.base.adapter.BaseRawMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt.background
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.community.databinding.CommunityArticleItemBinding
import com.pelraren.zhushou.community.databinding.CommunitySelectedItemBinding
import com.pelraren.zhushou.community.databinding.SelectedTopicItemBinding
import com.pelraren.zhushou.community.hot.SelectedTopicAdapter

class CommunityArticleRecommendedAdapter : BaseRawMultiAdapter<CommunityTopicBean.CommunityTopic>(ItemDiffCallback()) {
    /**
     * Rows are matched by article id. Two items with no articleDetailRes, or no id, both yield
     * null and so count as the same item.
     */
    class ItemDiffCallback : BaseRawMultiAdapter.SameModelDiffCallback<CommunityTopicBean.CommunityTopic>() {
        override fun areItemsTheSame(
            oldItem: CommunityTopicBean.CommunityTopic,
            newItem: CommunityTopicBean.CommunityTopic
        ): Boolean {
            return oldItem.articleDetailRes?._id == newItem.articleDetailRes?._id
        }

        override fun areContentsTheSame(
            oldItem: CommunityTopicBean.CommunityTopic,
            newItem: CommunityTopicBean.CommunityTopic
        ): Boolean {
            // Content equality uses CommunityTopic's own equals.
            return oldItem == newItem
        }
    }


    /**
     * Null and 0 both return null, so each caller supplies its own fallback text. Values of 10000
     * and above are divided as a float and get a "w" suffix: 12345 gives "1.2345w", 20000 gives
     * "2.0w".
     */
    private fun parseNum(num: Int?): String? {
        if (num == null || num == 0) {
            return null
        }
        return if (num < 10000) num.toString() else "${num / 10000f}w"
    }


    /**
     * A fresh TopicTagAdapter and layout manager are attached on every bind, so no tag list
     * carries over from the item this view showed before.
     */
    private fun showArticle(
        viewBing: CommunityArticleItemBinding,
        item: CommunityTopicBean.CommunityTopic
    ) {
        val adapter = TopicTagAdapter()
        viewBing.recyclerArticleTopicsTag.layoutManager =
            LinearLayoutManager(App.instance, LinearLayoutManager.HORIZONTAL, false)
        viewBing.recyclerArticleTopicsTag.adapter = adapter
        viewBing.recyclerArticleTopicsTag.itemAnimator = null
        // The tag row is hidden when the article has no topics.
        if (item.articleDetailRes?.topics.isNullOrEmpty()) gone(viewBing.recyclerArticleTopicsTag)
        else {
            visibility(viewBing.recyclerArticleTopicsTag)
            adapter.submitList(item.articleDetailRes?.topics)
        }


        // These views are reset before the checks below, so a title, intro or cover left from the
        // previous item does not stay visible.
        gone(viewBing.tvArticleTitle)
        gone(viewBing.tvArticleContent)
        gone(viewBing.ivArticle)

        //文章排版布局
        if (!item.articleDetailRes?.title.isNullOrBlank()) {
            visibility(viewBing.tvArticleTitle)
            viewBing.tvArticleTitle.text = item.articleDetailRes?.title
        }
        if (!item.articleDetailRes?.intro.isNullOrBlank()) {
            visibility(viewBing.tvArticleContent)
            val content = item.articleDetailRes?.intro ?: ""
            // The intro is cut to 70 characters plus "...". A 100-character intro shows its first
            // 70 characters and the ellipsis.
            viewBing.tvArticleContent.text =
                if (content.length > 70) content.substring(0, 70) + "..." else content
        }

        // The cover comes in more than one shape. This branch covers the typed Cover object with a
        // non-blank file url. The corner radius is 8 dp in pixels, so a density of 2.0 gives 16
        // px.
        if (item.articleDetailRes?.cover != null && item.articleDetailRes?.cover !is String && item.articleDetailRes?.cover is CommunityTopicBean.Cover && !((item.articleDetailRes?.cover as CommunityTopicBean.Cover).file?.url.isNullOrBlank())) {
            visibility(viewBing.ivArticle)
            viewBing.ivArticle.load((item.articleDetailRes?.cover as CommunityTopicBean.Cover).file?.url) {
                transformations(CenterCropCornersTransform((App.instance.resources.displayMetrics.density * 8)))
            }
        }

        // A map-shaped cover is shown only when its "file" map holds a url.
        if (item.articleDetailRes?.cover != null && item.articleDetailRes?.cover !is String && item.articleDetailRes?.cover is Map<*, *>) {
            val file = (item.articleDetailRes?.cover as Map<*, *>)["file"]
            val url = if (file is Map<*, *>) file["url"] as? String ?: "" else ""
            // Returning here skips only the image, since nothing follows in this method.
            if (url.isBlank()) return
            visibility(viewBing.ivArticle)
            viewBing.ivArticle.load(url) {
                transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 8))
            }
        }
    }


    /**
     * The text is cut at 150 characters. Images take precedence: if any image exists the method
     * returns before the video block, so videos are shown only for posts without images.
     */
    private fun showDynamic(
        viewBing: CommunityArticleItemBinding,
        item: CommunityTopicBean.CommunityTopic
    ) {
        val adapter = TopicTagAdapter()
        viewBing.recyclerDynamicTopicsTag.layoutManager =
            LinearLayoutManager(App.instance, LinearLayoutManager.HORIZONTAL, false)
        viewBing.recyclerDynamicTopicsTag.adapter = adapter
        viewBing.recyclerDynamicTopicsTag.itemAnimator = null
        if (item.articleDetailRes?.topics.isNullOrEmpty()) gone(viewBing.recyclerDynamicTopicsTag)
        else {
            visibility(viewBing.recyclerDynamicTopicsTag)
            adapter.submitList(item.articleDetailRes?.topics)

        }
        visibility(viewBing.clDynamic)

        val content = item.articleDetailRes?.content ?: ""
        viewBing.tvDynamicContent.text =
            if (content.length > 150) content.substring(0, 150) + "..." else content

        gone(viewBing.ivDynamicOne)
        gone(viewBing.ivDynamicTwo)
        gone(viewBing.ivDynamicThree)
        gone(viewBing.ivDynamicVideo)
        gone(viewBing.ivVideoPlay)
        gone(viewBing.tvVideoDuration)
        gone(viewBing.tvDynamicExtra)


        if (!item.articleDetailRes?.images.isNullOrEmpty()) {
            visibility(viewBing.ivDynamicOne)
            // INVISIBLE, unlike gone, still takes part in layout, so the second slot keeps its
            // space when only one image exists.
            viewBing.ivDynamicTwo.visibility = View.INVISIBLE
            viewBing.ivDynamicOne.load(item.articleDetailRes?.images?.get(0)?.file?.url) {
                transformations(CenterCropCornersTransform((App.instance.resources.displayMetrics.density * 8)))
            }
            if (item.articleDetailRes?.images?.size!! > 1) {
                visibility(viewBing.ivDynamicTwo)
                viewBing.ivDynamicTwo.load(item.articleDetailRes?.images?.get(1)?.file?.url) {
                    transformations(CenterCropCornersTransform((App.instance.resources.displayMetrics.density * 8)))
                }
            }
            if (item.articleDetailRes?.images?.size!! > 2) {
                visibility(viewBing.ivDynamicThree)
                viewBing.ivDynamicThree.load(item.articleDetailRes?.images?.get(2)?.file?.url) {
                    transformations(CenterCropCornersTransform((App.instance.resources.displayMetrics.density * 8)))
                }
            }
            // When there are more than three images, only three are loaded and the remainder is
            // counted on the overlay. Five images show "+2".
            if (item.articleDetailRes?.images?.size!! > 3) {
                visibility(viewBing.tvDynamicExtra)
                viewBing.tvDynamicExtra.text =
                    "+${item.articleDetailRes?.images?.size!! - 3}"
            }
            return
        }

        // Only the first video is used. Its cover image is always loaded, while the duration label
        // needs both a file and a positive duration.
        if (!item.articleDetailRes?.videos.isNullOrEmpty()) {
            visibility(viewBing.ivDynamicVideo)
            visibility(viewBing.ivVideoPlay)
            viewBing.ivDynamicVideo.load(item.articleDetailRes?.videos?.get(0)?.cover?.url) {
                transformations(
                    CenterCropCornersTransform((App.instance.resources.displayMetrics.density * 8))
                )
            }
            if ((item.articleDetailRes?.videos?.size ?: 0) > 0 && (item.articleDetailRes?.videos?.get(
                    0
                )?.file != null)
            ) {
                if ((item.articleDetailRes?.videos?.get(0)?.file?.duration
                        ?: 0.0) > 0
                ) {
                    visibility(viewBing.tvVideoDuration)
                    viewBing.tvVideoDuration.text =
                        formatDuration((item.articleDetailRes?.videos?.get(0)?.file?.duration ?: 0).toInt())
                }
            }

            return
        }
    }

    /**
     * Formats seconds as mm:ss, or h:mm:ss once an hour is reached. For example, 75 gives "01:15"
     * and 3725 gives "1:02:05". Minutes wrap at 60 only when an hour is present, and hours are not
     * zero-padded.
     */
    private fun formatDuration(time: Int): String {


        var minute = time / 60
        val hour = minute / 60
        if (hour > 0) {
            minute %= 60
        }
        val second = time % 60
        return if (second >= 10) {
            second.toString()
        } else {
            "0$second"
        }.let { secondStr ->
            if (minute >= 10) {
                minute.toString()
            } else {
                "0$minute"
            }.let { minuteStr ->
                if (hour > 0) {
                    "$hour:$minuteStr:$secondStr"
                } else {
                    "$minuteStr:$secondStr"
                }
            }
        }
    }

    /**
     * If the first relation label has labelType 1, its userLabels are joined with "、 ", so
     * ["A","B"] gives "A、 B". An empty userLabels list returns "". Otherwise the device product
     * names are joined the same way, and the result is "" when there are no devices either.
     */
    private fun getLabel(item: CommunityTopicBean.CommunityTopic): String {
        var labelStr = ""
        if (item.articleDetailRes?.user?.relation?.labels?.isNotEmpty() == true) {
            if (item.articleDetailRes?.user?.relation?.labels!![0].labelType == 1) {//用户标签
                item.articleDetailRes?.user?.relation?.labels!![0].userLabels.forEachIndexed { index, uLabel ->
                    labelStr += if (index < item.articleDetailRes?.user?.relation?.labels!![0].userLabels.size - 1) {
                        "$uLabel、 "
                    } else {
                        uLabel
                    }
                }
                return labelStr
            }
        }
        item.articleDetailRes?.user?.relation?.devices?.let {
            it.forEachIndexed { index, deviceLabel ->
                labelStr += if (index < it.size - 1) "${deviceLabel.productName}、 "
                else deviceLabel.productName
            }
        }
        return labelStr
    }

    /**
     * Any dataType other than 1, including null, selects the selected-topics layout.
     */
    override fun getItemLayout(item: CommunityTopicBean.CommunityTopic): Int {
        return if (item.dataType == 1) {
            R.layout.community_article_item
        } else {
            R.layout.community_selected_item
        }
    }

    /**
     * The view type equals the layout id returned by getItemLayout, so the two must stay in step.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return when (viewType) {
            R.layout.community_article_item -> {
                CommunityArticleItemBinding.bind(view)
            }

            else -> {
                CommunitySelectedItemBinding.bind(view)
            }
        }
    }


    override fun onBindItemView(
        viewBing: ViewBinding?,
        item: CommunityTopicBean.CommunityTopic,
        position: Int
    ) {
        if (viewBing is CommunityArticleItemBinding) {
            viewBing.ivUserAvatar.load(item.articleDetailRes?.user?.headImageUrl) {
                transformations(CircleTransformation())
            }
            // Without relation labels, the badge comes from the honor score. Clearing first
            // cancels any label-icon load started for a previous item, so it cannot overwrite the
            // drawable set here.
            if (item.articleDetailRes?.user?.relation?.labels.isNullOrEmpty()) {//没有标签
                viewBing.ivUserAvatarLabel.clear()
                when (getUserGrade(item.articleDetailRes?.user?.honorScore ?: 0)) {
                    0 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_1_border)
                    1 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_2_border)
                    2 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_3_border)
                    3 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_4_border)
                    4 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_5_border)
                }
            } else {
                // With labels, only the first label's icon is shown.
                viewBing.ivUserAvatarLabel.load(item.articleDetailRes?.user?.relation?.labels!![0].labelTypeIcon)
            }

            viewBing.tvAvatarName.text = item.articleDetailRes?.user?.userName
            // The label text view is hidden when getLabel yields an empty string.
            if (getLabel(item).isEmpty()) gone(viewBing.tvAvatarLabel) else {
                visibility(viewBing.tvAvatarLabel)
                viewBing.tvAvatarLabel.text = getLabel(item)
            }

            // A null follow means not followed, which shows the add-follow control on a white
            // background with a 1.5 border. Any non-null value shows the already-followed state
            // with no border.
            if (item.articleDetailRes?.follow == null) {
                visibility(viewBing.clAddFollow)
                gone(viewBing.tvAlreadyFollow)
                viewBing.cvFollow.background(com.pelraren.zhushou.layout.R.color.white, R.color.gray_33667799, 1.5f, 82)
            } else {
                gone(viewBing.clAddFollow)
                visibility(viewBing.tvAlreadyFollow)
                viewBing.cvFollow.background(R.color.white_f2f2f2, R.color.gray_5, 0f, 82)
            }

            // Only type 0 is a dynamic post. Every other value, including null, is drawn as an
            // article.
            if (item.articleDetailRes?.type == 0) {//动态 1文章
                visibility(viewBing.clDynamic)
                gone(viewBing.clArticle)
                showDynamic(viewBing, item)
            } else {
                gone(viewBing.clDynamic)
                visibility(viewBing.clArticle)
                showArticle(viewBing, item)
            }
            // Views fall back to "0", while comments and likes fall back to string resources when
            // the count is null or zero.
            viewBing.tvWatchedNum.text = parseNum(item.articleDetailRes?.viewCount) ?: "0"
            viewBing.tvCommentNum.text =
                parseNum(item.articleDetailRes?.commentCount) ?: StringUtils.getString(R.string.comment)

            // A null praise means the user has not liked the post. Each state has its own
            // container and count view.
            if (item.articleDetailRes?.praise == null) {
                visibility(viewBing.llLike)
                gone(viewBing.llLiked)
                viewBing.tvLikeNum.text =
                    parseNum(item.articleDetailRes?.praiseCount) ?: StringUtils.getString(R.string.like)
            } else {
                gone(viewBing.llLike)
                visibility(viewBing.llLiked)
                viewBing.tvLikedNum.text =
                    parseNum(item.articleDetailRes?.praiseCount) ?: StringUtils.getString(R.string.like)
            }
            // Follow, like and share click handlers are registered on every bind with the current
            // position, so the item and position passed match this bind.
            viewBing.apply {
                addClickChildView(viewBing, item, cvFollow, position)
                addClickChildView(viewBing, item, rlLike, position)
                addClickChildView(viewBing, item, llShare, position)
            }


        } else if (viewBing is CommunitySelectedItemBinding) {
            // A new SelectedTopicAdapter is created on each bind. The nested list receives the
            // item's selectedTopicResList, and its child-click handler does nothing.
            val adapter = SelectedTopicAdapter()
            viewBing.recyclerSelectedTopic.layoutManager =
                LinearLayoutManager(App.instance, LinearLayoutManager.HORIZONTAL, false)
            viewBing.recyclerSelectedTopic.adapter = adapter
            viewBing.recyclerSelectedTopic.itemAnimator = null
            adapter.submitList(item.selectedTopicResList)
            adapter.setOnChildClick { _: SelectedTopicItemBinding, _, _, _ -> }
        }
    }

    /**
     * Only the article cover load is cleared here. Avatar, badge and dynamic-post images are not
     * cleared on unbind.
     */
    override fun unBindItemView(viewBing: ViewBinding?) {
        if (viewBing is CommunityArticleItemBinding) {
            viewBing.ivArticle.clear()
        }
    }

    /**
     * Maps the honor score to a badge index: up to 99 is 0, 500 is 1, 4999 is 2, 9999 is 3, and
     * 10000 or more is 4. Negative scores give 0.
     */
    private fun getUserGrade(honorScore: Int): Int {
        return when {
            honorScore <= 99 -> 0
            honorScore <= 999 -> 1
            honorScore <= 4999 -> 2
            honorScore <= 9999 -> 3
            else -> 4
        }
    }


}
