package com.pelraren.control.constant

/**
 * Key codes below 15 are a compact run from 0 to 14, while SHUTDOWN, SHUTDOWN_NOW, SCREEN_ON,
 * KEY_F1 and SHORTCUT_MENU use separate, higher values.
 */
object GMKeyEvent {
    const val REMOTE_MODE_MODE_KEY = "mode_key"
    const val REMOTE_MODE_MODE_GESTURE = "mode_gesture"

    /**
     * 按键状态 Key state
     */
    const val STATE_UP = 0   //松开 release up
    /**
     * STATE_UP and STATE_DOWN are separate from the key codes, so one event carries both a key
     * code and a state.
     */
    const val STATE_DOWN = 1 //按下  press down

    const val LEFT = 0  //左方向键  left arrow key
    const val RIGHT = 1 //右方向键  right arrow key
    const val UP = 2    //上方向键  up arrow key
    const val DOWN = 3  //下方向键  down arrow key
    const val OK = 4    //确定键  enter
    const val HOME = 5  //主页键  home
    const val BACK = 6    //返回键  back
    const val VOLUME_UP = 7 //音量＋  volume up
    const val VOLUME_DOWN = 8  //音量－  volume down
    const val MENU = 9  //菜单  menu
    const val FOCUS_LEFT = 10   //左移焦点  move focus to the left
    const val FOCUS_RIGHT = 11    //右移焦点  move focus to the right
    const val TURN_OFF = 12   //关闭  turn off
    const val THREE_D = 13    //3D模式切换  3D
    const val EVENT_FUNCTION = 14   //列表菜单  list menu
    const val SHUTDOWN = 116    //电源    power
    const val SHUTDOWN_NOW = 117     //关闭电源  turn off
    /**
     * Same value as SHUTDOWN (116), so a receiver comparing values cannot tell them apart, and a
     * when over these codes takes whichever branch comes first.
     */
    const val SCREEN_ON = 116   //亮屏    turn on the display
    const val KEY_F1 = 131      //截屏   Screen shot
    const val SHORTCUT_MENU = 251   //快捷菜单 shortcut menu
}
