/*
 * Drives a projector remote-control screen: buttons and three touch areas become key events sent
 * through RemoteControlManager, each with optional vibration. initView wires every listener to
 * this fragment and starts a new tracking session id. initObserver then ties the panel layout to
 * the view model's mode and the header to connection status, and starts the device connection loop
 * once local network permission is granted. Gesture codes pile up in trackActionList, shared
 * between the main thread and an IO coroutine. The list is sent and cleared after two minutes, at
 * 400 entries, on every tracked button click and when the view is destroyed.
 */
package com.pelraren.zhushou.devices.remote

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.RemoteControlManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.anim.CommonAnimate
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt.setTextFontMiSans
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.utils.KLog
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.LocalNetworkPermission
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DeviceRemoteFragmentBinding
import com.pelraren.zhushou.devices.tool.ToolsManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlin.math.abs

class DeviceRemoteFragment: BaseVmVbFragment<DeviceRemoteViewModel, DeviceRemoteFragmentBinding>(),
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    /* region 系统向埋点 */

    // 触屏区域手势的埋点，2分钟后上报，多个区域合并一起
    private var trackJob: Job? = null

    /* endregion */

    /*region 遥控器*/

    // 震动反馈。默认开启
    private var openFeedback = true
    // 触摸起始坐标
    private var touchX: Float = 0.toFloat()
    /**
     * Start point of the current touch, shared by the left, center and right touch areas. In the
     * right area touchY moves forward after each volume step, so the next step is measured from
     * there.
     */
    private var touchY: Float = 0.toFloat()
    // 判断触发长短按事件的时间
    private var touchTime: Long = 0
    // 触发事件类型，长按或短按。（长按是连续多次触发）
    private var mode: String? = null
    //  touchGestureStart = false, 如果为false则点击，反之为长摁。
    private var touchGestureStart = false
    /**
     * Axis ("horizontal" or "vertical") fixed the first time a right-area drag passes 16 px. Only
     * "vertical" later produces volume steps.
     */
    private var longDirection: String? = null
    /**
     * Volume steps sent during one right-area drag. After the sixth step, each further step sends
     * its key twice. Reset on ACTION_UP.
     */
    private var volumeChangeCount = 0

    /**
     * Spinner on connectAnim2. It is cancelled before a new one is stored, so only one runs at a
     * time.
     */
    private var loadObjectAnimator: ObjectAnimator? = null
    /**
     * Same as loadObjectAnimator, but for the toolbar spinner on connectAnim1.
     */
    private var toolbarloadObjectAnimator: ObjectAnimator? = null

    // 遥控器埋点的触屏区域的 手势操作数据，多个区域都合并在一起
    private var trackActionList = mutableListOf<String>()

    /*endregion*/

    override fun initView() {
        mViewBind.toolTitle.setTextFontMiSans()
        // Vibration preference, default on. It is read again in onHiddenChanged each time the
        // screen is shown.
        openFeedback = SPStaticUtils.getBoolean("remote_vibrate", true)

        mViewBind.toolBack.setOnClickListener {
            popBackStack()
        }
        mViewBind.toolMore.setOnClickListener {
            showDialog("/DEVICES/DevicesRemoteSetDialogFragment", true)
        }

        mViewBind.btnMenu.setOnClickListener(this)
        // onLongClick returns true, so a long press on menu sends EVENT_FUNCTION and not the short
        // MENU click as well.
        mViewBind.btnMenu.setOnLongClickListener(this)

        mViewBind.btnPower.setOnClickListener(this)
        mViewBind.btnFeature.setOnClickListener(this)
        mViewBind.btnVoice.setOnClickListener(this)
        mViewBind.btnCut.setOnClickListener(this)
        mViewBind.flBack.setOnClickListener(this)

        // Touch-listened views work on raw press and release: the key panel sends key down/up, and
        // the touch panel turns swipes into keys.
        mViewBind.flVolumeDown.setOnTouchListener(this)
        mViewBind.flVolumeUp.setOnTouchListener(this)
        mViewBind.btnHome.setOnTouchListener(this)

        mViewBind.touchLeftArea.setOnTouchListener(this)
        mViewBind.touchRightArea.setOnTouchListener(this)
        mViewBind.touchCenterArea.setOnTouchListener(this)
        mViewBind.btnUp.setOnTouchListener(this)
        mViewBind.btnDown.setOnTouchListener(this)
        mViewBind.btnLeft.setOnTouchListener(this)
        mViewBind.btnRight.setOnTouchListener(this)
        mViewBind.btnOk.setOnTouchListener(this)

        mViewBind.reconnectBtn.setOnClickListener {
            DeviceManager.switchDevice(DeviceManager.currentDevice, true)
        }

        // A new id for each view setup. Every button and gesture tracking call below sends it
        // along.
        TrackManagerDevice.trackRemoteSessionId = UniqueIDUtils.createMobileUUID()
    }

    override fun initObserver() {
        // The mode string from modelLiveData decides in updateControlUi which panel is visible.
        mViewModel.checkMode()
        mViewModel.getMViewData().modelLiveData.observe(this, {
            updateControlUi(it)
        })
        App.getGlobalInstance().observeDeviceFeature(this) {
            mViewBind.toolTitle.text = DeviceManager.getDeviceName()
        }
        App.getGlobalInstance().observeCurrentDevice(this){
            mViewBind.toolTitle.text = DeviceManager.getDeviceName()
        }
        App.getGlobalInstance().observeConnectStatus(this){
            // Connection callbacks are posted to the main scope, because the handlers change view
            // visibility.
            lifecycleScope.launchMain {
                when (it) {
                    ConnectStatus.DEVICE_CONNECT_SUCCESS -> {
                        onConnected()
                    }
                    ConnectStatus.DEVICE_CONNECTING -> {
                        onConnectIng()
                    }
                    else -> {
                        onDisconnect()
                    }
                }
            }
        }

        // After 200 ms, local network permission is requested. Only a grant starts the device
        // connection loop; a refusal shows a toast.
        MainScope().launchMain(200) {
            LogUtils.eTag("connect", "开启 loop, initObserver   ====== ")
            LocalNetworkPermission.request(this@DeviceRemoteFragment) {
                if (it) {
                    DeviceManager.startLoopCheckConnectDevice()
                } else {
                    ToastUtil.showToast("请允许极米访问本地网络，以连接投影设备")
                }
            }
        }

        // 延时上传埋点
        trackJob = MainScope().launchIO {
            // 60 * 1000 * 2 = 120000 ms. The job runs once, so only one timed send happens per
            // observer setup.
            delay(60 * 1000 * 2)    // 2分钟后上传一次
            trackRemoteTouchAreaGesture()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only once the view model is ready. It re-reads vibration and re-checks the mode
        // each time the fragment becomes visible again.
        if (!hidden && isInitViewModel()) {
            openFeedback = SPStaticUtils.getBoolean("remote_vibrate", true)
            mViewModel.checkMode()
        }
    }

    override fun onClick(v: View) {
        // Menu and back send one key. Power, shortcut menu, voice and screenshot open a dialog or
        // tool. Each case records its button name.
        when (v.id) {
            R.id.btn_menu -> {
                onBtnClick(GMKeyEvent.MENU)
                trackRemoteControlButtonClick("menu_short")
            }
            R.id.btn_power -> {
                showDialog("/DEVICES/DevicesPowerMenuFragment")
                trackRemoteControlButtonClick("power_off")
            }
            R.id.btn_feature -> {
                TrackManagerDevice.trackToolsMenuClick = "remote_control_page"
                showDialog("/DEVICES/DevicesRemoteDarkToolDialogFragment", true)
                trackRemoteControlButtonClick("shortcut_menu")
            }
            R.id.btn_voice -> {
                ToolsManager.open("voice_search", this, "dark")
                trackRemoteControlButtonClick("voice")
            }
            R.id.btn_cut -> {
                ToolsManager.open("screenshots", this, "dark")
                trackRemoteControlButtonClick("screenshot")
            }
            R.id.fl_back -> {
                onBtnClick(GMKeyEvent.BACK)
                trackRemoteControlButtonClick("return")
            }
        }
        // Runs after the when block, so every click on these views vibrates, whether or not its id
        // matched.
        vibrate()
    }

    override fun onLongClick(v: View): Boolean {
        if (v.id == R.id.btn_menu) {
            onBtnClick(GMKeyEvent.EVENT_FUNCTION)
            vibrate()
            trackRemoteControlButtonClick("menu_long")
        }
        return true
    }

    /**
     * Sends one key event with a null state, then reports remote use. Used for single taps.
     */
    private fun onBtnClick(event: Int) {
        KLog.d("xiao", "event:$event")
        RemoteControlManager.getInstance().sendKeyEvent(event, null) {}
        TaskSystemUpload.uploadUseRemote()
    }

    /**
     * Same as onBtnClick without the usage report. Repeated volume steps use it, and the right
     * area reports once on ACTION_UP.
     */
    private fun onBtnClickV2(event: Int) {
        KLog.d("xiao", "event:$event")
        RemoteControlManager.getInstance().sendKeyEvent(event, null) {}
    }

    /**
     * state 1 is sent on press and 0 on release, so the device sees a held key between the two
     * calls.
     */
    private fun onTouchBtnStateChange(state: Int, event: Int) {
        KLog.d("xiao", "event:$event state:$state")
        RemoteControlManager.getInstance().sendKeyEvent(event, state) {}
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {
            // Left area: only ACTION_UP counts. X distance is absolute, but Y must move down. Down
            // at (100,100), up at (105,130): dx 5, dy 30 → BACK. Up at (105,60): dy -40 → nothing.
            R.id.touch_left_area -> when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchX = event.x
                    touchY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val midTouchX = event.x
                    val midTouchY = event.y
                    if (abs(midTouchX - touchX) > 16 || midTouchY - touchY > 16) {
                        onBtnClick(GMKeyEvent.BACK)
                        vibrate()
                        addTrackAction("6")
                    }
                }
            }
            R.id.touch_center_area -> when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each new press clears the gesture flag and stores the time and start point
                    // that MOVE and UP measure from.
                    touchGestureStart = false
                    touchTime = System.currentTimeMillis()
                    touchX = event.x
                    touchY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val midTouchX = event.x
                    val midTouchY = event.y
                    // Only the first move beyond 16 px on either axis acts; later moves do nothing
                    // until UP.
                    if (!touchGestureStart) {
                        val distanceX = abs(midTouchX - touchX)
                        val distanceY = abs(midTouchY - touchY)
                        if (distanceX > 16 || distanceY > 16) {
                            touchGestureStart = true
                            // Within 200 ms of the press, a swipe in any direction starts a held
                            // key. Later, only a horizontal swipe does; a vertical one still sets
                            // the gesture flag but sends no press.
                            if (System.currentTimeMillis() - touchTime > 200) {
                                if ((if (distanceX > distanceY) "horizontal" else "vertical") == "horizontal") {
                                    longSwipeStart(midTouchX, midTouchY)
                                }
                            } else {
                                longSwipeStart(midTouchX, midTouchY)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val midTouchX = event.x
                    val midTouchY = event.y
                    val distanceX = abs(midTouchX - touchX)
                    val distanceY = abs(midTouchY - touchY)
                    // Direction comes from the total movement at release. Down at (50,50), up at
                    // (20,60): dx 30 > dy 10 and x decreased → LEFT.
                    val keyEvent = if (distanceX > distanceY) {
                        if (midTouchX - touchX > 0) GMKeyEvent.RIGHT else GMKeyEvent.LEFT
                    } else {
                        if (midTouchY - touchY > 0) GMKeyEvent.DOWN else GMKeyEvent.UP
                    }
                    if (touchGestureStart) {
                        sendDirection(0, keyEvent, false)
                        // Key codes 0 to 3 are recorded as their own digit; any other code is
                        // recorded as "0".
                        addTrackAction(when (keyEvent) {
                            0 -> "0"
                            1 -> "1"
                            2 -> "2"
                            3 -> "3"
                            else -> "0"
                        })
                    } else {
                        // No move past 16 px, so the touch counts as a tap on OK.
                        handleOkClick()
                    }
                }
            }
            R.id.touch_right_area -> when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchGestureStart = false
                    touchTime = System.currentTimeMillis()
                    touchX = event.x
                    touchY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val midTouchX = event.x
                    val midTouchY = event.y
                    if (!touchGestureStart) {
                        val distanceX = abs(midTouchX - touchX)
                        val distanceY = abs(midTouchY - touchY)
                        if (distanceX > 16 || distanceY > 16) {
                            // The first move past 16 px only sets long mode, locks the axis and
                            // vibrates. Volume steps start on later moves.
                            touchGestureStart = true
                            mode = "long"
                            longDirection = if (distanceX > distanceY) "horizontal" else "vertical"
                            vibrate()
                        }
                    } else {
                        if ("long" == mode) {
                            if ("vertical" == longDirection) {
                                // Step size is 16 px from touchY. Start at y=0, cross at y=20 (no
                                // step), move to 25 → VOLUME_DOWN and touchY=25; the next step
                                // needs y beyond 41.
                                if (abs(midTouchY - touchY) > 16) {
                                    val keyCode = if (midTouchY - touchY > 0) {
                                        GMKeyEvent.VOLUME_DOWN
                                    } else {
                                        GMKeyEvent.VOLUME_UP
                                    }
                                    onBtnClickV2(keyCode)
                                    addTrackAction(if (keyCode == GMKeyEvent.VOLUME_DOWN) "8" else "7")
                                    volumeChangeCount++
                                    if (volumeChangeCount > 6) {
                                        onBtnClickV2(keyCode)
                                        addTrackAction(if (keyCode == GMKeyEvent.VOLUME_DOWN) "8" else "7")
                                    }
                                    // Moving the reference point makes each step relative, so slow
                                    // or fast drags give one step per 16 px.
                                    touchY = midTouchY
                                }
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Ends the drag: the count resets and remote use is reported once for the
                    // whole drag.
                    volumeChangeCount = 0
                    TaskSystemUpload.uploadUseRemote()
                }
            }
            R.id.btn_home -> {
                // Home and the volume keys send press on DOWN and release on UP or CANCEL. Their
                // button click is tracked only on ACTION_UP.
                sendDownUpEvent(event, GMKeyEvent.HOME)
                trackOnActionUp(event, "home")
            }
            R.id.fl_volume_down -> {
                sendDownUpEvent(event, GMKeyEvent.VOLUME_DOWN)
                trackOnActionUp(event, "vol_down")
            }
            R.id.fl_volume_up -> {
                sendDownUpEvent(event, GMKeyEvent.VOLUME_UP)
                trackOnActionUp(event, "vol_up")
            }
            R.id.btn_up -> {
                sendDownUpEvent(event, GMKeyEvent.UP)
                // Arrow and OK keys record the same digits as center-area swipes (up 2, down 3,
                // left 0, right 1, OK 4), only on ACTION_UP.
                addTrackAction("2", event)
            }
            R.id.btn_down -> {
                sendDownUpEvent(event, GMKeyEvent.DOWN)
                addTrackAction("3", event)
            }
            R.id.btn_left -> {
                sendDownUpEvent(event, GMKeyEvent.LEFT)
                addTrackAction("0", event)
            }
            R.id.btn_right -> {
                sendDownUpEvent(event, GMKeyEvent.RIGHT)
                addTrackAction("1", event)
            }
            R.id.btn_ok -> {
                sendDownUpEvent(event, GMKeyEvent.OK)
                addTrackAction("4", event)
            }
        }
        // The listener returns false, so it does not claim the event as handled.
        return false
    }

    /**
     * ACTION_MOVE and other actions send nothing. CANCEL releases, so a key is never left held
     * down.
     */
    private fun sendDownUpEvent(event: MotionEvent, keyEventType: Int) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onTouchBtnStateChange(1, keyEventType)
                vibrate()
                TaskSystemUpload.uploadUseRemote()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onTouchBtnStateChange(0, keyEventType)
            }
        }
    }

    /**
     * Picks the dominant axis. From (50,50) to (80,60): 30 > 10 and x grew → RIGHT, sent as a
     * press with vibration.
     */
    private fun longSwipeStart(x: Float, y: Float) {
        val keyEvent = if (abs(x - touchX) > abs(y - touchY)) {
            if (x - touchX > 0) GMKeyEvent.RIGHT else GMKeyEvent.LEFT
        } else {
            if (y - touchY > 0) GMKeyEvent.DOWN else GMKeyEvent.UP
        }
        sendDirection(1, keyEvent, true)
    }

    private fun sendDirection(keyState: Int, keyEvent: Int, needFeedback: Boolean) {
        if (needFeedback) {
            vibrate()
        }
        onTouchBtnStateChange(keyState, keyEvent)
        // Usage is reported only on release (state 0), so one swipe counts once.
        if (keyState == 0) {
            TaskSystemUpload.uploadUseRemote()
        }
    }

    private fun handleOkClick() {
        onBtnClick(GMKeyEvent.OK)
        vibrate()
        addTrackAction("4")
    }

    /**
     * Returns early when feedback is off.
     */
    private fun vibrate() {
        if (!openFeedback) return

        val vibrator = App.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Pattern {0, 10}: no delay, then 10 ms of vibration. Repeat index -1 means the pattern
        // plays once.
        vibrator.vibrate(longArrayOf(0, 10), -1)
    }

    private fun updateControlUi(mode:String?) {
        // Only "mode_gesture" shows the touch panel. Any other value, null included, shows the key
        // panel.
        if (mode == "mode_gesture") {
            mViewBind.rlTouchPanel.visibility = View.VISIBLE
            mViewBind.rlKeyPanel.visibility = View.GONE
        } else {
            mViewBind.rlTouchPanel.visibility = View.GONE
            mViewBind.rlKeyPanel.visibility = View.VISIBLE
        }
        // This label is sent with every button and gesture tracking call that follows.
        TrackManagerDevice.trackRemoteControlButtonClickMode = if (mode == "mode_gesture") "touchpad" else "virtual_key"
    }

    override fun onDestroyView() {
        // 最后上传一次记录的触屏区域的手势数据
        trackRemoteTouchAreaGesture()
        trackJob?.cancel()
        trackJob = null
        super.onDestroyView()
    }

    /**
     * 埋点： 遥控器页按钮点击
     * @param button_name:
     * menu_short:菜单，menu_long:菜单长按，power_off:关机，shortcut_menu:快捷菜单，voice:語音，screenshot:截图, return:返回，home:主页，vol_down:音量-,vol_up:音量+
     */
    private fun trackRemoteControlButtonClick(button_name : String) {
        // The product name falls back to an empty string when there is no device info.
        TrackManagerDevice.trackRemoteControlButtonClick(
            UniqueIDUtils.getMobileUUID(App.getInstance()),
            TrackManagerDevice.trackRemoteSessionId,
            button_name,
            TrackManagerDevice.trackRemoteControlButtonClickMode,
            App.globalInstance.getDeviceInfo()?.productName ?: ""
        )

        // Each tracked button click also sends the gestures collected so far.
        trackRemoteTouchAreaGesture()
    }

    private fun addTrackAction(action: String, event: MotionEvent) {
        // Only release is recorded, so one press-release records one action.
        if (event.action == MotionEvent.ACTION_UP) {
            addTrackAction(action)
        }
    }

    /**
     * Both this method and the send method lock the fragment, because the send also runs from the
     * IO coroutine while touches add on the main thread.
     */
    @Synchronized
    private fun addTrackAction(action: String) {
        trackActionList.add(action)

        // 积累400次动作后触发上传。
        if (trackActionList.size >= 400) {
            trackRemoteTouchAreaGesture()
        }
    }

    // 上传累计的触屏区域手势数据
    @Synchronized
    private fun trackRemoteTouchAreaGesture() {
        // With an empty list, nothing is sent.
        if (trackActionList.isNotEmpty()) {
            // ["2","3","4"].toString() gives "[2, 3, 4]". Removing spaces gives "[2,3,4]", and the
            // substring below drops the brackets → "2,3,4".
            var actionString = trackActionList.toString().replace(" ","")
            TrackManagerDevice.trackRemoteTouchAreaGesture(
                UniqueIDUtils.getMobileUUID(App.getInstance()),
                TrackManagerDevice.trackRemoteSessionId,
                TrackManagerDevice.trackRemoteControlButtonClickMode,
                actionString.substring(1, actionString.length - 1),
                App.globalInstance.getDeviceInfo()?.productName ?: ""
            )
            // Cleared only after sending, so each action is reported once.
            trackActionList.clear()
        }
    }

    private fun trackOnActionUp(event: MotionEvent, buttonName: String) {
        // Only ACTION_UP tracks the button, so a cancelled touch is not counted.
        if (event.action == MotionEvent.ACTION_UP) {
            trackRemoteControlButtonClick(buttonName)
        }
    }

    /*region 视图相关更新*/

    fun onConnected() {
        // Shows the remote controls, hides the reconnect view and stops both spinners.
        mViewBind.connectView.visibility = View.VISIBLE
        mViewBind.reconnectView.visibility = View.GONE
        mViewBind.toolTitle.visibility = View.VISIBLE
        mViewBind.deviceStatusConnect.visibility = View.VISIBLE
        mViewBind.deviceStatusConnect.setBackgroundResource(R.drawable.ic_remote_connected)
        mViewBind.toolTitle.text = DeviceManager.getDeviceName()
        mViewBind.connectIng.visibility = View.GONE
        toolbarloadObjectAnimator?.cancel()
        loadObjectAnimator?.cancel()

        // Defaults to true. When set, the mode chooser opens 500 ms after connecting. This method
        // only reads the flag.
        if(SPStaticUtils.getBoolean("is_first_show_remote_mode", true)) {
            MainScope().launchMain(500) {
                openFragment("选择遥控器模式", "/DEVICES/DevicesRemoteModeFragment")
            }
        }
    }

    fun onDisconnect() {
        // Shows the network name and a reconnect button so the user can retry with the current
        // device.
        mViewBind.networkTip.text = "设备网络: " + DeviceManager.getCurrentDeviceNetworkName()
        mViewBind.connectView.visibility = View.GONE
        mViewBind.reconnectView.visibility = View.VISIBLE
        mViewBind.toolTitle.visibility = View.VISIBLE
        mViewBind.deviceStatusConnect.visibility = View.VISIBLE
        mViewBind.deviceStatusConnect.setBackgroundResource(R.drawable.ic_remote_disconnected)
        mViewBind.toolTitle.text = DeviceManager.getDeviceName()+"未连接"
        mViewBind.connectIng.visibility = View.GONE
        mViewBind.connectAnim2.visibility = View.GONE
        mViewBind.reconnectBtn.text = "重新连接"
        toolbarloadObjectAnimator?.cancel()
        loadObjectAnimator?.cancel()
    }

    fun onConnectIng() {
        mViewBind.toolTitle.visibility = View.GONE
        mViewBind.deviceStatusConnect.visibility = View.GONE
        mViewBind.connectIng.visibility = View.VISIBLE
        mViewBind.reconnectView.visibility = View.VISIBLE
        mViewBind.connectAnim2.visibility = View.VISIBLE
        mViewBind.reconnectBtn.text = "连接中"
        mViewBind.networkTip.text = "设备网络: " + DeviceManager.getCurrentDeviceNetworkName()

        // Each previous spinner is cancelled before a new one starts, so repeated connecting
        // events do not stack animations.
        loadObjectAnimator?.cancel()
        loadObjectAnimator = CommonAnimate.startLoadAnim(mViewBind.connectAnim2)
        toolbarloadObjectAnimator?.cancel()
        toolbarloadObjectAnimator = CommonAnimate.startLoadAnim(mViewBind.connectAnim1)
    }

    /*endregion*/
}
