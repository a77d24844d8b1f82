/*
 * A FrameLayout that inflates a remote-control layout and turns clicks, long clicks and touch
 * streams on its buttons and three touch areas into string key events for one
 * ControlPanelChangeListener. onClick and onLongClick send one-shot onBtnClick events. onTouch
 * sends each touched view either to a gesture handler for the left, center or right touch area, or
 * to sendDownUpEvent, which reports press and release states. The touch areas share touchX,
 * touchY, touchTime and touchGestureStart, which their ACTION_DOWN branches set, so only one
 * gesture is tracked at a time. The listener must be set before input arrives, because the
 * handlers call it without a null check.
 */
package com.pelraren.gmsdkplugin.uniComponent.widget;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.uniComponent.customControlPanel.SmartToolData;

import java.util.List;

public class ControlPanelView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    private final String TAG = "CustomControlPanel";
    private final String TOUCH_AREA = "touchArea"; // 触摸板事件
    private final String CONTROL_BUTTON = "controlButton"; // 控制按钮事件
    private View btnMenu;
    private View btnVolumeDown;
    private View btnVolumeUp;
    private View btnPower;
    private View btnFeature;
    private View btnVoice;
    private View btnCut;
    private View btnHome;
    private View rlTouchPanel;
    private View rlKeyPanel;
    private View touchLeft;
    private View touchCenter;
    private View touchRight;
    /**
     * Set once a drag passes 16 px, so later MOVE events do not start the gesture again. The
     * center area's ACTION_UP reads it to choose between an OK tap and ending a swipe.
     */
    private boolean touchGestureStart = false;
    /**
     * Time in milliseconds at ACTION_DOWN in the center and right areas. The center area compares
     * it with the 200 ms limit.
     */
    private long touchTime;
    /**
     * Gesture start point. The right area's volume stepping moves touchY forward after each step,
     * so every step needs a fresh 16 px.
     */
    private float touchX;
    private float touchY;
    /**
     * Only ever set to "long", at the right area's gesture start. It is read only after
     * touchGestureStart is true, so it is always assigned before it is read.
     */
    private String mode;
    /**
     * Axis fixed by the first 16 px of a right-area drag; only "vertical" produces volume events.
     */
    private String longDirection;
    /**
     * Direction whose "down" state longSwipeStart sent. It is cleared on the center area's
     * ACTION_DOWN, so ACTION_UP sends an "up" only when a matching "down" was sent.
     */
    private String swipeDirection;
    /**
     * Volume steps in the current right-area drag, reset on ACTION_UP; it decides when each step
     * starts sending two events.
     */
    private int volumeChangeCount = 0;
    private ControlPanelChangeListener controlPanelChangeListener;
    /**
     * Created in initView, so it is non-null once construction finishes.
     */
    private SmartToolBottomDialog toolBottomDialog;
    private boolean openFeedback = true;

    private Context mContext;

    public ControlPanelView(Context context) {
        this(context, null);
    }

    public ControlPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and initView runs before any setter can be called, so all view
     * fields are assigned first.
     */
    public ControlPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * State strings passed to onTouchBtnStateChange for press and release.
     */
    private static class GMKeyState {
        private static final String up = "up";
        private static final String down = "down";
    }

    /**
     * Key names passed to the listener as the key argument.
     */
    private static class GMKeyEvent {
        private static final String ok = "ok";
        private static final String up = "up";
        private static final String down = "down";
        private static final String left = "left";
        private static final String right = "right";
        private static final String back = "back";
        private static final String voice = "voice";
        private static final String menu = "menu";
        private static final String home = "home";
        private static final String shutDown = "shutDown";
        private static final String shortCut = "shortCut";
        private static final String volumeDown = "volumeDown";
        private static final String volumeUp = "volumeUp";
        private static final String eventFunction = "eventFunction";
    }

    /**
     * onBtnClick carries single events, and onTouchBtnStateChange carries press and release pairs.
     * This class never calls onToolClick itself; it passes the listener to the tool dialog.
     */
    public interface ControlPanelChangeListener {
        void onBtnClick(String key,String triggerType);
        void onTouchBtnStateChange(String state, String key ,String triggerType);
        void onToolClick(SmartToolData smartToolData);
    }

    /**
     * The listener is forwarded to the dialog so that tool selections reach the same receiver.
     */
    public void setControlPanelChangeListener(ControlPanelChangeListener controlPanelChangeListener) {
        this.controlPanelChangeListener = controlPanelChangeListener;
        if (toolBottomDialog != null) {
            toolBottomDialog.setControlPanelChangeListener(controlPanelChangeListener);
        }
    }

    /**
     * Any value other than "touchMode" shows the key panel; controlMode must not be null, since
     * equals is called on it.
     */
    public void setControlMode(String controlMode) {
        if (controlMode.equals("touchMode")) {
            rlTouchPanel.setVisibility(VISIBLE);
            rlKeyPanel.setVisibility(GONE);
        } else {
            rlTouchPanel.setVisibility(GONE);
            rlKeyPanel.setVisibility(VISIBLE);
        }
    }

    public void setOpenFeedback(boolean openFeedback) {
        this.openFeedback = openFeedback;
    }

    /**
     * The list is passed straight to the dialog for display.
     */
    public void setSmartTools(List<SmartToolData> data) {
        if (toolBottomDialog != null) {
            toolBottomDialog.setSmartTools(data);
        }
    }

    /**
     * Passing this as the root attaches the inflated children to the view itself. Volume and home
     * use touch listeners instead of click listeners so that press and release are reported
     * separately; menu gets both a click and a long-click listener.
     */
    private void initView() {
        View controlPanel = LayoutInflater.from(mContext).inflate(R.layout.view_control_panel, this);
        btnMenu = controlPanel.findViewById(R.id.btn_menu);
        btnMenu.setOnClickListener(this);
        btnMenu.setOnLongClickListener(this);
        btnVolumeDown = controlPanel.findViewById(R.id.btn_volume_down);
        btnVolumeDown.setOnTouchListener(this);
        btnVolumeUp = controlPanel.findViewById(R.id.btn_volume_up);
        btnVolumeUp.setOnTouchListener(this);
        btnPower = controlPanel.findViewById(R.id.btn_power);
        btnPower.setOnClickListener(this);
        btnFeature = controlPanel.findViewById(R.id.btn_feature);
        btnFeature.setOnClickListener(this);
        btnVoice = controlPanel.findViewById(R.id.btn_voice);
        btnVoice.setOnClickListener(this);
        btnCut = controlPanel.findViewById(R.id.btn_cut);
        btnCut.setOnClickListener(this);
        btnHome = controlPanel.findViewById(R.id.btn_home);
        btnHome.setOnTouchListener(this);
        View btnBack = controlPanel.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);


        toolBottomDialog = new SmartToolBottomDialog(mContext);

        rlTouchPanel = controlPanel.findViewById(R.id.rl_touch_panel);
        rlKeyPanel = controlPanel.findViewById(R.id.rl_key_panel);

        touchLeft = controlPanel.findViewById(R.id.touch_left_area);
        touchLeft.setOnTouchListener(this);
        touchCenter = controlPanel.findViewById(R.id.touch_center_area);
        touchCenter.setOnTouchListener(this);
        touchRight = controlPanel.findViewById(R.id.touch_right_area);
        touchRight.setOnTouchListener(this);

        View btnUp = controlPanel.findViewById(R.id.btn_up);
        btnUp.setOnTouchListener(this);
        View btnDown = controlPanel.findViewById(R.id.btn_down);
        btnDown.setOnTouchListener(this);
        View btnLeft = controlPanel.findViewById(R.id.btn_left);
        btnLeft.setOnTouchListener(this);
        View btnRight = controlPanel.findViewById(R.id.btn_right);
        btnRight.setOnTouchListener(this);
        View btnOk = controlPanel.findViewById(R.id.fl_ok);
        btnOk.setOnTouchListener(this);
    }

    /**
     * Shows the same tool dialog that the feature button opens.
     */
    public void showSmartTools() {
        if (toolBottomDialog != null) {
            toolBottomDialog.show();
        }
    }

    /**
     * The feature button opens the dialog instead of notifying the listener. Vibration and click
     * tracking run for every clicked view, the feature button included.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_menu) {
            controlPanelChangeListener.onBtnClick(GMKeyEvent.menu, CONTROL_BUTTON);
        } else if (id == R.id.btn_power) {
            controlPanelChangeListener.onBtnClick(GMKeyEvent.shutDown, CONTROL_BUTTON);
        } else if (id == R.id.btn_feature) {
            toolBottomDialog.show();
        } else if (id == R.id.btn_voice) {
            controlPanelChangeListener.onBtnClick(GMKeyEvent.voice, CONTROL_BUTTON);
        } else if (id == R.id.btn_cut) {
            controlPanelChangeListener.onBtnClick(GMKeyEvent.shortCut, CONTROL_BUTTON);
        } else if (id == R.id.btn_back) {
            controlPanelChangeListener.onBtnClick(GMKeyEvent.back, CONTROL_BUTTON);
        }
        vibrate();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.btn_menu) {
            controlPanelChangeListener.onBtnClick(GMKeyEvent.eventFunction, CONTROL_BUTTON);
            vibrate();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Only the start and end points matter here; MOVE events are ignored.
        if (id == R.id.touch_left_area) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    float touchMoveX = event.getX();
                    float touchMoveY = event.getY();
                    // Both tests use the absolute distance. A drag of more than 16 px in any
                    // direction sends back.
                    if (Math.abs(touchMoveX - touchX) > 16 || Math.abs(touchMoveY - touchY) > 16) {
                        controlPanelChangeListener.onBtnClick(GMKeyEvent.back, TOUCH_AREA);
                        vibrate();
                    }
                    break;
            }
            return false;
        }
        // Example: a down at (100,100) and a move to (130,110) within 150 ms gives distanceX 30 >
        // 16, so longSwipeStart sends down "right", and ACTION_UP sends up "right". After 200 ms,
        // a move of dx 10 and dy 30 is vertical, so no swipe starts, swipeDirection stays null and
        // ACTION_UP sends nothing.
        if (id == R.id.touch_center_area) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchGestureStart = false;
                    swipeDirection = null;
                    touchTime = System.currentTimeMillis();
                    touchX = event.getX();
                    touchY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float touchMoveX = event.getX();
                    float touchMoveY = event.getY();
                    if (!touchGestureStart) {
                        float distanceX = Math.abs(touchMoveX - touchX);
                        float distanceY = Math.abs(touchMoveY - touchY);
                        if (distanceX > 16 || distanceY > 16) {
                            touchGestureStart = true;
                            // after a slow start only a horizontal drag begins a long swipe
                            if (System.currentTimeMillis() - touchTime > 200) {
                                String direction;
                                if (distanceX > distanceY) {
                                    direction = "horizontal";
                                } else {
                                    direction = "vertical";
                                }
                                if (direction.equals("horizontal")) {
                                    longSwipeStart(touchMoveX, touchMoveY);
                                }
                            } else {
                                longSwipeStart(touchMoveX, touchMoveY);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchMoveX = event.getX();
                    touchMoveY = event.getY();
                    String direction;
                    if (Math.abs(touchMoveX - touchX) > Math.abs(touchMoveY - touchY)) {
                        if (touchMoveX - touchX > 0) {
                            direction = GMKeyEvent.right;
                        } else {
                            direction = GMKeyEvent.left;
                        }
                    } else {
                        if (touchMoveY - touchY > 0) {
                            direction = GMKeyEvent.down;
                        } else {
                            direction = GMKeyEvent.up;
                        }
                    }
                    // A started gesture that sent a "down" ends with an "up" state for the same
                    // direction. Without movement past 16 px the touch counts as an OK tap.
                    if (touchGestureStart) {
                        if (swipeDirection != null) {
                            sendDirection(GMKeyState.up, swipeDirection, false);
                        }
                    } else {
                        handleOkClick();
                    }
                    break;
            }
            return false;
        }
        // The first move past 16 px fixes the axis and vibrates once. After that, each further 16
        // px of vertical travel sends one volume step: with touchY 200, a move to 220 differs by
        // 20, so volumeDown is sent and touchY becomes 220. Horizontal drags send nothing.
        if (id == R.id.touch_right_area) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchGestureStart = false;
                    touchTime = System.currentTimeMillis();
                    touchX = event.getX();
                    touchY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float touchMoveX = event.getX();
                    float touchMoveY = event.getY();
                    if (!touchGestureStart) {
                        float distanceX = Math.abs(touchMoveX - touchX);
                        float distanceY = Math.abs(touchMoveY - touchY);
                        if (distanceX > 16 || distanceY > 16) {
                            touchGestureStart = true;
                            mode = "long";
                            if (distanceX > distanceY) {
                                longDirection = "horizontal";
                            } else {
                                longDirection = "vertical";
                            }
                            vibrate();
                        }
                    } else {
                        if ("long".equals(mode)) {
                            if ("vertical".equals(longDirection)) {
                                if (Math.abs(touchMoveY - touchY) > 16) {
                                    if (touchMoveY - touchY > 0) {
                                        controlPanelChangeListener.onBtnClick(GMKeyEvent.volumeDown, TOUCH_AREA);
                                    } else {
                                        controlPanelChangeListener.onBtnClick(GMKeyEvent.volumeUp, TOUCH_AREA);
                                    }
                                    // The post-increment compares the old count, so steps one to
                                    // six (counts 0 to 5) send one event each. From the seventh
                                    // step on, each step sends a second event in the same
                                    // direction, which speeds up long drags.
                                    if (volumeChangeCount++ > 5) {
                                        if (touchMoveY - touchY > 0) {
                                            controlPanelChangeListener.onBtnClick(GMKeyEvent.volumeDown, TOUCH_AREA);
                                        } else {
                                            controlPanelChangeListener.onBtnClick(GMKeyEvent.volumeUp, TOUCH_AREA);
                                        }
                                    }
                                    touchY = touchMoveY;
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    volumeChangeCount = 0;
                    break;
            }
            return false;
        }

        // Home and the volume buttons report CONTROL_BUTTON through the two-argument overload; the
        // arrow and OK keys report TOUCH_AREA.
        if (id == R.id.btn_home) {
            sendDownUpEvent(event, GMKeyEvent.home);
        } else if (id == R.id.btn_volume_down) {
            sendDownUpEvent(event, GMKeyEvent.volumeDown);
        } else if (id == R.id.btn_volume_up) {
            sendDownUpEvent(event, GMKeyEvent.volumeUp);
        } else if (id == R.id.btn_up) {
            sendDownUpEvent(event, GMKeyEvent.up, TOUCH_AREA);
        } else if (id == R.id.btn_down) {
            sendDownUpEvent(event, GMKeyEvent.down, TOUCH_AREA);
        } else if (id == R.id.btn_left) {
            sendDownUpEvent(event, GMKeyEvent.left, TOUCH_AREA);
        } else if (id == R.id.btn_right) {
            sendDownUpEvent(event, GMKeyEvent.right, TOUCH_AREA);
        } else if (id == R.id.fl_ok) {
            sendDownUpEvent(event, GMKeyEvent.ok, TOUCH_AREA);
        }
        return false;
    }

    private void sendDownUpEvent(MotionEvent event, String key) {
        sendDownUpEvent(event, key, CONTROL_BUTTON);
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are reported, and only the press vibrates.
     */
    private void sendDownUpEvent(MotionEvent event, String key, String triggerType) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                controlPanelChangeListener.onTouchBtnStateChange(GMKeyState.down, key, triggerType);
                vibrate();
                break;
            case MotionEvent.ACTION_UP:
                controlPanelChangeListener.onTouchBtnStateChange(GMKeyState.up, key, triggerType);
                break;
        }
    }

    /**
     * The direction comes from the dominant axis between the start point and the current point;
     * equal distances count as vertical. It is stored in swipeDirection so that ACTION_UP can send
     * the matching "up".
     */
    private void longSwipeStart(float moveX, float moveY) {
        String direction;
        if (Math.abs(moveX - touchX) > Math.abs(moveY - touchY)) {
            if (moveX - touchX > 0) {
                direction = GMKeyEvent.right;
            } else {
                direction = GMKeyEvent.left;
            }
        } else {
            if (moveY - touchY > 0) {
                direction = GMKeyEvent.down;
            } else {
                direction = GMKeyEvent.up;
            }
        }
        swipeDirection = direction;
        sendDirection(GMKeyState.down, direction, true);
    }

    /**
     * The press of a swipe passes true and its release passes false, so each swipe vibrates only
     * once.
     */
    private void sendDirection(String state, String direction, boolean feedback) {
        if (feedback) {
            vibrate();
        }
        controlPanelChangeListener.onTouchBtnStateChange(state, direction, TOUCH_AREA);
    }

    /**
     * Sent when a center-area touch ends without passing the 16 px threshold.
     */
    private void handleOkClick() {
        controlPanelChangeListener.onBtnClick(GMKeyEvent.ok, TOUCH_AREA);
        vibrate();
    }

    /**
     * The pattern {0, 10} vibrates for 10 ms with no delay, and repeat index -1 plays it once. The
     * method returns at once when feedback is turned off.
     */
    private void vibrate() {
        if (!openFeedback) return;
        Vibrator vibrator = (Vibrator) mContext.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(new long[]{0, 10}, -1);
        }
    }
}
