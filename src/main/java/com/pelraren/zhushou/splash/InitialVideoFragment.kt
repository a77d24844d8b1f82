/*
 * Plays a bundled video in a loop behind a start button. Tapping the button opens the main
 * activity, finishes this activity and stores a flag through SplashDataUtil saying the video was
 * shown.
 */
package com.pelraren.zhushou.splash

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.SplashDataUtil
import com.pelraren.zhushou.splash.databinding.InitialVideoFragmentBinding
import kotlinx.coroutines.launch

class InitialVideoFragment : BaseVbFragment<InitialVideoFragmentBinding>() {
    override fun initView() {
        mViewBind.initialVideo.setVideoURI(
            Uri.parse("android.resource://" + App.instance.packageName + "/" + R.raw.logo_movie)
        )
        // Restarting on completion keeps the clip looping for as long as the screen is open.
        mViewBind.initialVideo.setOnCompletionListener {
            it.start()
        }
        mViewBind.tvStartPelraren.setOnClickListener {
            jumpMainActivity()
            lifecycleScope.launch {
                SplashDataUtil.putInitialVideoShowed(App.instance, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starting playback here, rather than in initView, makes it start again each time the
        // fragment comes back to the foreground.
        mViewBind.initialVideo.start()
    }

    private fun jumpMainActivity() {
        // With no attached activity, navigation is skipped entirely.
        activity?.let {
            ARouter.getInstance().build("/MAIN/MainActivity")
                .withTransition(0, 0)
                .navigation(it)
            it.finish()
        }
    }
}
