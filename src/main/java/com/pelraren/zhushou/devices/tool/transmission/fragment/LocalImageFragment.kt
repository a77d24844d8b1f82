/*
 * Lists local image folders by showing a loading dialog, observing the shared image view model's
 * map, and then asking the media manager to start loading. Each emitted map has its keys copied
 * into dirList, which feeds a new LocalImageAdapter together with the map. Tapping a row opens
 * LocalImageChildActivity for that row's item.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelraren.control.file.LocalMediaManager
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.showLoading
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutLocalMediaFragmentBinding
import com.pelraren.zhushou.devices.tool.transmission.LocalImageChildActivity

class LocalImageFragment : BaseVbFragment<LayoutLocalMediaFragmentBinding>() {
    /**
     * Kept so the observer can dismiss the dialog when a map arrives; later emissions call dismiss
     * on the same instance again.
     */
    private var baseLoadingDialog: DialogFragment? = null

    private val dirList = mutableListOf<String>()
    private var localImageAdapter: LocalImageAdapter? = null
    override fun initView() {
        activity?.let { act ->
            val appCompatActivity = act as AppCompatActivity
            baseLoadingDialog = appCompatActivity.showLoading(
                ResourceUtil.getString(R.string.local_media_transfer_loading_local_resource_tips)
            )
            val imageViewModel = LocalMediaManager.instance.getImageViewModel(appCompatActivity)
            // Each emission rebuilds the folder list and adapter from the map, so repeated loads
            // replace the old list rather than append to it. Observing with the fragment's view
            // lifecycle ties updates to the current view.
            imageViewModel.imageLiveData.observe(viewLifecycleOwner) { map ->
                baseLoadingDialog?.dismiss()
                dirList.clear()
                map.keys.forEach {
                    dirList.add(it)
                }
                localImageAdapter = LocalImageAdapter(dirList, map).apply {
                    // The clicked item t is forwarded to LocalImageChildActivity.start, and the
                    // position i is unused.
                    setOnItemClick { _, t, i ->
                        LocalImageChildActivity.start(act, t)
                    }
                }
                mViewBind.rv.adapter = localImageAdapter
                mViewBind.rv.layoutManager = LinearLayoutManager(activity)
                // The placeholder is visible only for an empty map; one folder key is enough to
                // hide it.
                mViewBind.layoutEmpty.tvPlaceholder.isGone = map.isNotEmpty()

            }
            // Loading is requested only after the observer is attached to the view model's
            // LiveData.
            LocalMediaManager.instance.startLoadImage(appCompatActivity)

        }
    }

}
