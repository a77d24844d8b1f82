/*
 * Shows the shop addresses in a one-column grid. It reloads them from the view model when the page
 * resumes or is shown again, and it switches between the list and an empty view based on the
 * observed list. The add button and a tapped item both open the same edit page through ARouter.
 * They differ in the title, the edit flag and the address passed: null when adding, the tapped
 * item when editing. Both calls ask for a login check before navigating.
 */
package com.pelraren.zhushou.mine.address

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.layout.zhushou.ToolBarFragment
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.mine.databinding.MineShopAddressFragmentBinding
import com.pelraren.zhushou.mine.databinding.MineShopAddressItemBinding

class MineShopAddressFragment :
    BaseVmVbFragment<MineShopAddressViewModel, MineShopAddressFragmentBinding>(),
    BaseListAdapter.OnClickItemViewListener<BaseItem<MineShopAddressItem>, MineShopAddressItemBinding> {

    private val mAdapter: MineShopAddressAdapter = MineShopAddressAdapter()
    private lateinit var toolBarFragment: ToolBarFragment

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    override fun createBinding(containerView: ViewGroup?): MineShopAddressFragmentBinding {
        return MineShopAddressFragmentBinding.inflate(layoutInflater, containerView, false)
    }

    override fun initView() {
        // The toolbar is looked up by its container id in the child fragment manager so its title
        // can be set. The cast assumes that container holds a ToolBarFragment.
        toolBarFragment =
            childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarFragment
        toolBarFragment.updateTitle(getString( R.string.mine_service_address))
        mViewBind.gridViewList.layoutManager = GridLayoutManager(context,1)
        mViewBind.gridViewList.adapter = mAdapter
        // With no item animator, resubmitted lists redraw at once without change animations.
        mViewBind.gridViewList.itemAnimator = null
        mAdapter.setOnClickItemViewListener(this)
        mViewBind.newAddShopAddress.setOnClickListener {
            openShopAddressFragment(getString(R.string.mine_add_shop_address_title),false,null,"/MINE/MineEditShopAddressFragment"
                ,true,false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so edits made on the pushed page show up when the
        // user comes back.
        mViewModel.getAddress()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isInitViewModel()){
            // Show and hide transactions do not call onResume, so this refreshes the list when the
            // page becomes visible again. The isInitViewModel check stops a call before the view
            // model exists.
            mViewModel.getAddress()
        }
    }

    override fun initObserver() {
        val data = mViewModel.getMViewData().gridItemLiveData
        data.observe(this) {
            // An empty list only hides the grid and is never submitted, so the adapter keeps its
            // earlier items behind the hidden grid.
            if (it.isEmpty()) {
                mViewBind.gridViewList.visibility = View.GONE
                mViewBind.emptyView.visibility = View.VISIBLE
            } else {
                mViewBind.gridViewList.visibility = View.VISIBLE
                mViewBind.emptyView.visibility = View.GONE
                mAdapter.submitList(it)
            }
        }
    }

    override fun onClickItemView(
        viewBing: MineShopAddressItemBinding,
        item: BaseItem<MineShopAddressItem>,
        position: Int
    ) {
        openShopAddressFragment(getString(R.string.mine_edit_shop_address),true,item.data,"/MINE/MineEditShopAddressFragment"
            ,true,false
        )
    }

    /**
     * This is an extension on Fragment, so needToLogin and showPageFragment run against this
     * fragment. When needLogin is true and needToLogin() returns true, nothing is opened.
     */
    private fun Fragment.openShopAddressFragment(title:String = "", isEditPage:Boolean = false, addressItem:MineShopAddressItem? = null, path: String, needLogin: Boolean = false, fromBottom: Boolean = false){
        if (needLogin && needToLogin()) {
            return
        }
        // ARouter resolves the path to a fragment instance. Title, edit flag and address go in as
        // extras under these keys, and addressItem is null for a new address.
        val targetFragment: Fragment = ARouter.getInstance().build(path)
            .withString("title", title)
            .withBoolean("isEditPage", isEditPage)
            .withParcelable("addressItem" , addressItem)
            .navigation() as Fragment

        // The page is placed over android.R.id.content, the activity's root content area. The
        // path, needLogin and fromBottom values are passed through unchanged.
        showPageFragment(targetFragment, android.R.id.content,path, needLogin, fromBottom)

    }
}
