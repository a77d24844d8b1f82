package com.pelraren.layout.zhushou

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.layout.databinding.PermissionItemBinding
import com.pelraren.zhushou.layout.databinding.PermissionListFragmentBinding

/**
 * Route /LAYOUT/PermissionListFragment (the first commit names it in the LAYOUT table and in
 * Navigator.showPermission but lacks the class): lists the asked permissions, requests those not
 * granted, and answers "requestPermissionKey" with isGranted on the fragment manager that listens
 * for it when it closes (all granted, or back).
 */
class PermissionListFragment : BaseVbFragment<PermissionListFragmentBinding>() {

    private val adapter = PermissionAdapter()
    private var answered = false

    private fun permissions(): List<String> = arguments?.getStringArrayList("permissions") ?: arrayListOf()

    private fun isGranted(context: Context, permission: String): Boolean = when (permission) {
        "location" -> LocationManagerCompat.isLocationEnabled(
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        "android.permission-group.STORAGE" -> isGranted(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // the location row stands for fine and coarse location together, as the Wi-Fi name needs both
        android.Manifest.permission.ACCESS_COARSE_LOCATION -> listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, permission)
            .all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun initView() {
        mViewBind.title.text = arguments?.getString("title")
        mViewBind.toolBack.setOnClickListener { close() }
        mViewBind.gridView.layoutManager = LinearLayoutManager(context)
        mViewBind.gridView.adapter = adapter
        adapter.setOnClickItemViewListener(object :
            BaseListAdapter.OnClickItemViewListener<BaseItem<PermissionItem>, PermissionItemBinding> {
            override fun onClickItemView(viewBing: PermissionItemBinding, item: BaseItem<PermissionItem>, position: Int) {
                if (!item.data.isGranted) request(listOf(item.data.permission))
            }
        })
        refresh()
        request(permissions())
    }

    private fun refresh() {
        val ctx = context ?: return
        adapter.submitList(permissions().mapIndexed { i, p ->
            BaseItem(PermissionItem(p, isGranted(ctx, p))).apply { id = i }
        })
    }

    private fun request(list: List<String>) {
        val ctx = context ?: return
        val asked = list.filter { (it.startsWith("android.permission.") || it == "android.permission-group.STORAGE") && !isGranted(ctx, it) }
            .flatMap {
                when (it) {
                    android.Manifest.permission.ACCESS_COARSE_LOCATION -> listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, it)
                    "android.permission-group.STORAGE" -> listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    else -> listOf(it)
                }
            }
        if (asked.isEmpty()) {
            // posted: this runs while the page's own transaction is still executing
            if (permissions().all { isGranted(ctx, it) }) mViewBind.root.post { close() }
            return
        }
        PermissionX.init(this).permissions(asked).request { _, _, _ ->
            refresh()
            // posted: PermissionX ends its request on this page's child manager after this callback returns
            if (permissions().all { isGranted(ctx, it) }) mViewBind.root.post { close() }
        }
    }

    private fun close() {
        if (answered) return
        answered = true
        val granted = context?.let { ctx -> permissions().all { isGranted(ctx, it) } } ?: false
        // answered on the manager of whoever listens: the activity's (Navigator) or a page's own (a device page's tools);
        // a manager without a listener drops the answer
        generateSequence(listOfNotNull(activity?.supportFragmentManager)) { fms -> fms.flatMap { fm -> fm.fragments.map { it.childFragmentManager } }.ifEmpty { null } }
            .flatten().forEach { it.setFragmentResult("requestPermissionKey", bundleOf("isGranted" to granted)); it.clearFragmentResult("requestPermissionKey") }
        popBackStack()
    }
}
