/*
 * Shows connection progress as a vertical list that starts with a single checking row. submitList
 * copies each bean and passes the copies to the adapter. The item handler starts a load animation
 * on the icon of a checking row, and it stops the animation when a non-checking row is bound to
 * the icon being animated. A single animator field serves every row, so only the most recently
 * bound checking row spins. onDestroy cancels that animator.
 */
package com.pelraren.zhushou.devices.solution

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.anim.CommonAnimate
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemSolutionConnectingBinding
import com.pelraren.zhushou.devices.databinding.LayoutSolutionConnectingBinding

class SolutionConnectingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val mViewBind: LayoutSolutionConnectingBinding = LayoutSolutionConnectingBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Assigned once in initView. It is nullable only so that it can be declared before its setup.
     */
    private var listAdapter: SimpleBindingAdapter<SolutionConnectingBean, ItemSolutionConnectingBinding>?=null

    init {
        initView()
    }

    private fun initView() {
        // BR.itemData names the layout variable that receives each bean.
        listAdapter = object : SimpleBindingAdapter<SolutionConnectingBean, ItemSolutionConnectingBinding>(
            context, R.layout.item_solution_connecting, BR.itemData
        ){
            override fun onHandlerItem(
                root: ItemSolutionConnectingBinding,
                itemData: SolutionConnectingBean,
                position: Int
            ) {
                itemData.let {
                    if(it.isChecking){
                        // Only one animator is tracked, so the previous one is cancelled before a
                        // new one is stored.
                        loadAnim?.cancel()
                        loadAnim = CommonAnimate.startLoadAnim(root.ivIcon)
                    } else {
                        // The animation stops only when it runs on this icon. For example, if row
                        // A is checking and done row B is bound to another icon, A keeps spinning.
                        if (loadAnim?.target === root.ivIcon) {
                            loadAnim?.cancel()
                            loadAnim = null
                        }
                        // A cancelled spin leaves the icon at its last angle.
                        root.ivIcon.rotation = 0f
                    }
                    root.ivIcon.setImageResource(it.icon)
                }
            }
        }
        mViewBind.rvContainer.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBind.rvContainer.adapter = listAdapter
        listAdapter?.submitList(
            listOf(
                SolutionConnectingBean(
                    isChecking = true,
                    icon = R.drawable.ic_connecting,
                    content = "正在连接设备..."
                )
            )
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<SolutionConnectingBean>){

        // New copies are passed on, so later changes to the caller's var fields do not reach the
        // adapter's items.
        listAdapter?.submitList(ArrayList<SolutionConnectingBean>().apply {
            list.forEach {
                add(SolutionConnectingBean(it.isChecking, it.icon, it.content))
            }
        })
    }

    /**
     * The animator for the current checking row, shared by all rows.
     */
    private var loadAnim : ObjectAnimator? = null



    fun onDestroy(){
        loadAnim?.cancel()
        loadAnim = null
    }

}
