/*
 * Binds each community post into one list row: the header (avatar, badge, nickname, label line,
 * follow button), then either the short-post section or the article section depending on the post
 * type, then the view, comment and like counters. onBindItemView fills the shared header and
 * counters and hands the body to showDynamic or showArticle, which build their own topic tag
 * lists. Each tappable child view, including topic tags, is passed to the base adapter's
 * child-click listener together with the post and a position. Small helpers shorten counts, format
 * video length, join label text and turn honor score into a badge level, and ItemDiffCallback
 * matches rows by post id.
 */
package com.pelraren.zhushou.community.news

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import com.pelraren.api.compat.util.StringUtils
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.banner.provider.ViewStyleSetter
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.frame.base.ext.ViewExt.background
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.community.TopicTagAdapter
import com.pelraren.zhushou.community.databinding.CommunityArticleItemBinding
import com.pelraren.zhushou.layout.R

/**
 * 社区文章/动态列表适配器
 */
class CommunityArticleNewAdapter :
    BaseRawListAdapter<CommunityTopicBean.ArticleDetailRes, CommunityArticleItemBinding>(
        ItemDiffCallback()
    ) {

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommunityArticleItemBinding {
        return CommunityArticleItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Rows are recycled, so every branch below sets visibility both ways; a view hidden for one
     * post would otherwise stay hidden for the next.
     */
    override fun onBindItemView(
        viewBing: CommunityArticleItemBinding,
        item: CommunityTopicBean.ArticleDetailRes,
        position: Int
    ) {
        //头像，headImgUrl 为空时使用 headImageUrl
        if (!item.user?.headImgUrl.isNullOrEmpty()) {
            // The avatar prefers headImgUrl and only falls back to headImageUrl when the first is
            // null or empty; both are cropped to a circle.
            viewBing.ivUserAvatar.load(item.user?.headImgUrl) {
                transformations(CircleTransformation())
            }
        } else {
            viewBing.ivUserAvatar.load(item.user?.headImageUrl) {
                transformations(CircleTransformation())
            }
        }

        //个人类型类型 logo
        if (item.user?.relation?.labels.isNullOrEmpty()) {
            //根据荣誉积分来显示标签logo
            when (getUserGrade(item.user?.honorScore ?: 0)) {
                // With no relation labels, the badge comes from honor score via getUserGrade, e.g.
                // a score of 150 gives grade 1 and so badge_2_border; a missing score counts as 0.
                0 -> viewBing.ivUserAvatarLabel.setImageResource(R.drawable.badge_1_border)
                1 -> viewBing.ivUserAvatarLabel.setImageResource(R.drawable.badge_2_border)
                2 -> viewBing.ivUserAvatarLabel.setImageResource(R.drawable.badge_3_border)
                3 -> viewBing.ivUserAvatarLabel.setImageResource(R.drawable.badge_4_border)
                4 -> viewBing.ivUserAvatarLabel.setImageResource(R.drawable.badge_5_border)
            }
        } else {
            // When labels exist, only the first label's icon is shown, in place of the score
            // badge.
            viewBing.ivUserAvatarLabel.load(item.user?.relation?.labels?.get(0)?.labelTypeIcon)
        }

        //用户昵称
        viewBing.tvAvatarName.text = item.user?.nickName ?: "未知用户"

        //用户label标签
        if (getLabel(item).isEmpty()) {
            // getLabel returns an empty string when the user has neither a type-1 label nor any
            // devices, and the label line is then hidden.
            gone(viewBing.tvAvatarLabel)
        } else {
            visibility(viewBing.tvAvatarLabel)
            viewBing.tvAvatarLabel.text = getLabel(item)
        }

        //不显示自己的关注按钮
        if (App.globalInstance.mViewData.userInfoLiveData?.value?.uid == item.uid) gone(
            viewBing.cvFollow
        )
        else {
            // The follow button is hidden only when the signed-in user's uid equals the post's
            // uid. A null follow field is treated as not yet followed: the add prompt is shown
            // over a transparent, outlined background, otherwise the followed text is shown over a
            // filled background with no border.
            visibility(viewBing.cvFollow)
            if (item.follow == null) {
                visibility(viewBing.clAddFollow)
                gone(viewBing.tvAlreadyFollow)
                val lightBlack = com.pelraren.utils.R.color.light_black
                viewBing.cvFollow.background(
                    com.pelraren.zhushou.community.R.color.transparency,
                    com.pelraren.zhushou.community.R.color.gray_33667799,
                    1.5f,
                    82
                )
            } else {
                gone(viewBing.clAddFollow)
                visibility(viewBing.tvAlreadyFollow)
                viewBing.cvFollow.background(
                    com.pelraren.zhushou.community.R.color.white_f2f2f2,
                    com.pelraren.zhushou.community.R.color.gray_5,
                    0f,
                    82
                )
            }
        }

        // Type 0 is drawn as a short post; any other type value is drawn as an article.
        if (item.type == 0) {
            // 动态显示方式
            visibility(viewBing.clDynamic)
            gone(viewBing.clArticle)
            showDynamic(viewBing, item)
        } else {
            // 文章
            gone(viewBing.clDynamic)
            visibility(viewBing.clArticle)
            showArticle(viewBing, item)
        }

        // 浏览量
        viewBing.tvWatchedNum.text = parseNum(item.viewCount) ?: "0"

        // 评论量
        viewBing.tvCommentNum.text =
            parseNum(item.commentCount)
                ?: StringUtils.getString(com.pelraren.zhushou.community.R.string.comment)

        //点赞量
        if (item.praise == null) {
            //未点赞
            visibility(viewBing.llLike)
            // A null praise field means the current user has not liked the post; the two like
            // layouts are swapped so only one is visible, each showing the same count.
            gone(viewBing.llLiked)
            viewBing.tvLikeNum.text =
                parseNum(item.praiseCount)
                    ?: StringUtils.getString(com.pelraren.zhushou.community.R.string.like)
        } else {
            //已点赞
            gone(viewBing.llLike)
            visibility(viewBing.llLiked)
            viewBing.tvLikedNum.text =
                parseNum(item.praiseCount)
                    ?: StringUtils.getString(com.pelraren.zhushou.community.R.string.like)
        }
        //关注/已关注
        addClickChildView(viewBing, item, viewBing.cvFollow, position)
        //点赞/取消点赞
        addClickChildView(viewBing, item, viewBing.rlLike, position)
        //分享
        addClickChildView(viewBing, item, viewBing.llShare, position)
        //用户头像
        addClickChildView(viewBing, item, viewBing.ivUserAvatar, position)
        //评论
        addClickChildView(viewBing, item, viewBing.llComment, position)

        //图文动态
        addClickChildView(viewBing, item, viewBing.clDynamicImages, position)

        //文章
        addClickChildView(viewBing, item, viewBing.ivArticle, position)

    }

    /**
     * Cancels pending image requests on the article cover and the badge when a row is unbound, so
     * a late result cannot land in a reused row.
     */
    override fun unBindItemView(viewBing: CommunityArticleItemBinding) {
        viewBing.ivArticle.clear()
        viewBing.ivUserAvatarLabel.clear()
    }

    /**
     * 格式化数量，为空或 0 时返回 null，一万及以上以 w 为单位
     */
    private fun parseNum(num: Int?): String? {
        // Counts below 10000 are shown as they are; from 10000 up the value is divided as a float,
        // so 12345 becomes "1.2345w" and 20000 becomes "2.0w".
        if (num == null || num == 0) {
            return null
        } else {
            return if (num < 10000) {
                num.toString()
            } else {
                "${num / 10000f}w"
            }
        }
    }

    private fun showArticle(
        viewBing: CommunityArticleItemBinding,
        article: CommunityTopicBean.ArticleDetailRes
    ) {
        // A new tag adapter is created on every bind, so the tag list never carries the previous
        // row's topics.
        val topicTagAdapter = TopicTagAdapter()
        viewBing.recyclerArticleTopicsTag.apply {
            layoutManager = LinearLayoutManager(App.instance, RecyclerView.HORIZONTAL, false)
            adapter = topicTagAdapter
            itemAnimator = null
        }

        //显示话题列表
        if (!article.topics.isNullOrEmpty()) {
            visibility(viewBing.recyclerArticleTopicsTag)
            topicTagAdapter.submitList(article.topics)
            // Tag taps are forwarded with the tag's position inside the topic list, not the row
            // position, and with the tag's text view as the clicked child.
            topicTagAdapter.setOnItemClick { topicTagItemBinding, topic, position ->
                getOnClickChildViewListener()?.onClickChildView(
                    viewBing,
                    article,
                    topicTagItemBinding.tvTag,
                    position
                )
            }
        } else {
            gone(viewBing.recyclerArticleTopicsTag)
        }

        // All three article views start hidden and are shown only when their data is present.
        gone(viewBing.tvArticleTitle)
        gone(viewBing.tvArticleContent)
        gone(viewBing.ivArticle)

        // 文章标题
        if (!article.title.isNullOrBlank()) {
            visibility(viewBing.tvArticleTitle)
            viewBing.tvArticleTitle.text = article.title
        }

        // 文章内容
        var intro = if (!article.intro.isNullOrBlank()) {
            article.intro
        } else if (!article.content.isNullOrBlank()) article.content else ""
        if (!intro.isNullOrEmpty()) {
            visibility(viewBing.tvArticleContent)
            if (intro.length > 70) intro = intro.substring(0, 70) + "..."
            viewBing.tvArticleContent.text = intro
        }

        // 文章图片

        if (article.cover != null && article.cover is String == false && article.cover is Map<*, *>) {
            // The cover is read as an untyped map: the image URL is expected at
            // cover["file"]["url"]; any other shape leaves the URL empty.
            val cover = article.cover as Map<*, *>

            var coverUrl = ""
            if (cover["file"] is Map<*, *>) {
                val res = cover["file"] as Map<*, *>
                coverUrl = res["url"] as? String ?: ""
            }
            // Returning here leaves the cover image hidden, since it was hidden above; nothing
            // else in this method follows.
            if (coverUrl.isBlank()) return

            visibility(viewBing.ivArticle)

            // The corner radius is 8dp in pixels, e.g. 24px at a density of 3.
            viewBing.ivArticle.load(coverUrl) {
                transformations(
                    CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 8)
                )
            }
        }
    }

    private fun showDynamic(
        viewBing: CommunityArticleItemBinding,
        article: CommunityTopicBean.ArticleDetailRes
    ) {
        val topicTagAdapter = TopicTagAdapter()
        viewBing.recyclerDynamicTopicsTag.apply {
            layoutManager = LinearLayoutManager(App.instance, RecyclerView.HORIZONTAL, false)
            adapter = topicTagAdapter
        }
        //显示话题列表
        if (!article.topics.isNullOrEmpty()) {
            visibility(viewBing.recyclerDynamicTopicsTag)
            topicTagAdapter.submitList(article.topics)
            topicTagAdapter.setOnItemClick { topicTagItemBinding, topic, position ->
                getOnClickChildViewListener()?.onClickChildView(
                    viewBing,
                    article,
                    topicTagItemBinding.tvTag,
                    position
                )
            }
        } else {
            gone(viewBing.recyclerDynamicTopicsTag)
        }

        // 内容
        visibility(viewBing.clDynamic)
        // A null content shows as empty; text longer than 150 characters is cut to 150 and
        // followed by "...".
        var content = article.content ?: ""
        if (content.length > 150) content = content.substring(0, 150) + "..."
        viewBing.tvDynamicContent.setText(content)

        // 图片
        gone(viewBing.ivDynamicOne)
        gone(viewBing.ivDynamicTwo)
        gone(viewBing.ivDynamicThree)
        gone(viewBing.ivDynamicVideo)
        gone(viewBing.ivVideoPlay)
        gone(viewBing.tvVideoDuration)
        gone(viewBing.tvDynamicExtra)
        if (!article.images.isNullOrEmpty()) {
            visibility(viewBing.ivDynamicOne)
            // With a single image the second slot is INVISIBLE rather than gone, so it still takes
            // up its space in the layout.
            viewBing.ivDynamicTwo.visibility = View.INVISIBLE

            // 圆角 8dp，换算为像素
            val radius = 8f
            // The radius in pixels is rounded by adding 0.5 before truncation, e.g. density 2.75
            // gives 2.75 × 8 + 0.5 = 22.5, stored as 22.
            ViewStyleSetter.applyRoundCorner(
                viewBing.ivDynamicOne,
                if (radius == 0f) 0 else (App.instance.resources.displayMetrics.density * radius + 0.5f).toInt()
            )
            viewBing.ivDynamicOne.load(article.images?.get(0)?.file?.url)
            if (article.images?.size!! > 1) {
                visibility(viewBing.ivDynamicTwo)
                ViewStyleSetter.applyRoundCorner(
                    viewBing.ivDynamicTwo,
                    if (radius == 0f) 0 else (App.instance.resources.displayMetrics.density * radius + 0.5f).toInt()
                )
                viewBing.ivDynamicTwo.load(article.images?.get(1)?.file?.url)
            }
            if (article.images?.size!! > 2) {
                visibility(viewBing.ivDynamicThree)
                ViewStyleSetter.applyRoundCorner(
                    viewBing.ivDynamicThree,
                    if (radius == 0f) 0 else (App.instance.resources.displayMetrics.density * radius + 0.5f).toInt()
                )
                viewBing.ivDynamicThree.load(article.images?.get(2)?.file?.url)
            }
            // At most three thumbnails are shown; the rest are counted in the overlay text, so
            // five images show three and "+2".
            if (article.images?.size!! > 3) {
                visibility(viewBing.tvDynamicExtra)
                viewBing.tvDynamicExtra.text = "+${(article.images?.size!! - 3)}"
            }
        } else if (!article.videos.isNullOrEmpty()) {
            // 视频
            val video = article.videos?.get(0)
            visibility(viewBing.ivDynamicVideo)
            visibility(viewBing.ivVideoPlay)
            viewBing.ivDynamicVideo.load(video?.cover?.url) {
                transformations(
                    CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 8)
                )
            }
            // A missing duration counts as 0, and the duration label is shown only for a positive
            // whole number of seconds.
            val duration: Number = video?.file?.duration ?: 0
            if (duration.toInt() > 0) {
                visibility(viewBing.tvVideoDuration)
                viewBing.tvVideoDuration.text = formatDuration(duration.toInt())
            }
        }
    }

    /**
     * Splits seconds into parts with two-digit minutes and seconds; hours appear only when
     * non-zero, e.g. 75 gives "01:15" and 3725 gives "1:02:05".
     */
    private fun formatDuration(duration: Int): String {
        var minutes = duration / 60
        val hours = minutes / 60
        if (hours > 0) minutes %= 60
        val seconds = duration % 60
        val secondsStr = if (seconds >= 10) seconds.toString() else "0$seconds"
        val minutesStr = if (minutes >= 10) minutes.toString() else "0$minutes"
        return if (hours > 0) "$hours:$minutesStr:$secondsStr" else "$minutesStr:$secondsStr"
    }

    /**
     * Labels are joined with "、 " and no separator after the last one, e.g. ["A", "B"] gives "A、
     * B"; bindItemView calls this twice per row.
     */
    private fun getLabel(article: CommunityTopicBean.ArticleDetailRes): String {
        var label = ""
        // 标签类型为 1 时显示用户标签，否则显示设备名称
        if (!article.user?.relation?.labels.isNullOrEmpty() &&
            article.user?.relation?.labels!![0].labelType == 1
        ) {
            // Only the first relation label is checked: when its type is 1, its user labels are
            // used and devices are ignored.
            article.user?.relation?.labels!![0].userLabels.forEachIndexed { index, userLabel ->
                label += if (index < article.user?.relation?.labels!![0].userLabels.size - 1) userLabel + "、 " else userLabel
            }
            return label
        }
        // Otherwise device product names are joined the same way; with no relation or no devices
        // the result is empty.
        article.user?.relation?.devices?.forEachIndexed { index, device ->
            label += if (index < article.user?.relation?.devices!!.size - 1) device.productName + "、 " else device.productName
        }
        return label
    }

    /**
     * Score bands are at most 99, at most 999, at most 4999, at most 9999, and above, giving
     * levels 0 to 4; negative scores fall into level 0.
     */
    private fun getUserGrade(honorScore: Int): Int {
        return if (honorScore <= 99) {
            0
        } else if (honorScore <= 999) {
            1
        } else if (honorScore <= 4999) {
            2
        } else if (honorScore <= 9999) {
            3
        } else {
            4
        }
    }

    class ItemDiffCallback :
        BaseRawListAdapter.SameModelDiffCallback<CommunityTopicBean.ArticleDetailRes>() {
        override fun areItemsTheSame(
            oldItem: CommunityTopicBean.ArticleDetailRes,
            newItem: CommunityTopicBean.ArticleDetailRes
        ): Boolean {
            // Rows count as the same post when their ids are equal, so a changed post with the
            // same id is updated in place rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: CommunityTopicBean.ArticleDetailRes,
            newItem: CommunityTopicBean.ArticleDetailRes
        ): Boolean {
            // Contents are compared with equals, so the row is rebound whenever equals reports a
            // difference, such as a changed follow or praise field.
            return oldItem == newItem
        }
    }
}
