/*
 * Shows local documents grouped by type. It observes the doc LiveData, a map from type key to
 * documents. On each emission it refills typeList from the map's keys and builds a new
 * LocalDocAdapter over that list and map. Loading starts after the observer is set. Tapping a row
 * opens LocalDocChildActivity for that type key.
 */
package com.pelraren.zhushou.devices.tool.transmission.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelraren.control.file.LocalMediaManager
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.databinding.LayoutLocalMediaFragmentBinding
import com.pelraren.zhushou.devices.tool.transmission.LocalDocChildActivity

import java.util.concurrent.CopyOnWriteArrayList

class LocalDocFragment : BaseVbFragment<LayoutLocalMediaFragmentBinding>() {
    private var localDocAdapter: LocalDocAdapter? = null
    private val typeList = CopyOnWriteArrayList<Int>()
    override fun initView() {
        val activity = activity ?: return
        LocalMediaManager.instance.getDocViewModel(activity as AppCompatActivity).docLiveData.observe(viewLifecycleOwner) {
            // The adapter is given this same list object, which is cleared and refilled on each
            // emission. Row order follows the map's key order.
            typeList.clear()
            for (key in it.keys) {
                typeList.add(key)
            }
            localDocAdapter = LocalDocAdapter(typeList, it)
            localDocAdapter?.setOnItemClick { _, item, _ ->
                LocalDocChildActivity.start(activity, item)
            }
            mViewBind.rv.adapter = localDocAdapter
            mViewBind.rv.layoutManager = LinearLayoutManager(activity)
            // The placeholder shows only when the map has no types.
            mViewBind.layoutEmpty.tvPlaceholder.isVisible = it.isEmpty()
        }
        LocalMediaManager.instance.startLoadDoc(activity)
    }
}
