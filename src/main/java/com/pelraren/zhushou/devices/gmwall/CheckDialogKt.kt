/*
 * Decides whether the photo wall group keyed "-1" already holds as many pictures as the template
 * allows. If it does, the function shows a tip stating the limit and returns true, so the caller
 * can stop adding pictures. The top-level baseDialog is shared across calls so that at most one
 * tip is visible at a time.
 */
@file:JvmName("CheckDialogKt")

package com.pelraren.zhushou.devices.gmwall

import android.content.Context
import com.pelraren.control.manager.PhotoWallManager
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper
import com.pelraren.zhushou.devices.gmwall.widget.BaseDialog
import com.pelraren.zhushou.res.R

var baseDialog: BaseDialog? = null

// 检查相框图片数量是否达到上限
fun checkGmwallNum(context: Context): Boolean {
    val map = GMWallManager.instance.getWallDataInfoMap("-1")
    var offset = 0

    // 获取已有图片数量
    if (map.containsKey("-1")) {
        val wallBaseInfoWrapper: WallBaseInfoWrapper? = map["-1"]

        wallBaseInfoWrapper?.apply {
            val baseInfoList = baseInfoList
            // A missing wrapper or a null list counts as zero pictures, so the check returns
            // false.
            offset = baseInfoList?.size ?: 0
        }
    }

    // With a limit of 9 and 9 stored pictures, offset 9 >= 9, so the tip path runs and the
    // function returns true.
    if (offset >= PhotoWallManager.getInstance().templateMaxCount) {
        val title = String.format(
            ResourceUtil.getString(R.string.add_beyond_max_pic_num),
            PhotoWallManager.getInstance().templateMaxCount
        )
        // 禁止多个弹窗
        if (baseDialog == null || baseDialog?.isShowing == false) {
            baseDialog =
                BaseDialog.Builder(context).setTitle(title).setDialogClickListener(object :
                    BaseDialog.DialogClickListener {
                    override fun onCenterClick(baseDialog: BaseDialog) {
                        baseDialog.dismiss()
                    }
                }).showOnlyTip()
        }
        return true
    }
    return false
}
