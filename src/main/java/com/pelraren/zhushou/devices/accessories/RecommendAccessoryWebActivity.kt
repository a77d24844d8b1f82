/*
 * ARouter target that shows the web page behind an accessory link: it reads the URL from its
 * launch extras and puts the routed WebFragment into its container.
 */
package com.pelraren.zhushou.devices.accessories

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.activity.BaseVbActivity
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityRecommendAccessoryWebBinding

@Route(path = "/DEVICES/RecommendAccessoryWebActivity")
class RecommendAccessoryWebActivity: BaseVbActivity<ActivityRecommendAccessoryWebBinding>() {
    @JvmField
    @Autowired(name = ACCESSORY_JUMP_URL)
    var jumpUrl:String? = null

    companion object {
        const val ACCESSORY_JUMP_URL = "accessory_jump_url"
    }

    override fun initView() {
        // Must run before jumpUrl is read, since it fills the field from the extra named
        // ACCESSORY_JUMP_URL; with no URL, the container stays empty.
        ARouter.getInstance().inject(this)
        jumpUrl?.run {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment =
                (ARouter.getInstance().build("/LAYOUT/WebFragment")
                    .withString("url", this)
                    .withBoolean("isFinishActivity", true)
                    .withBoolean("showToolBar", this.contains("pagesActivities"))
                    .navigation()) as Fragment
            transaction.replace(R.id.fragment_recommend_accessory_container, fragment)
            // Lets the replace go through even if the activity's state was already saved.
            transaction.commitAllowingStateLoss()
        }
    }

}
