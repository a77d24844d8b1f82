/*
 * Vertical container that renders one accessory recommendation: a banner for the first scene and a
 * list of that scene's products. setData logs show and click tracking events and fills the list.
 * Each banner or row tap opens its link in RecommendAccessoryWebActivity through ARouter.
 * viewModelScope must be assigned before setData, since the adapter is built there. The close and
 * skip buttons only call back to the host, which decides what happens next.
 */
package com.pelraren.zhushou.devices.accessories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.model.device.RecommendAccessoryBean
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemRecommendAccessoryBinding
import com.pelraren.zhushou.devices.databinding.LayoutRecommendAccessoryBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.CoroutineScope

class RecommendAccessoryLayout :LinearLayout{
    lateinit var viewBind: LayoutRecommendAccessoryBinding
    var viewModelScope: CoroutineScope? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView( context: Context){
        orientation = VERTICAL
        // The throwaway RelativeLayout parent only lets the root's XML layout attributes become
        // layout params; the root is attached to this view instead.
        viewBind = LayoutRecommendAccessoryBinding.inflate(LayoutInflater.from(context), RelativeLayout(context), false)
        addView(viewBind.root)
    }

    fun setOnCloseListener(func: () -> Unit ){
        viewBind.close.setOnClickListener { func() }
    }

    fun setData(
        scenario:String,
        recommendAccessory : RecommendAccessoryBean,
        skipAction: () -> Unit
    ){
        // Only the first scene is shown, and an empty scene list throws here.
        val scene = recommendAccessory .accessoryRecommendSceneList[0]

        TrackManagerDevice.trackFittingsPromoAfterBindingShow(scenario,recommendAccessory)
        viewBind.setVariable(BR.accessorySceneBanner, scene.sceneBanner)
        viewBind.btnSkipAccessory.setOnClickListener { skipAction() }
        viewBind.ivAccessoryScene.setOnClickListener {
            // Position -1 marks a banner click, which keeps it apart from list rows, which report
            // 0 and up.
            TrackManagerDevice.trackFittingsPromoAfterBindingClick(-1,scenario,recommendAccessory)
            //跳转浏览
            scene.sceneBanner?.bannerJumpUrl?.let { url ->
                run {
                    ARouter.getInstance()
                        .build("/DEVICES/RecommendAccessoryWebActivity")
                        .withString(RecommendAccessoryWebActivity.ACCESSORY_JUMP_URL, url)
                        .navigation()
                }
            }
        }
        // Applies the banner binding now rather than on the next frame.
        viewBind.executePendingBindings()
        val adapter = RecommendAccessoryListAdapter(context,R.layout.item_recommend_accessory,BR.accessoryItem, viewModelScope,
            object : SimpleBindingAdapter.ItemViewClick<RecommendAccessoryBean.RecommendAccessorySku, ItemRecommendAccessoryBinding>() {
            override fun getClickView(binding: ItemRecommendAccessoryBinding): View {
                return binding.root
            }

            // Logs the row position first, then opens the row's URL if it has one; a SKU without
            // jumpUrl is only tracked.
            override fun onViewClick(position: Int, itemData: RecommendAccessoryBean.RecommendAccessorySku) {
                TrackManagerDevice.trackFittingsPromoAfterBindingClick(position,scenario,recommendAccessory)
                itemData.jumpUrl?.let { url ->
                    run {
                        ARouter.getInstance()
                            .build("/DEVICES/RecommendAccessoryWebActivity")
                            .withString(RecommendAccessoryWebActivity.ACCESSORY_JUMP_URL, url)
                            .navigation()
                    }
                }
            }
        })
        adapter.setHasStableIds(true)
        viewBind.listVertical.adapter = adapter
        viewBind.listVertical.layoutManager = LinearLayoutManager(context)
        // The list shows at most three of these SKUs, because the adapter caps its count.
        adapter.submitList(scene.skuList)
    }
}
