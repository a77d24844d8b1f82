/*
 * A success panel whose button and a countdown both end in backListener. startTimeOut runs a
 * three-step countdown on an IO coroutine and posts each tick to the main thread, which rewrites
 * the button text and calls backListener at the last tick. A click cancels the countdown and calls
 * backListener at once. The job in timeOutJob is cancelled on restart, on click and on detach, so
 * the countdown's call and the click's call do not both happen.
 */
package com.pelraren.zhushou.devices.solution

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutSolutionConnectSuccessBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

class SolutionConnectSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    var backListener : (()->Unit)? = null

    /**
     * Inflating with this as parent puts the layout's views inside this ConstraintLayout.
     */
    private val mViewBind: LayoutSolutionConnectSuccessBinding = LayoutSolutionConnectSuccessBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Holds the running countdown so that a restart, a click or a detach can cancel it.
     */
    private var timeOutJob : Job? = null

    init {
        initView()
    }

    private fun initView() {
        with(ViewExt) {
            mViewBind.tvBtn.background(R.color.black,27)
        }
        mViewBind.tvBtn.setOnClickListener {
            timeOutJob?.cancel()
            timeOutJob = null
            backListener?.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    fun startTimeOut(){
        // Cancels any earlier countdown so that two loops never share count.
        timeOutJob?.cancel()
        timeOutJob = MainScope().launchIO{
            // count is reset on each start, so after 1, 2 and 3 seconds the ticks show 3, 2 and 1.
            count = 3
            while (count > 0) {
                delay(1000)
                // The decrement happens in the loop, and the main thread only shows the captured value.
                val current = count--
                launchMain {
                    mViewBind.tvBtn.text = "即将返回首页 （${current}）"
                    // The last tick shows 1 and then invokes backListener.
                    if(current == 1){
                        backListener?.invoke()
                    }
                }
            }
        }


    }

    private var count = 3

    /**
     * Cancelling here stops further ticks once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        timeOutJob?.cancel()
        timeOutJob = null
        super.onDetachedFromWindow()
    }

}
