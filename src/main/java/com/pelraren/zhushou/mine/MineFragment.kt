/*
 * Runs the logged-in mine screen: it fetches extra user fields once the view is set up, then
 * reacts to app-wide events held in App.globalInstance. A login result or a Wx first-login event
 * opens a follow-up page, and the login status starts or clears TaskSystemManager.
 */
package com.pelraren.zhushou.mine

import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.task.TaskSystemManager
import com.pelraren.utils.ext.launchGlobalMain
import com.pelraren.zhushou.mine.databinding.MineFragmentBinding

class MineFragment : BaseVmVbFragment<MineViewModel, MineFragmentBinding>() {
    override fun initView() {
        mViewModel.getUserExtFields()
    }

    override fun initObserver() {
        val viewData = App.globalInstance.mViewData
        viewData.loginsucces.observe(this) {
            // Only an explicit false opens the edit page, so a null isEdited leaves the user where
            // they are.
            if (it.user.isEdited == false) {
                launchGlobalMain(600) {
                    openFragment("编辑用户", "/SET/ImprovePersonalInformationFragment")
                }

            }
        }
        viewData.WxfirstxLogin.observe(this) {
            launchGlobalMain(600) {
                openFragment("微信第一次登录", "/LOGIN/WxCreateUserFragment", false)

            }
        }
        App.globalInstance.observeLoginStatus(this) {
            if (it) {
                TaskSystemManager.init()
            } else {
                TaskSystemManager.clear()
            }
        }
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

}
