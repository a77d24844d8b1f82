/*
 * Binds a multi-type community feed made of a banner, a strip of block cards, a usage-guide row, a
 * hot-topic row, post cards and a selected-topic row. createBindView turns a layout id into its
 * view binding, and onBindItemView dispatches on the binding's class and fills it from the item's
 * data. Every tap is routed to the listener from getOnClickChildViewListener, either directly or
 * through addClickChildView, along with the item and an index. Post cards branch on their type
 * into showDynamic or showArticle, which use the helpers parseNum, formatDuration, getLabel and
 * getUserGrade. ItemDiffCallback compares rows by view type and, for posts, by article id, and
 * unBindItemView cancels image loads on post cards when a holder is unbound.
 */
package com.pelraren.zhushou.community.hot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import coil.clear
import coil.load
import com.pelraren.api.compat.util.StringUtils
import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.api.model.community.HotTopic
import com.pelraren.api.model.community.HottestBannerBean
import com.pelraren.api.model.community.HottestBlockCardBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.banner.provider.ViewStyleSetter
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.TopicTagAdapter
import com.pelraren.zhushou.community.databinding.CommunityArticleItemBinding
import com.pelraren.zhushou.community.databinding.CommunityHotBannerItemBinding
import com.pelraren.zhushou.community.databinding.CommunityHotBlockCardItemBinding
import com.pelraren.zhushou.community.databinding.CommunityHotTopGuideItemBinding
import com.pelraren.zhushou.community.databinding.CommunityHotTopPicItemBinding
import com.pelraren.zhushou.community.databinding.CommunitySelectedItemBinding

/**
 * Holds BaseItem rows of any data type, and list updates are diffed through ItemDiffCallback.
 */
class HotPageAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {
    /**
     * Each viewType value is a layout resource id, and that id alone decides which binding class
     * wraps the inflated view.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding = when (viewType) {
        //banner and blockCard
        R.layout.community_hot_banner_item -> CommunityHotBannerItemBinding.bind(view)
        R.layout.community_hot_block_card_item -> CommunityHotBlockCardItemBinding.bind(view)

        R.layout.community_hot_top_guide_item -> CommunityHotTopGuideItemBinding.bind(view)
        R.layout.community_hot_top_pic_item -> CommunityHotTopPicItemBinding.bind(view)

        //topic article
        R.layout.community_article_item -> CommunityArticleItemBinding.bind(view)

        //selected page list
        R.layout.community_selected_item -> CommunitySelectedItemBinding.bind(view)

        else -> CommunityHotBlockCardItemBinding.bind(view)
    }

    /**
     * Each branch checks that the item's data has the bean type it expects and returns otherwise,
     * leaving the holder's views as they were last bound.
     */
    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        when (viewBing) {
            is CommunityHotBannerItemBinding -> {
                // An empty banner list only hides the root; the banner is still configured and
                // created with that empty list.
                if (data is HottestBannerBean) {
                    if (data.list.isEmpty()) {
                        viewBing.root.visibility = View.GONE
                    } else {
                        viewBing.root.visibility = View.VISIBLE
                    }
                    // The corner radius is 8dp rounded to pixels, so a density of 3 gives 8*3+0.5
                    // = 24.5, which truncates to 24. A page tap reports the page index rather than
                    // the adapter position.
                    viewBing.hottestBanner
                        .setScrollDuration(500)
                        .setRoundCorner((App.instance.resources.displayMetrics.density * 8 + 0.5f).toInt())
                        .setDeftIndicatorStyle()
                        .setAdapter(HottestBannerAdapter())
                        .setOnPageClickListener { view, pageIndex ->
                            getOnClickChildViewListener()?.onClickChildView(viewBing, item, view, pageIndex)
                        }
                        .create(data.list)
                }
            }

            //首页区块卡片
            is CommunityHotBlockCardItemBinding -> {
                if (data !is HottestBlockCardBean) return
                if (data.list.isEmpty()) {
                    viewBing.root.visibility = View.GONE
                } else {
                    viewBing.root.visibility = View.VISIBLE
                }
                // A rebound holder (a row changed or scrolled back) still holds the cards of its
                // last bind: they go before this bind's cards are added.
                viewBing.blockCard.removeAllViews()
                // The card index is what addClickChildView later passes to the listener, so a tap
                // identifies which card was hit.
                data.list.forEachIndexed { index, card ->
                    val imageView:ImageView
                    val textView:TextView
                    // Each bind inflates a new card and adds it to blockCard.
                    val view=LayoutInflater.from(viewBing.root.context).inflate(R.layout.item_block_card, null).apply {
                        imageView = findViewById(R.id.img_block_card)
                        textView = findViewById(R.id.tv_block_card)
                    }
                    imageView.load(card.banner1.file.url)
                    textView.text = card.desc
                    viewBing.blockCard.addView(view)
                    fun changeChildWidth(){
                        val childLp = view.layoutParams
                        // Every card gets an equal share of the strip's width by integer division,
                        // so a 1000px strip with 3 cards gives 333px each and leaves 1px unused.
                        childLp.width = viewBing.blockCard.width / data.list.size
                        view.layoutParams = childLp
                    }
                    // Before the first layout pass the strip's width is still 0, so the resize is
                    // deferred to a global-layout callback. The callback removes itself after
                    // running once.
                    if (viewBing.blockCard.width != 0){
                        changeChildWidth()
                    } else {
                        viewBing.blockCard.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
                            override fun onGlobalLayout() {
                                changeChildWidth()
                                //移除观察者
                                viewBing.blockCard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                    }
                    addClickChildView(viewBing,item,view,index)
                }
            }
            is CommunityHotTopGuideItemBinding -> {
                if (data !is CategoryInfoBean) return
                // A new adapter and layout manager are attached on every bind, so nothing from the
                // previous bind's inner list survives.
                val adapter = UsageGuideAdapter()
                viewBing.recyclerUsageGuide.layoutManager = LinearLayoutManager(viewBing.root.context,LinearLayoutManager.HORIZONTAL,false)
                viewBing.recyclerUsageGuide.adapter = adapter
                viewBing.recyclerUsageGuide.itemAnimator = null
                // The "more" group reports the row position, while taps on inner items report the
                // inner index together with that item's root view.
                addClickChildView(viewBing,item,viewBing.moreGroup,position)
                adapter.setOnItemClick { vb, usageGuideData, index ->
                    getOnClickChildViewListener()?.onClickChildView(viewBing,item,vb.root,index)
                }
                adapter.submitList(data.data)
            }
            is CommunityHotTopPicItemBinding -> {
                if (data !is HotTopic) return

                // An empty topic list hides the root, the heading and the "more" group. Each of
                // them is shown again on rebind, because a recycled holder may have hidden them
                // earlier.
                if (data.data.isEmpty()) {
                    viewBing.root.gone()
                    viewBing.tvUsageGuide.gone()
                    viewBing.moreGroup.gone()
                } else {
                    viewBing.root.visibility()
                    viewBing.tvUsageGuide.visibility()
                    viewBing.moreGroup.visibility()
                }

                val adapter = HotTopicAdapter()
                viewBing.recyclerHotTopic.layoutManager = LinearLayoutManager(viewBing.root.context,LinearLayoutManager.HORIZONTAL,false)
                viewBing.recyclerHotTopic.adapter = adapter
                viewBing.recyclerHotTopic.itemAnimator = null
                addClickChildView(viewBing,item,viewBing.moreGroup,position)
                adapter.setOnItemClick { vb, hotTopicData, index ->
                    getOnClickChildViewListener()?.onClickChildView(viewBing,item,vb.root,index)
                }
                adapter.submitList(data.data)

            }
            is CommunityArticleItemBinding -> {
                if (data !is CommunityTopicBean.CommunityTopic) return
                data.apply {
                    // The avatar is cropped into a circle, and a missing user yields a null URL
                    // for Coil.
                    viewBing.ivUserAvatar.load(articleDetailRes?.user?.headImageUrl){
                        transformations(CircleTransformation())
                    }

                    // The first relation label's icon takes priority, and the honour-grade badge
                    // is only a fallback when there are no labels.
                    val labelIcon = articleDetailRes?.user?.relation?.labels
                    if (!labelIcon.isNullOrEmpty()) {
                        viewBing.ivUserAvatarLabel.load(labelIcon[0].labelTypeIcon)
                    } else {
                        // A null honour score counts as 0, which is grade 0 and the first badge.
                        // For example, a score of 1500 is grade 2 and shows the third badge.
                        when(getUserGrade(articleDetailRes?.user?.honorScore ?: 0)) {
                            0 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_1_border)
                            1 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_2_border)
                            2 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_3_border)
                            3 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_4_border)
                            4 -> viewBing.ivUserAvatarLabel.setImageResource(com.pelraren.zhushou.layout.R.drawable.badge_5_border)
                        }
                    }
                    viewBing.tvAvatarName.text = articleDetailRes?.user?.nickName

                    // getLabel builds the same string twice here. An empty result, meaning there
                    // are no type-1 labels and no devices, hides the label view.
                    if (getLabel(this).isEmpty()) {
                        viewBing.tvAvatarLabel.gone()
                    } else {
                        viewBing.tvAvatarLabel.visibility()
                        viewBing.tvAvatarLabel.text = getLabel(this)
                    }

                    val cvFollow = viewBing.cvFollow
                    // The follow button is hidden only when the post's uid equals the signed-in
                    // user's uid. With no uid on the post, or no signed-in user, the ids differ
                    // and the button shows.
                    articleDetailRes?.uid?.let { uid ->
                        val data = App.globalInstance.mViewData.userInfoLiveData?.value
                        if (data?.uid == articleDetailRes?.uid) {
                            cvFollow.gone()
                        } else {
                            cvFollow.visibility()
                        }
                    } ?: kotlin.run {
                        cvFollow.visibility()
                    }
                    // A null follow value is taken as not followed and shows the add-follow state.
                    // Otherwise the "already following" state shows, and each state passes its own
                    // colours and stroke to ViewExt.background.
                    if (articleDetailRes?.follow == null) {
                        viewBing.clAddFollow.visibility()
                        viewBing.tvAlreadyFollow.gone()
                        with(ViewExt) {
                            cvFollow.background(
                                com.pelraren.zhushou.layout.R.color.transparency,
                                R.color.gray_33667799,
                                1.5f,
                                82
                            )
                        }
                    } else {
                        viewBing.clAddFollow.gone()
                        viewBing.tvAlreadyFollow.visibility()
                        with(ViewExt) {
                            cvFollow.background(
                                R.color.white_f2f2f2,
                                R.color.gray_5,
                                0f,
                                82
                            )
                        }
                    }
                    // Only type 0 renders as a dynamic post; any other type, including null,
                    // renders as an article.
                    when (articleDetailRes?.type) {
                        0 -> {
                            //动态
                            viewBing.clDynamic.visibility()
                            viewBing.clArticle.gone()
                            showDynamic(viewBing, this, item)
                        }

                        else -> {
                            //文章
                            viewBing.clDynamic.gone()
                            viewBing.clArticle.visibility()
                            showArticle(viewBing, this, item)
                        }
                    }
                    // parseNum returns null for 0 or null, so zero views show "0" while zero
                    // comments or likes show the plain "comment" or "like" string.
                    viewBing.tvWatchedNum.text = parseNum(articleDetailRes?.viewCount) ?: "0"
                    viewBing.tvCommentNum.text =parseNum(articleDetailRes?.commentCount) ?: StringUtils.getString(R.string.comment)
                    // A null praise value is taken as not liked, and the like count goes into
                    // whichever of the two like layouts is visible.
                    if (articleDetailRes?.praise == null) {
                        viewBing.llLike.visibility()
                        viewBing.llLiked.gone()
                        viewBing.tvLikeNum.text =
                            parseNum(articleDetailRes?.praiseCount) ?: StringUtils.getString(R.string.like)
                    } else {
                        //已点赞
                        viewBing.llLike.gone()
                        viewBing.llLiked.visibility()
                        viewBing.tvLikedNum.text =
                            parseNum(articleDetailRes?.praiseCount) ?: StringUtils.getString(R.string.like)
                    }

                    // All of these child taps report the row position, and the listener tells them
                    // apart by the view passed with the call.
                    addClickChildView(viewBing,item,viewBing.cvFollow,position)
                    addClickChildView(viewBing,item,viewBing.rlLike,position)
                    addClickChildView(viewBing,item,viewBing.llShare,position)
                    addClickChildView(viewBing,item,viewBing.ivUserAvatar,position)
                    addClickChildView(viewBing,item,viewBing.llComment,position)

                    addClickChildView(viewBing,item,viewBing.clDynamicImages,position)
                    addClickChildView(viewBing,item,viewBing.ivArticle,position)

                }
            }
            is CommunitySelectedItemBinding -> {
                if (data !is CommunityTopicBean.CommunityTopic) return
                val adapter = SelectedTopicAdapter()
                // This row builds its layout manager from the application context rather than the
                // view's context.
                viewBing.recyclerSelectedTopic.layoutManager = LinearLayoutManager(App.instance,LinearLayoutManager.HORIZONTAL,false)
                viewBing.recyclerSelectedTopic.adapter = adapter
                viewBing.recyclerSelectedTopic.itemAnimator = null
                adapter.submitList(data.selectedTopicResList)
                // Taps on a selected topic report the row's root view plus the inner index, not
                // the tapped child view.
                adapter.setOnItemClick { vb, data, index ->
                    getOnClickChildViewListener()?.onClickChildView(viewBing,item,viewBing.root,index)
                }


            }
        }
    }

    /**
     * Cancels Coil loads on the article image and the badge, so a slow load cannot land on a
     * holder that has been reused for another row.
     */
    override fun unBindItemView(viewBing: ViewBinding) {
        when (viewBing) {
            is CommunityArticleItemBinding -> {
                viewBing.ivArticle.clear()
                viewBing.ivUserAvatarLabel.clear()

            }
        }
    }

    /**
     * Counts of 10000 or more are shown in units of ten thousand with a "w" suffix, using the
     * float's default formatting. For example, 15000 becomes "1.5w", 12345 becomes "1.2345w" and
     * 9999 stays "9999".
     */
    private fun parseNum(num: Int?): String? {
        if (num == null || num == 0) return null
        if (num < 10000) return num.toString()
        val wNum = num / 10000f
        return "${wNum}w"
    }

    private fun showArticle(
        viewBing: CommunityArticleItemBinding,
        item: CommunityTopicBean.CommunityTopic,
        baseItem: BaseItem<*>
    ) {
        //tag
        val adapter = TopicTagAdapter()
        viewBing.recyclerArticleTopicsTag.layoutManager = LinearLayoutManager(App.instance,LinearLayoutManager.HORIZONTAL,false)
        viewBing.recyclerArticleTopicsTag.adapter = adapter
        viewBing.recyclerArticleTopicsTag.itemAnimator = null
        // The tag adapter is attached even when there are no topics, but its click handler is set
        // only when topics exist.
        if (item.articleDetailRes?.topics.isNullOrEmpty()) {
            viewBing.recyclerArticleTopicsTag.gone()
        } else {
            viewBing.recyclerArticleTopicsTag.visibility()
            adapter.submitList(item.articleDetailRes?.topics)
            adapter.setOnItemClick { vb, topic, index ->
                getOnClickChildViewListener()?.onClickChildView(viewBing,baseItem,vb.tvTag,index)
            }
        }
        //article title content
        viewBing.tvArticleTitle.gone()
        viewBing.tvArticleContent.gone()
        viewBing.ivArticle.gone()

        if (!item.articleDetailRes?.title.isNullOrBlank()) {
            viewBing.tvArticleTitle.visibility()
            viewBing.tvArticleTitle.text = item.articleDetailRes?.title
        }
        if (!item.articleDetailRes?.intro.isNullOrBlank()) {
            viewBing.tvArticleContent.visibility()
            var content = item.articleDetailRes?.intro ?: ""
            // The intro is cut to 70 characters plus "...", so a 100-character intro displays as
            // 73 characters.
            if (content.length > 70) {
                content = content.substring(0,70) + "..."
            }
            viewBing.tvArticleContent.text = content
        }
        // the cover arrives either as a typed bean or as a raw map
        val cover = item.articleDetailRes?.cover
        if (cover != null && cover is String) {

        } else if (cover != null && cover is CommunityTopicBean.Cover) {
            if (!cover.file?.url.isNullOrBlank()) {
                viewBing.ivArticle.visibility()
                // The corner radius passed here is 8dp as a float pixel value, so a density of 3
                // gives 24f, with no rounding.
                viewBing.ivArticle.load(cover.file.url) {
                    transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 8))
                }
            }
        } else if (cover != null && cover is Map<*, *>) {
            val macMap = cover as Map<*,*>
            var url = ""
            // In the raw-map form the url stays empty unless "file" is itself a map holding a url,
            // and the image view is shown and loaded only when a url was found.
            if (macMap["file"] is Map<*,*>) {
                // The cast is unchecked, and a url that is not a String becomes an empty string,
                // which keeps the image hidden.
                val fileMap = macMap["file"] as Map<String,*>
                url = fileMap["url"] as? String ?: ""
            }
            if (url.isNotBlank()) {
                viewBing.ivArticle.visibility()
                viewBing.ivArticle.load(url) {
                    transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 8))
                }
            }
        }

    }

    private fun showDynamic(
        viewBing: CommunityArticleItemBinding,
        item: CommunityTopicBean.CommunityTopic,
        baseItem: BaseItem<*>
    ) {
        // The topic-tag setup mirrors showArticle, but uses the dynamic layout's own tag list.
        val adapter = TopicTagAdapter()
        viewBing.recyclerDynamicTopicsTag.layoutManager = LinearLayoutManager(App.instance,LinearLayoutManager.HORIZONTAL,false)
        viewBing.recyclerDynamicTopicsTag.adapter = adapter
        viewBing.recyclerDynamicTopicsTag.itemAnimator = null
        if (item.articleDetailRes?.topics.isNullOrEmpty()) {
            viewBing.recyclerDynamicTopicsTag.gone()
        } else {
            viewBing.recyclerDynamicTopicsTag.visibility()
            adapter.submitList(item.articleDetailRes?.topics)
            adapter.setOnItemClick { vb, topic, index ->
                getOnClickChildViewListener()?.onClickChildView(viewBing,baseItem,vb.tvTag,index)
            }
        }

        viewBing.clDynamic.visibility()
        // The dynamic text is cut to 150 characters plus "...", so a 200-character post shows 153
        // characters, and a null content shows an empty text.
        var content = item.articleDetailRes?.content ?: ""
        if (content.length > 150) {
            content = content.substring(0,150) + "..."
        }
        viewBing.tvDynamicContent.text = content

        // Every media view starts hidden so that the leftovers of a reused holder disappear.
        // Images take precedence, so videos are shown only when there are no images.
        viewBing.ivDynamicOne.gone()
        viewBing.ivDynamicTwo.gone()
        viewBing.ivDynamicThree.gone()
        viewBing.ivDynamicVideo.gone()
        viewBing.ivVideoPlay.gone()
        viewBing.tvVideoDuration.gone()
        viewBing.tvDynamicExtra.gone()
        if (!item.articleDetailRes?.images.isNullOrEmpty()) {
            val images = item.articleDetailRes?.images
            viewBing.ivDynamicOne.visibility()
            // INVISIBLE, unlike gone, keeps the second slot's space in the layout when there is
            // only one image.
            viewBing.ivDynamicTwo.visibility = View.INVISIBLE
            val roundCorner = (App.instance.resources.displayMetrics.density * 8 + 0.5f).toInt()
            ViewStyleSetter.applyRoundCorner(viewBing.ivDynamicOne, roundCorner)
            viewBing.ivDynamicOne.load(images?.get(0)?.file?.url)
            if (images!!.size > 1) {
                viewBing.ivDynamicTwo.visibility()
                ViewStyleSetter.applyRoundCorner(viewBing.ivDynamicTwo, roundCorner)
                viewBing.ivDynamicTwo.load(images[1].file?.url)
            }
            if (images.size > 2) {
                viewBing.ivDynamicThree.visibility()
                ViewStyleSetter.applyRoundCorner(viewBing.ivDynamicThree, roundCorner)
                viewBing.ivDynamicThree.load(images[2].file?.url)
            }
            // Only three thumbnails are shown, and the rest are counted, so 5 images shows "+2".
            if (images.size > 3) {
                viewBing.tvDynamicExtra.visibility()
                viewBing.tvDynamicExtra.text = "+${images.size - 3}"
            }
        } else if (!item.articleDetailRes?.videos.isNullOrEmpty()) {
            // The non-null assertions rely on the isNullOrEmpty check just above. Only the first
            // video's cover is loaded.
            val videos = item.articleDetailRes!!.videos!!
            viewBing.ivDynamicVideo.visibility()
            viewBing.ivVideoPlay.visibility()
            viewBing.ivDynamicVideo.load(videos[0].cover?.url) {
                transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 8))
            }

            if (videos.size > 0) {
                // The duration label appears only for a positive duration, and formatDuration
                // reads the value as whole seconds.
                if (videos[0].file?.duration != null && videos[0].file?.duration!! > 0) {
                    viewBing.tvVideoDuration.visibility()
                    viewBing.tvVideoDuration.text = formatDuration(videos[0].file?.duration!!.toInt())
                }
            }
        }

    }

    /**
     * Minutes and seconds are zero-padded to two digits, and hours are added unpadded only when at
     * least one full hour exists. For example, 65 gives "01:05", and 3725 gives 62 minutes, which
     * becomes 1 hour and 2 minutes, so "1:02:05".
     */
    private fun formatDuration(duration: Int): String {
        var sub = ""
        var min = duration / 60
        var h = min / 60
        // Minutes are reduced modulo 60 only when an hour prefix will carry the rest, so 3600
        // seconds or more never shows minutes above 59.
        if (h > 0) min %= 60
        val s = duration % 60

        sub = if (s >= 10) {
            s.toString()
        } else {
            "0$s"
        }
        sub = if (min >= 10) {
            "$min:$sub"
        } else {
            "0$min:$sub"
        }
        if (h>0) sub = "$h:$sub"
        return sub
    }

    /**
     * Decides item identity and content equality for the list differ.
     */
    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            val oldData = oldItem.data
            val newData = newItem.data
            // Two posts are the same item when their view types match and their article ids are
            // equal, which includes both ids being null. Every other row matches on view type
            // alone, so two banner rows count as the same item.
            if (oldData is CommunityTopicBean.CommunityTopic && newData is CommunityTopicBean.CommunityTopic) {
                return oldItem.viewType == newItem.viewType &&
                        oldData.articleDetailRes?._id == newData.articleDetailRes?._id
            } else {
                return oldItem.viewType == newItem.viewType
            }
        }

        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            val oldData = oldItem.data
            val newData = newItem.data
            // Both branches compare the data with equals, so whether a change triggers a rebind
            // depends on each bean's equals.
            if (oldData is CommunityTopicBean.CommunityTopic && newData is CommunityTopicBean.CommunityTopic) {
                return oldData == newData
            } else {
                return oldItem.data == newItem.data
            }
        }
    }

    /**
     * A first label of type 1 returns its user labels joined with "、 ", so ["A","B"] becomes "A、
     * B". Any other first label type, or no labels at all, falls through to the device product
     * names.
     */
    private fun getLabel(item: CommunityTopicBean.CommunityTopic): String {
        val strBuilder = StringBuilder()
        val label = item.articleDetailRes?.user?.relation?.labels

        if (!label.isNullOrEmpty()) {
            when (label[0].labelType) {
                1 -> {
                    label[0].userLabels.forEachIndexed { index, labelText ->
                        if (index < label[0].userLabels.size - 1) {
                            strBuilder.append("$labelText、 ")
                        } else {
                            strBuilder.append("$labelText")
                        }
                    }
                    return strBuilder.toString()
                }

                else -> {

                }
            }
        }

        // The device names use the same separator, which is appended after every name except the
        // last, so two devices become "X、 Y".
        item.articleDetailRes?.user?.relation?.devices?.forEachIndexed { index, deviceRes ->
            strBuilder.append(if (index < (item.articleDetailRes?.user?.relation?.devices?.size ?: 0) - 1) "${deviceRes.productName}、 " else deviceRes.productName)
        }
        return strBuilder.toString()
    }

    /**
     * Maps the honour score onto five grades with inclusive upper bounds of 99, 999, 4999 and
     * 9999. Any higher score is grade 4, and negative scores are grade 0.
     */
    private fun getUserGrade (honorScore: Int): Int {
        return when {
            honorScore <= 99 -> 0
            honorScore <= 999 -> 1
            honorScore <= 4999 -> 2
            honorScore <= 9999 -> 3
            else -> 4
        }
    }

}
