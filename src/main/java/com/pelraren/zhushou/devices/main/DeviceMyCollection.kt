/*
 * Shows the user's collected movies as a horizontal row, or an empty placeholder when there are
 * none, and decides what a tap on an item does. Every constructor runs initView, which inflates
 * the layout and builds an adapter whose click callback feeds onCollectionItemClick. The host
 * passes each new list to showData, which switches between the list and the placeholder. A tapped
 * item first has its status checked, then the device connection, and only then is the play-source
 * dialog opened. Each click path finds its host with findFragment, so this view must sit inside a
 * fragment's view hierarchy.
 */
package com.pelraren.zhushou.devices.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showPlaySourceDialog
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemDeviceMyCollectionBinding
import com.pelraren.zhushou.devices.databinding.LayoutDeviceMyCollectionBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class DeviceMyCollection : RelativeLayout {

    /**
     * Assigned in initView, which every constructor calls, so it is ready before showData can run.
     */
    private lateinit var viewBinding: LayoutDeviceMyCollectionBinding

    /**
     * Nullable, but initView always assigns it, so the safe calls in showData only guard the type.
     */
    private var listAdapter: SimpleBindingAdapter<MovieCollectBean.Data, ItemDeviceMyCollectionBinding>? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with attachToParent set to true adds the layout's children directly to this
        // RelativeLayout.
        viewBinding = LayoutDeviceMyCollectionBinding.inflate(LayoutInflater.from(context), this, true)
        // Binds each item to the layout variable BR.itemData; the click target is the whole item
        // root.
        listAdapter = SimpleBindingAdapter<MovieCollectBean.Data, ItemDeviceMyCollectionBinding>(
            context, R.layout.item_device_my_collection, BR.itemData, object : SimpleBindingAdapter.ItemViewClick<MovieCollectBean.Data, ItemDeviceMyCollectionBinding>() {
                override fun getClickView(binding: ItemDeviceMyCollectionBinding): View {
                    return binding.root
                }

                override fun onViewClick(position: Int, itemData: MovieCollectBean.Data) {
                    super.onViewClick(position, itemData)
                    // The base handler runs first, then the item goes through the status and
                    // connection checks.
                    onCollectionItemClick(itemData)
                }
            }
        )
        viewBinding.itemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.itemList.adapter = listAdapter
        // With no item animator, submitList swaps items without change animations.
        viewBinding.itemList.itemAnimator = null
        viewBinding.btnArrowRight.setOnClickListener {
            TrackManagerDevice.trackEnterFavoritesPage()
            // findFragment throws IllegalStateException when the view has no fragment ancestor.
            findFragment<Fragment>().openFragment(
                path = "/MOVIES/MovieCollectFragment"
            )
        }
        viewBinding.movieAdd.setOnClickListener {
            TrackManagerDevice.trackAddToFavoritesPage()
            // Selects main tab index 1 through the global App instance, not through this view's
            // fragment.
            App.getGlobalInstance().updateMainTabIndex(1)
        }
    }

    /**
     * A null list and an empty list both show the empty layout. In that case nothing is submitted,
     * so the adapter keeps its old items and they are only hidden.
     */
    fun showData(data: List<MovieCollectBean.Data>?) {
        if (!data.isNullOrEmpty()) {
            viewBinding.btnArrowRight.visibility = VISIBLE
            viewBinding.layoutEmpty.visibility = GONE
            viewBinding.itemList.visibility = VISIBLE
            listAdapter?.submitList(data)
        } else {
            viewBinding.layoutEmpty.visibility = VISIBLE
            viewBinding.btnArrowRight.visibility = GONE
            viewBinding.itemList.visibility = GONE
        }
    }

    /**
     * There are three outcomes: a status other than 1 shows the offline notice, status 1 without a
     * successful connection shows the disconnected tip, and only status 1 with a connection tracks
     * the click and opens the play-source dialog.
     */
    private fun onCollectionItemClick(it: MovieCollectBean.Data) {
        if (it.status != 1) {
            // showAlertDialog may return null or another dialog type, so styling applies only to a
            // returned AlertDialogFragment.
            findFragment<Fragment>().showAlertDialog(
                desc = "抱歉，该视频暂时下线了，看看别的吧",
                cancel = "我知道了"
            )?.let { dialog ->
                if (dialog is AlertDialogFragment) {
                    // The setters chain, giving a dark card with white title and a single button.
                    dialog
                        .setBackground(com.pelraren.zhushou.res.R.drawable.card_dark_shape)
                        .setTitleColor(com.pelraren.zhushou.res.R.color.white)
                        .setDescColor(com.pelraren.zhushou.res.R.color.common_gray)
                        .setRightColor(com.pelraren.zhushou.res.R.color.white)
                        .setOnlyOneBtn(true)
                }
            }
        } else {
            val connectStatus: Int? = App.getGlobalInstance().mViewData.connectStatus.value
            // A missing status value counts as disconnected.
            if (connectStatus == null || connectStatus != ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                findFragment<Fragment>().showAlertDialog(
                    desc = resources.getString(R.string.video_history_disconnected_device_tip),
                    sure = resources.getString(R.string.i_know)
                )?.let { dialog ->
                    if (dialog is AlertDialogFragment) {
                        dialog.setOnlyOneBtn(true)
                    }
                }
            } else {
                TrackManagerDevice.trackClickVideo(it.name, it.gmId, it.type)
                // The item's gmId is the only data passed to the play-source route.
                findFragment<Fragment>().showPlaySourceDialog("/MOVIES/MoviesPlaySourceFragment", it.gmId)
            }
        }
    }
}
