/*
 * Turns remote-control key codes into calls on the device proxy and reports each outcome to a
 * callback as a ControlCallbackBean. The public sendKeyEvent forwards a single press or release,
 * or splits a tap into a press followed by a release. The private overload checks the connection,
 * stores the press state in the shared sTouchUp flag, and then dispatches by key. Holding a volume
 * or home key starts self-rescheduling repeats on CommonUtils.mainHandler, which run while
 * sTouchUp stays false. Releases and press/release flips clear every pending task on that handler.
 * sLastTouchUp keeps the previous call's state for that flip check.
 */
package com.pelraren.control.manager

import com.pelraren.control.CommonUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.utils.ext.launchMain
import kotlinx.coroutines.MainScope

/**
 * The only instance comes from getInstance and is created once, under a lock, on first access.
 */
class RemoteControlManager private constructor() {

    private var mStartTime: Long = 0L

    companion object {

        /**
         * Gap between repeated direction-key presses in the long-press loops.
         */
        private const val HOME_INTERVAL_TIME = 200L

        /**
         * Gap between repeated volume steps once a hold is detected.
         */
        private const val VOICE_INTERVAL_TIME = 100L

        /**
         * How long a volume or home key must be held before repeating starts.
         */
        private const val POST_DELAY_TIME = 1000L
        //home手势
        private const val HOME_SELF_INTERVAL_TIME = 200L
        private var sStartTime = 0L
        /**
         * True when the latest call was a release, and the repeat loops stop once it is true. It
         * is shared by every key, so releasing any key also ends another key's running repeat.
         */
        private var sTouchUp = false
        /**
         * Holds sTouchUp as it stood at the end of the previous call. It is written in the finally
         * block, even on a disconnect or an exception.
         */
        private var sLastTouchUp = false

        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED ) {
            RemoteControlManager()
        }

        fun getInstance() = lazyInstance
    }


    /**
     * @param keyEvent 按键码
     * @param keyDownUp 1 按下, 0 抬起, 其他值拆分为按下和抬起
     */
    fun sendKeyEvent(keyEvent: Int, keyDownUp: Int?, func: (result: ControlCallbackBean<Int>) -> Unit) {
        //传了按下或抬起
        if (keyDownUp != null && (keyDownUp == GMKeyEvent.STATE_DOWN || keyDownUp == GMKeyEvent.STATE_UP)) {
            // keyDownUp is smart-cast to Int here, so this resolves to the more specific private
            // overload rather than recursing.
            sendKeyEvent(keyEvent, keyDownUp, func)
        } else {
            //支持点按拆分
            sendKeyEvent(keyEvent, GMKeyEvent.STATE_DOWN, func)
            // For a null or any other value, the press is sent now and the release is launched
            // through launchMain with 100L on a new MainScope. func is then called twice, once for
            // each half.
            MainScope().launchMain(100L) {
                sendKeyEvent(keyEvent, GMKeyEvent.STATE_UP, func)
            }
        }
    }

    /**
     * Reports DEVICE_DISCONNECT, CONTROL_STATUS_SUCCESS or CONTROL_STATUS_EXCEPTION through func.
     */
    private fun sendKeyEvent(keyEvent: Int, keyDownUp: Int, func: (result: ControlCallbackBean<Int>) -> Unit) {
        try {
            // When disconnected nothing is sent. A release still records the up state and clears
            // pending repeats. The finally block still runs, so sLastTouchUp is set to sTouchUp.
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                if (keyDownUp == GMKeyEvent.STATE_UP) {
                    sTouchUp = true
                    CommonUtils.mainHandler.removeCallbacksAndMessages(null)
                }
                func(ControlCallbackBean("", ResponseEvent.DEVICE_DISCONNECT, null))
                XGIMILOG.E("sendKeyEvent but device is disconnected!!!")
                return
            }
            // Set before dispatch so that removeReverseKeyEvent and the release-only keys below
            // see this call's state.
            sTouchUp = keyDownUp == GMKeyEvent.STATE_UP
            XGIMILOG.D("sendKeyEvent keyEvent:" + keyEvent + " sTouchUp:" + sTouchUp)
            when (keyEvent) {
                //上
                GMKeyEvent.UP -> {
                    // Clears pending repeats only when the state flipped since the last call. For
                    // UP, LEFT, DOWN and the volume keys, this runs on both press and release.
                    removeReverseKeyEvent()
                    when (keyDownUp) {
                        GMKeyEvent.STATE_DOWN -> {
                            XGIMILOG.D("up down")
                            GMDeviceProxyFactory.createDeviceProxy().sendUpDownKey()
                        }
                        GMKeyEvent.STATE_UP -> {
                            XGIMILOG.D(("up up"))
                            // Removes every pending callback on the shared handler, not only the
                            // up-key ones, so a held volume or home repeat stops too.
                            CommonUtils.mainHandler.removeCallbacksAndMessages(null)
                            GMDeviceProxyFactory.createDeviceProxy().sendUpUpKey()
                        }
                    }
                }
                //左
                GMKeyEvent.LEFT -> {
                    removeReverseKeyEvent()
                    when (keyDownUp) {
                        GMKeyEvent.STATE_DOWN -> {
                            XGIMILOG.D("left down")
                            GMDeviceProxyFactory.createDeviceProxy().sendLeftDownKey()
                        }
                        GMKeyEvent.STATE_UP -> {
                            XGIMILOG.D(("left up"))
                            CommonUtils.mainHandler.removeCallbacksAndMessages(null)
                            GMDeviceProxyFactory.createDeviceProxy().sendLeftUpKey()
                        }
                    }
                }
                //右
                GMKeyEvent.RIGHT -> {
                    when (keyDownUp) {
                        GMKeyEvent.STATE_DOWN -> {
                            XGIMILOG.D("right down")
                            // Unlike UP, LEFT and DOWN, the flip check runs only on press, and the
                            // release relies on the unconditional clear below.
                            removeReverseKeyEvent()
                            GMDeviceProxyFactory.createDeviceProxy().sendRightDownKey()
                        }
                        GMKeyEvent.STATE_UP -> {
                            XGIMILOG.D(("right up"))
                            CommonUtils.mainHandler.removeCallbacksAndMessages(null)
                            GMDeviceProxyFactory.createDeviceProxy().sendRightUpKey()
                        }
                    }
                }
                //返回
                GMKeyEvent.BACK -> {
                    // BACK acts only on release, yet its press is still reported as success at the
                    // end.
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendBackKey()
                    }
                }
                //下
                GMKeyEvent.DOWN -> {
                    removeReverseKeyEvent()
                    when (keyDownUp) {
                        GMKeyEvent.STATE_DOWN -> {
                            XGIMILOG.D("down down")
                            GMDeviceProxyFactory.createDeviceProxy().sendDownDownKey()
                        }
                        GMKeyEvent.STATE_UP -> {
                            XGIMILOG.D(("down up"))
                            CommonUtils.mainHandler.removeCallbacksAndMessages(null)
                            GMDeviceProxyFactory.createDeviceProxy().sendDownUpKey()
                        }
                    }
                }
                //确认
                GMKeyEvent.OK -> {
                    when (keyDownUp) {
                        // OK passes press and release straight through, with no repeat scheduling
                        // and no handler cleanup.
                        GMKeyEvent.STATE_DOWN -> GMDeviceProxyFactory.createDeviceProxy().sendOKDownKey()
                        GMKeyEvent.STATE_UP -> GMDeviceProxyFactory.createDeviceProxy().sendOKUpKey()
                    }
                }
                //主页
                GMKeyEvent.HOME -> {
                    when (keyDownUp) {
                        GMKeyEvent.STATE_DOWN -> {
                            GMDeviceProxyFactory.createDeviceProxy().sendHomeDownKey()
                            // After 1000 ms of holding, sendKeyHome begins resending home-down
                            // every 200 ms. The release below clears both the pending start and
                            // any running repeat.
                            CommonUtils.mainHandler.postDelayed({ sendKeyHome() }, POST_DELAY_TIME)
                        }
                        GMKeyEvent.STATE_UP -> {
                            CommonUtils.mainHandler.removeCallbacksAndMessages(null)
                            GMDeviceProxyFactory.createDeviceProxy().sendHomeUpKey()
                        }
                    }
                }
                //菜单
                GMKeyEvent.MENU -> {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendMenuKey()
                    }
                }
                //音量加
                GMKeyEvent.VOLUME_UP -> {
                    removeReverseKeyEvent()
                    // Volume steps only on press. A release reaches here with sTouchUp true, and
                    // after a press removeReverseKeyEvent above has already cleared the hold
                    // check. For example, a 1350 ms hold gives a step at 0, then the check at 1000
                    // schedules steps at 1100, 1200 and 1300, four in all.
                    if (!sTouchUp) {
                        XGIMILOG.D("volume down event increase")
                        GMDeviceProxyFactory.createDeviceProxy().sendIncreaseVolumeKey()
                        CommonUtils.mainHandler.postDelayed({
                            XGIMILOG.D("volume down increase long press check")
                            downVoiceUp()
                        }, POST_DELAY_TIME)
                    }
                }
                //音量减
                GMKeyEvent.VOLUME_DOWN -> {
                    removeReverseKeyEvent()
                    // Same flow as VOLUME_UP, but it lowers the volume through downVoice.
                    if (!sTouchUp) {
                        XGIMILOG.D("volume down event reduce")
                        GMDeviceProxyFactory.createDeviceProxy().sendReduceVolumeKey()
                        CommonUtils.mainHandler.postDelayed({
                            XGIMILOG.D("volume down reduce long press check")
                            downVoice()
                        }, POST_DELAY_TIME)
                    }
                }
                // SHUTDOWN, SHUTDOWN_NOW, KEY_F1 and EVENT_FUNCTION act only on release, like BACK
                // and MENU.
                GMKeyEvent.SHUTDOWN -> {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendShowOffTvMenuKey()
                    }
                }
                GMKeyEvent.SHUTDOWN_NOW -> {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendShowOffTvNowMenuKey()
                    }
                }
                GMKeyEvent.KEY_F1 -> {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendF1Key()
                    }
                }
                //添加手势左
                GMKeyEvent.FOCUS_LEFT -> {
                    // The focus gestures pass through like OK and touch neither the handler nor
                    // the repeat loops.
                    when (keyDownUp) {
                        GMKeyEvent.STATE_DOWN -> {
                            GMDeviceProxyFactory.createDeviceProxy().sendFocusLeftDown()
                        }
                        GMKeyEvent.STATE_UP -> {
                            GMDeviceProxyFactory.createDeviceProxy().sendFocusLeftUp()
                        }
                    }
                }
                //添加手势右
                GMKeyEvent.FOCUS_RIGHT -> {
                    when (keyDownUp) {
                        GMKeyEvent.STATE_DOWN -> {
                            GMDeviceProxyFactory.createDeviceProxy().sendFocusRightDown()
                        }
                        GMKeyEvent.STATE_UP -> {
                            GMDeviceProxyFactory.createDeviceProxy().sendFocusRightUp()
                        }
                    }
                }
                //快捷菜单
                GMKeyEvent.EVENT_FUNCTION -> {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendShortCutMenuKey()
                    }
                }
            }
            // Reached for every key code, including codes with no branch and presses that the
            // release-only keys ignore.
            func(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_SUCCESS, null))
        } catch (e: Exception) {
            // Any exception from the proxy or the dispatch is reported as CONTROL_STATUS_EXCEPTION
            // instead of propagating.
            e.printStackTrace()
            func(ControlCallbackBean("", ResponseEvent.CONTROL_STATUS_EXCEPTION, null))
        } finally {
            // Runs on every path, including the early return for a disconnected device, so the
            // next flip check compares against this call's state.
            sLastTouchUp = sTouchUp
        }
    }

    /**
     * 左长按
     */
    private fun sendKeyLeft() {
        // Each tick sends one left press 200 ms after the previous one and reschedules while
        // sTouchUp is false. A failed send is printed and does not end the loop.
        CommonUtils.mainHandler.postDelayed({
            try {
                XGIMILOG.D("left down long press running...")
                GMDeviceProxyFactory.createDeviceProxy().sendLeftDownKey()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (!sTouchUp) {
                sendKeyLeft()
            }
        }, HOME_INTERVAL_TIME)
    }

    /**
     * 右长按
     */
    private fun sendKeyRight() {
        // Same loop as sendKeyLeft, sending right presses.
        CommonUtils.mainHandler.postDelayed({
            try {
                XGIMILOG.D("right down long press running...")
                GMDeviceProxyFactory.createDeviceProxy().sendRightDownKey()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (!sTouchUp) {
                sendKeyRight()
            }
        }, HOME_INTERVAL_TIME)
    }

    /**
     * 上长按
     */
    private fun sendKeyUp() {
        CommonUtils.mainHandler.postDelayed({
            try {
                GMDeviceProxyFactory.createDeviceProxy().sendUpDownKey()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            XGIMILOG.D("up down long press running...")
        }, HOME_INTERVAL_TIME)
    }

    /**
     * 下长按
     */
    private fun sendKeyDown() {
        // Same loop as sendKeyLeft, sending down presses.
        CommonUtils.mainHandler.postDelayed({
            try {
                GMDeviceProxyFactory.createDeviceProxy().sendDownDownKey()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            XGIMILOG.D("down down long press running...")
            if (!sTouchUp) {
                sendKeyDown()
            }
        }, HOME_INTERVAL_TIME)
    }

    /**
     * 按下抬起状态变化时移除待执行的长按任务
     */
    private fun removeReverseKeyEvent() {
        // Compares the previous call's state with this one. A release then a press gives true and
        // false, so every pending task is cleared, while two presses in a row leave pending
        // repeats running.
        val isReverse = sLastTouchUp != sTouchUp
        XGIMILOG.D("sLastTouchUp != sTouchUp: $isReverse")
        if (isReverse) {
            CommonUtils.mainHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 声音增减长按检测
     */
    private fun downVoiceUp() {
        // Checked before scheduling, so a release during the 1000 ms wait stops the hold from
        // starting.
        if (sTouchUp) {
            return
        }
        XGIMILOG.D("volume down increase long press check2...")
        // Steps are 100 ms apart. A failed send is printed, and the loop still continues while the
        // key is held.
        CommonUtils.mainHandler.postDelayed({
            try {
                XGIMILOG.D("volume down increase long press running...")
                GMDeviceProxyFactory.createDeviceProxy().sendIncreaseVolumeKey()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (!sTouchUp) {
                downVoiceUp()
            }
        }, VOICE_INTERVAL_TIME)
    }

    /**
     * 声音增减长按检测
     */
    private fun downVoice() {
        // Mirror of downVoiceUp for lowering the volume.
        if (sTouchUp) {
            return
        }
        XGIMILOG.D("volume down reduce long press check2...")
        CommonUtils.mainHandler.postDelayed({
            try {
                XGIMILOG.D("volume down reduce long press running...")
                GMDeviceProxyFactory.createDeviceProxy().sendReduceVolumeKey()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (!sTouchUp) {
                downVoice()
            }
        }, VOICE_INTERVAL_TIME)
    }

    /**
     * 处理HOME KEY
     */
    private fun sendKeyHome() {
        // Resends home-down every 200 ms while sTouchUp is false. The home release removes the
        // pending tick through removeCallbacksAndMessages.
        CommonUtils.mainHandler.postDelayed({
            try {
                GMDeviceProxyFactory.createDeviceProxy().sendHomeDownKey()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (!sTouchUp) {
                sendKeyHome()
            }
        }, HOME_SELF_INTERVAL_TIME)
    }
}
