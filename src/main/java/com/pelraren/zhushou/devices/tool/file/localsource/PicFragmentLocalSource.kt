/*
 * Shows the device's image folders in a pull-to-refresh list and opens LocalImageActivity when one
 * is tapped. initView builds the adapter first and then the refresh layout. Once the layout is
 * laid out, it starts one search through FileViewModel.startFindPicture, and each pull-down starts
 * another. Results come back through the picture LiveData. Its observer reads the shared
 * GlobalConsts.mImgKeyList and mImgMap, hands copies to the adapter and hides the spinner two
 * seconds later.
 */
package com.pelraren.zhushou.devices.tool.file.localsource

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.constant.GlobalConsts
import com.pelraren.control.http.LogUtil
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentPicLocalSourceBinding
import com.pelraren.zhushou.devices.tool.file.LocalImageActivity
import com.pelraren.zhushou.devices.tool.file.LocalSourceActivity

class PicFragmentLocalSource :
    BaseVmVbFragment<FileViewModel, FragmentPicLocalSourceBinding>(),
    SwipeRefreshLayout.OnRefreshListener{
    private var mAdapter: PicFragmentAdapter? = null
    private var isRefreshing = false
    /**
     * 图片列表
     */
    var mPicList: List<String> = ArrayList()

    /**
     * 图片信息Map key 图片文件夹路径 values 该文件夹下所有的图片信息
     */
    var mPicInfoMap: HashMap<String, ArrayList<ImageInfo>> =
        HashMap()
    companion object{
        private const val TAG="PicFragmentLocalSource"
    }
    override fun initView() {
        initRecycler()
        initSwip()
    }

    private fun initRecycler() {
        // Without an attached activity no adapter is made, and later results are then dropped by
        // the null-safe adapter calls.
        activity?.let {
            mAdapter = PicFragmentAdapter(it)
            // Stable ids must be turned on before the adapter is set on the RecyclerView, which
            // rejects the change once an observer is registered.
            mAdapter!!.setHasStableIds(true)
            val manager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            mViewBind.layoutRecycle.layoutManager = manager
            // A zero change duration makes updated rows redraw at once, without the change
            // animation.
            mViewBind.layoutRecycle.itemAnimator!!.changeDuration = 0
            mViewBind.layoutRecycle.adapter = mAdapter
            mAdapter?.setOnItemClick { binding, data, position ->
                val pos = position.toInt()
                try {
                    val intent = Intent(activity, LocalImageActivity::class.java)
                    val bundle = Bundle()
                    // The extra carries the tapped row's index in the folder list.
                    bundle.putInt("position", pos)
                    intent.putExtras(bundle)

                    //判断是否是投屏文件跳转过来的
                    val activity = activity
                    if (activity != null) {
                        if (activity is LocalSourceActivity) {
                            // Only when the host is a LocalSourceActivity opened from the
                            // transmission screen does the intent also get type =
                            // transmissionFileActivity.
                            if (activity.fromTransmissionFileActivity) {
                                intent.putExtra("type", "transmissionFileActivity")
                            }
                        }
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }

    private fun initSwip() {
        //设置刷新时动画的颜色，可以设置4个
        mViewBind.layoutRefresh.setColorSchemeResources(
            R.color.swiperefresh_color1,
            R.color.swiperefresh_color2,
            R.color.swiperefresh_color3,
            R.color.swiperefresh_color4
        )

        //刷新回调

        mViewBind.layoutRefresh.setOnRefreshListener(this)

        //首次进来刷新一次
        mViewBind.layoutRefresh.post {
            // Posting defers this until the layout has been laid out, so the spinner shows during
            // the first search.
            mViewBind.layoutRefresh.isRefreshing = true
            context?.let { mViewModel.startFindPicture(it) }
            LogUtil.w(TAG,"查询完毕000")
        }
    }

    override fun onRefresh() {
        LogUtil.w(TAG,"正在刷新")
        context?.let { mViewModel.startFindPicture(it) }
    }

    override fun initObserver() {
        mViewModel.mViewData.picture.observe(this) {
            // The observer ignores the emitted value and reads the shared lists; empty results
            // clear the rows.
            if (!GlobalConsts.mImgKeyList.isEmpty()&& !GlobalConsts.mImgMap.isEmpty()){
                if (mAdapter != null) {
                    mPicList  = GlobalConsts.mImgKeyList
                    mPicInfoMap = GlobalConsts.mImgMap
                    // A new outer list and map are passed, so the adapter does not hold the
                    // GlobalConsts containers themselves. The ImageInfo lists inside are still
                    // shared.
                    val params: MutableList<String> = ArrayList(mPicList)
                    val mpList = HashMap<String, List<ImageInfo>>(mPicInfoMap)
                    mAdapter?.setRefreshData(params , mpList)
                }
            } else {
                mAdapter?.setRefreshData(ArrayList(), HashMap())
            }
            LogUtil.w(TAG,"查询完毕")
            // The spinner stays up for 2000 ms after each result, whether or not any rows changed.
            mViewBind.layoutRefresh.postDelayed({
                mViewBind.layoutRefresh.isRefreshing = false
                LogUtil.w(TAG,"查询完毕111")
            }, 2000, )
        }
    }

}
