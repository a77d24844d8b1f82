/*
 * Shows a launch ad on the splash screen, then moves on to the main activity. initView loads the
 * advertising config in a coroutine. With no usable config it navigates at once. Otherwise it
 * shows an image or plays a video, then starts a countdown. The countdown ending, the skip button
 * and taps on the ad all end in jumpMainActivity, which cancels the timer, routes to the main
 * activity with an optional jump URL, and finishes the host activity. Time_spent grows by one
 * second per tick and is sent with each tracking call.
 */
package com.pelraren.zhushou.splash

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.model.config.AdvertisingConfigBean
import com.pelraren.api.model.config.ImageUrl
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.SplashDataUtil
import com.pelraren.utils.ext.launchMain
import com.pelraren.utils.ext.withContextMain
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.splash.databinding.AdvertisingFragmentBinding

import kotlinx.coroutines.launch

import kotlin.math.max

class AdvertisingFragment : BaseVbFragment<AdvertisingFragmentBinding>() {
    private var num: Long = 3000
    private var timer: CountDownTimer? = null
    private var advertisingConfig: AdvertisingConfigBean? = null
    private var Time_spent: Long = 0
    override fun initView() {
        lifecycleScope.launch {
            advertisingConfig = SplashDataUtil.getAdvertisingConfig(App.getInstance())
            // A null config skips the ad entirely; the let block below then does nothing.
            if (advertisingConfig == null) jumpMainActivity()
            advertisingConfig?.let {
                // With a config but no launch image, the splash moves on at once. With no config
                // at all, it moves on at once as well.
                if (it.launchImageConfig == null) {
                    jumpMainActivity()
                } else {
                    it.launchImageConfig?.run {
                        TrackManagerSplash.setadvertisingConfig(content)
                        if (content.type == "image") {
                            mViewBind.ivAdvert.visibility = View.VISIBLE
                            // The first url entry is round-tripped through JSON to read it as an
                            // ImageUrl. Its file URL is resolved by
                            // AppConfigManager.getLaunchVideo into a path for
                            // Drawable.createFromPath.
                            val gson = GsonUtils.fromJson(
                                GsonUtils.toJson(
                                    content.url[0]
                                ), ImageUrl::class.java
                            )
                            mViewBind.ivAdvert.setImageDrawable(
                                Drawable.createFromPath(
                                    AppConfigManager.getLaunchVideo(
                                        gson.file.url
                                    )
                                )
                            )
                        } else {
                            mViewBind.ijkView.visibility = View.VISIBLE
                            mViewBind.ijkView.setVideoUrl(content.url[0].toString())
                        }
                        // The countdown lasts at least 3000 ms: a countDown of 5000 keeps 5000,
                        // while 1000 becomes 3000.
                        num = max(3000L, content.countDown)
                        // Switches to the main thread so the timer is created there and its
                        // callbacks can update the views.
                        withContextMain {
                            startCountDownTimer(isForce = !content.isForce)
                        }

                    }
                }
            }
        }
        TrackManagerSplash.appSplashView()
        // A skip press is tracked with true and the milliseconds counted so far.
        mViewBind.tvSkip.setOnClickListener {
            TrackManagerSplash.appSplashClick(true, Time_spent)
            jumpMainActivity()
        }
        mViewBind.tvCanNotSkip.setOnClickListener {

        }
        // A tap on the ad passes its jumpUrl to the main activity and is tracked with false.
        mViewBind.ivAdvert.setOnClickListener {
            jumpMainActivity(advertisingConfig?.launchImageConfig?.content?.jumpUrl)
            TrackManagerSplash.appSplashClick(false, Time_spent)
        }
        mViewBind.ijkView.setOnClickListener {
            jumpMainActivity(advertisingConfig?.launchImageConfig?.content?.jumpUrl)
            TrackManagerSplash.appSplashClick(false, Time_spent)
        }
    }
     /**
      * When isForce is true, only the bare countdown number shows and the skip button is hidden.
      * Otherwise that number is hidden.
      */
     fun startCountDownTimer(isForce: Boolean){
         if (isForce){
             mViewBind.tvCanNotSkip.visibility=View.VISIBLE
             mViewBind.tvSkip.visibility=View.GONE
         }else{
             mViewBind.tvCanNotSkip.visibility=View.GONE
         }
        mViewBind.tvSkip.text = "跳过 ${num / 1000}"
        mViewBind.tvCanNotSkip.text = (num / 1000).toString()
        // Labels come from num, not millisUntilFinished, and num drops 1000 per tick. With num
        // 3000, the first tick shows 3 and leaves 2000.
        timer = object : CountDownTimer(num, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mViewBind.tvSkip.text = "跳过 ${num / 1000}"
                mViewBind.tvCanNotSkip.text = (num / 1000).toString()
                num -= 1000
                Time_spent += 1000
            }

            override fun onFinish() {
                jumpMainActivity()
                TrackManagerSplash.appSplashClick(false, Time_spent)
            }
        }.start()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the video player along with the view.
        mViewBind.ijkView.release()
    }

    private fun jumpMainActivity(adUrl: String? = null) {
        timer?.cancel()
        // The timer is already cancelled, so with no host activity the call simply stops without
        // navigating.
        if (null == activity) return
        lifecycleScope.launchMain {
            ARouter.getInstance().build("/MAIN/MainActivity")
                .withString("adUrl", adUrl)
                .navigation(activity)
            activity?.finish()
        }
    }
}
