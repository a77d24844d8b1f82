/*
 * Supplies the two pager pages by looking up a creator lambda for each position and building each
 * fragment through an ARouter route. The scan page receives the tip text, an intercept flag, the
 * starting tab index and the caller's callback. It is also exposed through scanFragment so the
 * host can call it directly.
 */
package com.pelraren.zhushou.devices.solution

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.layout.zhushou.ScanQrWithoutToolBarFragment

class ScanOrInputIpPagerAdapter(currentIndex: Int, fragment: Fragment, callback: ((Any)->Unit)?) :
    FragmentStateAdapter(fragment) {

    var scanFragment :ScanQrWithoutToolBarFragment?=null
        private set

    companion object {

        const val SCAN_QR = 0

        const val INPUT_IP = 1
    }

    // 创建一个映射表，将Tab索引与Fragment的创建函数进行关联
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = hashMapOf(
        SCAN_QR to {
            (ARouter.getInstance().build("/LAYOUT/ScanQrWithoutToolBackFragment")
                .withString("tipText","通过语音指令「打开星幕助手」或「打开无屏助手」，扫描页面中的二维码")
                .withBoolean("needIntercept", true)
                .withInt("currentIndex", currentIndex)
                .navigation() as ScanQrWithoutToolBarFragment).also {
                // scanFragment stays null until the pager first creates the scan page. After that
                // it points at the most recently created instance.
                scanFragment = it
            }.apply {
                setCallback(callback)
            }
        },
        INPUT_IP to {
            ARouter.getInstance().build("/DEVICES/InputDeviceIPToConnect").navigation() as Fragment
        }
    )

    // 重写getItemCount方法来获取Tab的数量
    override fun getItemCount(): Int {
        // The map has two entries, so the pager has two pages.
        return tabFragmentsCreators.size
    }

    // 重写createFragment方法来创建Fragment实例
    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 throws an exception instead of returning a fragment.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
