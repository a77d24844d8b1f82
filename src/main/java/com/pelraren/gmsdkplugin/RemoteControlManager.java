/*
 * Turns key press and release events from the JS side into commands on the device proxy.
 * Direction, home and volume keys repeat while held, using delayed Runnables on the main handler.
 * Two static flags drive this: sTouchUp says whether the latest event was a release, and
 * sLastTouchUp holds the state left by the previous call. Each repeat reposts itself while
 * sTouchUp is false, and releases clear the handler's pending callbacks. Every call answers the
 * JSCallback with success, device disconnected or failure. sendTouchMousePosition forwards pointer
 * offsets straight to the proxy.
 */
package com.pelraren.gmsdkplugin;

import com.taobao.weex.bridge.JSCallback;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.utils.CommonUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

public class RemoteControlManager {


    // left right up down ok back home volume menu
    private static final int GMKeyEventLeft = 0;
    private static final int GMKeyEventRight = 1;
    private static final int GMKeyEventUp = 2;
    private static final int GMKeyEventDown = 3;
    private static final int GMKeyEventOk = 4;
    private static final int GMKeyEventHome = 5;
    private static final int GMKeyEventBack = 6;
    private static final int GMKeyEventVolumeUp = 7;
    private static final int GMKeyEventVolumeDown = 8;
    private static final int GMKeyEventMenu = 9;
    private static final int GMKeyEventFocusLeft = 10;
    private static final int GMKeyEventFocusRight = 11;
    /**
     * No code 12 is defined; 12 or any other unlisted code reaches the default branch and still
     * reports success.
     */
    private static final int GMKeyEventThreeD = 13;
    private static final int GMKeyEventFunction = 14;
    //关闭电视
    private static final int GMKeyEventTurnOff = 116;
    //立即关闭电视
    private static final int GMKeyEventTurnOffNow = 117;
    //press down
    private static final int GMKeyEventStateDown = 1;
    //press up
    private static final int GMKeyEventStateUp = 0;

    /**
     * POST_DELAY_TIME is the wait between the first press and the start of repeats. Example, left
     * held for 1500 ms: down is sent at 0 ms, sendKeyLeft is called at 1000 ms, repeats go out at
     * 1200 and 1400 ms, and the release at 1500 ms cancels the one due at 1600 ms.
     */
    private static final long POST_DELAY_TIME = 1000;
    /**
     * Repeat interval for the direction and home keys; VOICE_INTERVAL_TIME is the interval for the
     * volume keys.
     */
    private static final long HOME_INTERVAL_TIME = 200;
    private static final long VOICE_INTERVAL_TIME = 100;
    private static final long HOME_SELF_INTERVAL_TIME = 200;

    private long mStartTime;
    /**
     * Read by every repeat Runnable to decide whether to post itself again.
     */
    public static boolean sTouchUp = false;
    /**
     * Set in the finally block of every sendKeyEvent call, so while the next call runs it still
     * holds the previous event's state.
     */
    public static boolean sLastTouchUp = false;
    public static long sStartTime;


    /**
     * keyState 1 is a press and 0 a release. Any other value sets sTouchUp to false but matches
     * neither the down nor the up branch, so the switch keys send nothing.
     */
    public static void sendKeyEvent(int keyType, int keyState,
                                    final JSCallback jsCallback) {
        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                // Set before any dispatch so that queued repeat Runnables see the new state the
                // next time they run.
                sTouchUp = keyState == GMKeyEventStateUp;
                XGIMILOG.D("sendKeyEvent keyEvent:" + keyType + " sTouchUp:" + sTouchUp);
                // Function, turn-off, turn-off-now, back and menu act only on release; a press
                // sends nothing but still reports success.
                if (keyType == GMKeyEventFunction) {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendShortCutMenuKey();
                    }
                } else if (keyType == GMKeyEventTurnOff) {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendShowOffTvMenuKey();
                    }
                } else if (keyType == GMKeyEventTurnOffNow) {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendShowOffTvNowMenuKey();
                    }
                } else if (keyType == GMKeyEventBack) {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendBackKey();
                    }
                } else if (keyType == GMKeyEventVolumeUp) {
                    // Volume keys send one step on press, then after 1000 ms downVoiceUp or
                    // downVoice repeats every 100 ms. A release sends nothing; it relies on
                    // removeReverseKeyEvent and the sTouchUp checks to stop. Example, held for
                    // 1350 ms: steps at 0, 1100, 1200 and 1300 ms, and the release cancels the
                    // step due at 1400 ms.
                    removeReverseKeyEvent();
                    if (!sTouchUp) {
                        XGIMILOG.D("volume down event increase");
                        GMDeviceProxyFactory.createDeviceProxy().sendIncreaseVolumeKey();
                        CommonUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                XGIMILOG.D("volume down increase long press check");
                                downVoiceUp();
                            }
                        }, POST_DELAY_TIME);
                    }

                } else if (keyType == GMKeyEventVolumeDown) {
                    removeReverseKeyEvent();
                    if (!sTouchUp) {
                        XGIMILOG.D("volume down event reduce");
                        GMDeviceProxyFactory.createDeviceProxy().sendReduceVolumeKey();
                        CommonUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                XGIMILOG.D("volume down reduce long press check");
                                downVoice();
                            }
                        }, POST_DELAY_TIME);

                    }
                } else if (keyType == GMKeyEventMenu) {
                    if (sTouchUp) {
                        GMDeviceProxyFactory.createDeviceProxy().sendMenuKey();
                    }
                } else {
                    // Direction and home keys send their own down and up commands. A press starts
                    // the repeat schedule and a release cancels it.
                    switch (keyType) {
                        case GMKeyEventLeft:
                            // Left, up and down call removeReverseKeyEvent for both press and
                            // release; right calls it only on press, and home not at all.
                            removeReverseKeyEvent();
                            if (keyState == GMKeyEventStateDown) {
                                XGIMILOG.D("left down");
                                GMDeviceProxyFactory.createDeviceProxy().sendLeftDownKey();
                                CommonUtils.getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendKeyLeft();
                                    }
                                }, POST_DELAY_TIME);

                            } else if (keyState == GMKeyEventStateUp) {
                                XGIMILOG.D("left up");
                                // Removes every pending callback and message on the main handler,
                                // including repeats started by any other key, before the up
                                // command is sent.
                                CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
                                GMDeviceProxyFactory.createDeviceProxy().sendLeftUpKey();
                            }
                            break;
                        case GMKeyEventRight:
                            if (keyState == GMKeyEventStateDown) {
                                XGIMILOG.D("right down");
                                removeReverseKeyEvent();
                                GMDeviceProxyFactory.createDeviceProxy().sendRightDownKey();
                                CommonUtils.getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendKeyRight();
                                    }
                                }, POST_DELAY_TIME);
                            } else if (keyState == GMKeyEventStateUp) {
                                XGIMILOG.D("right up");
                                CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
                                GMDeviceProxyFactory.createDeviceProxy().sendRightUpKey();
                            }
                            break;
                        case GMKeyEventUp:
                            removeReverseKeyEvent();
                            if (keyState == GMKeyEventStateDown) {
                                XGIMILOG.D("up down");
                                GMDeviceProxyFactory.createDeviceProxy().sendUpDownKey();
                                CommonUtils.getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendKeyUp();
                                    }
                                }, POST_DELAY_TIME);
                            } else if (keyState == GMKeyEventStateUp) {
                                XGIMILOG.D("up up");
                                CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
                                GMDeviceProxyFactory.createDeviceProxy().sendUpUpKey();
                            }
                            break;
                        case GMKeyEventDown:
                            removeReverseKeyEvent();
                            if (keyState == GMKeyEventStateDown) {
                                XGIMILOG.D("down down");
                                GMDeviceProxyFactory.createDeviceProxy().sendDownDownKey();
                                CommonUtils.getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendKeyDown();
                                    }
                                }, POST_DELAY_TIME);
                            } else if (keyState == GMKeyEventStateUp) {
                                XGIMILOG.D("down up");
                                CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
                                GMDeviceProxyFactory.createDeviceProxy().sendDownUpKey();
                            }
                            break;
                        // OK and the two focus keys forward press and release one-to-one, with no
                        // repeat.
                        case GMKeyEventOk:
                            if (keyState == GMKeyEventStateDown) {
                                GMDeviceProxyFactory.createDeviceProxy().sendOKDownKey();
                            } else if (keyState == GMKeyEventStateUp) {
                                GMDeviceProxyFactory.createDeviceProxy().sendOKUpKey();
                            }
                            break;
                        case GMKeyEventHome:
                            if (keyState == GMKeyEventStateDown) {
                                GMDeviceProxyFactory.createDeviceProxy().sendHomeDownKey();
                                CommonUtils.getMainHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendKeyHome();
                                    }
                                }, POST_DELAY_TIME);
                            } else if (keyState == GMKeyEventStateUp) {
                                CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
                                GMDeviceProxyFactory.createDeviceProxy().sendHomeUpKey();
                            }
                            break;
                        case GMKeyEventMenu:
                            if (keyState == GMKeyEventStateDown) {
                                GMDeviceProxyFactory.createDeviceProxy().sendMenuKey();
                            } else if (keyState == GMKeyEventStateUp) {
                                GMDeviceProxyFactory.createDeviceProxy().sendLeftUpKey();
                            }
                            break;
                        case GMKeyEventFocusLeft:
                            if (keyState == GMKeyEventStateDown) {
                                GMDeviceProxyFactory.createDeviceProxy().sendFocusLeftDown();
                            } else if (keyState == GMKeyEventStateUp) {
                                GMDeviceProxyFactory.createDeviceProxy().sendFocusLeftUp();
                            }
                            break;
                        case GMKeyEventFocusRight:
                            if (keyState == GMKeyEventStateDown) {
                                GMDeviceProxyFactory.createDeviceProxy().sendFocusRightDown();
                            } else if (keyState == GMKeyEventStateUp) {
                                GMDeviceProxyFactory.createDeviceProxy().sendFocusRightUp();
                            }
                            break;
                        default:
                            break;
                    }
                }

                // Reached for every handled or unknown key type, so success means only that no
                // exception was thrown.
                CommonUtils.callBackCommonSuccess(jsCallback);
            } else {
                // A release still records the up state and clears pending repeats.
                if (keyState == GMKeyEventStateUp) {
                    sTouchUp = true;
                    // Cancels every pending callback on the main handler, so repeats started while
                    // connected stop once the device is gone.
                    CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
                }
                CommonUtils.callBackCommonDeviceDisconnect(jsCallback);
                XGIMILOG.E("sendKeyEvent but device is disconnected!!!");
            }
        } catch (Exception e) {
            XGIMILOG.E("sendKeyEvent:" + (e != null ? e.toString() : null));
            CommonUtils.callBackCommonFail(jsCallback);
        } finally {
            // Runs on every path, including the disconnected and exception paths, so the next call
            // compares against this event.
            sLastTouchUp = sTouchUp;
        }

    }


    /**
     * Resends left-down every 200 ms and posts itself again while sTouchUp is false. Proxy errors
     * are printed so the loop keeps running; only a release, or a handler clear, ends it.
     */
    private static void sendKeyLeft() {
        CommonUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    XGIMILOG.D("left down long press running...");
                    GMDeviceProxyFactory.createDeviceProxy().sendLeftDownKey();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (!sTouchUp) {
                    sendKeyLeft();
                }
            }
        }, HOME_INTERVAL_TIME);
    }


    /**
     * Same 200 ms repeat loop as sendKeyLeft, for right-down.
     */
    private static void sendKeyRight() {
        CommonUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    XGIMILOG.D("right down long press running...");
                    GMDeviceProxyFactory.createDeviceProxy().sendRightDownKey();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (!sTouchUp) {
                    sendKeyRight();
                }
            }
        }, HOME_INTERVAL_TIME);
    }

    /**
     * Same 200 ms repeat loop, for up-down; the log line runs after each send.
     */
    private static void sendKeyUp() {
        CommonUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    GMDeviceProxyFactory.createDeviceProxy().sendUpDownKey();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                XGIMILOG.D("up down long press running...");
                if (!sTouchUp) {
                    sendKeyUp();
                }
            }
        }, HOME_INTERVAL_TIME);
    }

    /**
     * Same 200 ms repeat loop, for down-down.
     */
    private static void sendKeyDown() {
        CommonUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    GMDeviceProxyFactory.createDeviceProxy().sendDownDownKey();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                XGIMILOG.D("down down long press running...");
                if (!sTouchUp) {
                    sendKeyDown();
                }
            }
        }, HOME_INTERVAL_TIME);
    }

    /**
     * Clears all pending main-handler callbacks only when the press/release state changed since
     * the previous call. Two presses in a row leave both flags false, so repeats scheduled by the
     * first press survive the second.
     */
    private static void removeReverseKeyEvent() {
        boolean lastSTouchUpNotSTouchUp = sLastTouchUp != sTouchUp;
        XGIMILOG.D("sLastTouchUp != sTouchUp: " + lastSTouchUpNotSTouchUp);
        if (lastSTouchUpNotSTouchUp) {
            CommonUtils.getMainHandler().removeCallbacksAndMessages(null);
        }
    }

    /**
     * Checks sTouchUp before posting, so a release inside the first 1000 ms stops the increase
     * loop before it starts. After that, each run sends one step 100 ms later and calls this
     * method again.
     */
    private static void downVoiceUp() {
        if (sTouchUp) {
            return;
        }

        XGIMILOG.D("volume down increase long press check2...");
        CommonUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    XGIMILOG.D("volume down increase long press running...");
                    GMDeviceProxyFactory.createDeviceProxy().sendIncreaseVolumeKey();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (!sTouchUp) {
                    downVoiceUp();
                }
            }
        }, VOICE_INTERVAL_TIME);
    }

    /**
     * Reduce-volume counterpart of downVoiceUp, with the same early return and 100 ms cadence.
     */
    private static void downVoice() {
        if (sTouchUp) {
            return;
        }

        XGIMILOG.D("volume down reduce long press check2...");
        CommonUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    XGIMILOG.D("volume down reduce long press running...");
                    GMDeviceProxyFactory.createDeviceProxy().sendReduceVolumeKey();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (!sTouchUp) {
                    downVoice();
                }
            }
        }, VOICE_INTERVAL_TIME);
    }

    /**
     * Resends home-down every 200 ms while sTouchUp is false. Only the home-up branch or another
     * handler clear stops it.
     */
    private static void sendKeyHome() {
        CommonUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    GMDeviceProxyFactory.createDeviceProxy().sendHomeDownKey();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                LogUtil.w("sendKeyEvent", "sendKeyHome>>>>>>>>>>>>>>  sTouchUp：" + sTouchUp);
                if (!sTouchUp) {
                    sendKeyHome();
                }
            }
        }, HOME_INTERVAL_TIME);
    }


    /**
     * Skips the connection check and the JS callback; proxy exceptions are only printed.
     */
    public static void sendTouchMousePosition(float offsetX, float offsetY) {
        try {
            GMDeviceProxyFactory.createDeviceProxy().sendTouchMousePosition(offsetX, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
