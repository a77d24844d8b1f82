/*
 * Hosts the settings screen by loading the SetFragment route with a localized title.
 */
package com.pelraren.zhushou.set

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.activity.BaseActivity
import com.pelraren.frame.base.ext.fragment.showPageFragment

class SetActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_activity)


        // The fragment goes into android.R.id.content, the window's root container, not a view of
        // set_activity; the cast throws if the route yields no Fragment.
        showPageFragment(
                ARouter.getInstance().build("/SET/SetFragment")
                        .withString("title", getString(R.string.set_title))
                        .navigation() as Fragment,
                android.R.id.content
        )
    }

}
